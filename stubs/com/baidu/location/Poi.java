// Stand-in for com.baidu.location.Poi (Baidu location SDK), written for this project from its callers.
package com.baidu.location;

/** A place near the fix. */
public class Poi {
    private final String id;
    private final String name;
    private final double rank;

    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public double getRank() { return rank; }
}
