/*
 * A started service that cannot be bound, whose only work is done on a new background thread
 * created on each start command. The one-second sleep runs on that thread, so the main thread that
 * delivers onStartCommand is not blocked. Each start spawns its own thread. stopSelf() with no
 * start id stops the service whatever start requests came later.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

public class DissmissNotificationUpPermissionService extends Service {

    /**
     * Returning null means clients cannot bind, so the service runs only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //一秒后撤销前台通知（id 250）并停止服务
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(1000);
                stopForeground(true);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(250);
                stopSelf();

            }
        }).start();

        // The return value is the base class's default restart mode; the delayed work does not
        // affect it.
        return super.onStartCommand(intent, flags, startId);
    }

}
