// Stand-in for com.baidu.location.BDLocationListener (Baidu location SDK), written for this project from its callers.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
