// Stand-in for com.baidu.location.BDAbstractLocationListener (Baidu location SDK), written for this project from its callers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
