// Stand-in for com.baidu.trace.model.SortType (Baidu trace SDK), written for this project from its callers.
package com.baidu.trace.model;

/** Order of track points by time. */
public enum SortType {
    asc, desc
}
