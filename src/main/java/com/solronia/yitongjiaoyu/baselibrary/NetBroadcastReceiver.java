/*
 * On each connectivity broadcast, the active network is checked; if it is connected, onRefresh
 * runs on the one listener set through setRefreshListener. That listener is static, so setting a
 * new page replaces the previous one, and it is kept across receiver instances.
 */
package com.solronia.yitongjiaoyu.baselibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network changes: when the device is connected again, the page that last registered itself (after
 * its request came back) loads its data again.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /** A page that reloads when the network comes back; isNeedRefresh checks a change of user or branch. */
    public interface RefreshListener {
        void onRefresh();

        void isNeedRefresh();
    }

    private static RefreshListener refreshListener;

    public static void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, or no listener, end here without querying the network.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && refreshListener != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager counts as no network.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                refreshListener.onRefresh();
            }
        }
    }
}
