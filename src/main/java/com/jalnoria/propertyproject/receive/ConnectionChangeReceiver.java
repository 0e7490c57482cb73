/*
 * Handles each broadcast it receives by checking the network and writing a log line when no
 * connection is available; otherwise it does nothing.
 */
package com.jalnoria.propertyproject.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalnoria.propertyproject.util.RxNetUtils;

public class ConnectionChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果当前网络是不可用
        if (!RxNetUtils.isAvailable(context)) {
            Log.i("TranslatService", "没网了");
        }
    }
}
