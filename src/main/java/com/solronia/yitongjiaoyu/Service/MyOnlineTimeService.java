/*
 * Runs in the background while the service exists, reporting the stored user's online time and
 * refreshing that user's branch details into shared preferences. onCreate reads the stored user
 * name and password once, then starts a Timer that runs MyTimeTask after 3 seconds and again every
 * 300 seconds; onDestroy cancels the Timer. Each run first registers a result callback with
 * HttpUtils and then sends two requests, tagged TAG and TAG + "1". The callback acts only on the
 * TAG + "1" reply with code "1". Because the credentials are read only at creation, a later login
 * or logout is seen only once the service is created again.
 */
package com.solronia.yitongjiaoyu.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MyOnlineTimeService extends Service {
    private static final String TAG="MyOnlineTimeService";
    /**
     * Both credentials are read once in onCreate; a run sends no request unless both are
     * non-empty.
     */
    private String userName;
    private String passWd;
    private Timer timer;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any bind request throws, so the service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userName=SharedpreferencesUtil.getUserName(this);
        passWd=SharedpreferencesUtil.getPassword(this);
        // Timer runs tasks on its own background thread. It is cancelled in onDestroy, so it
        // fires only while the service exists.
        timer = new Timer();
        //延迟3秒开始执行，之后每300秒重复执行一次
        timer.schedule(new MyTimeTask(), 3000, 300000);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
    /**
     * Runs on the Timer's thread, not the main thread, once per scheduled period.
     */
    class MyTimeTask extends TimerTask {
        @Override
        public void run() {
            //分支登录接口
            HttpUtils.setICommonResult((request, commonResult) -> {
                // The online-time reply under the plain TAG does not match here, so it gets no
                // handling in this callback.
                if(commonResult!=null&& (TAG+"1").equals(request)) {
                    if (!TextUtils.isEmpty(commonResult.code) && commonResult.code.equals("1")) {
                        String data = commonResult.data;
                        JSONObject jsonObject = JSON.parseObject(data);
                        // The null check covers reply data that does not parse into an object; in
                        // that case no preference is changed.
                        if(jsonObject!=null){
                            SharedpreferencesUtil.saveBranchID(getApplicationContext(),jsonObject.getString("id"));
                            SharedpreferencesUtil.saveBranchName(getApplicationContext(),jsonObject.getString("name"));
                            SharedpreferencesUtil.saveBranchCompetence(getApplicationContext(),jsonObject.getString("competence"));
                            SharedpreferencesUtil.saveBranchCompany(getApplicationContext(),jsonObject.getString("company"));
                            SharedpreferencesUtil.saveBranchAppLogo(getApplicationContext(),jsonObject.getString("app_logo"));
                            SharedpreferencesUtil.saveBranchDetails(getApplicationContext(),jsonObject.getString("details"));
                            SharedpreferencesUtil.saveBranchCode(getApplicationContext(),jsonObject.getString("code"));
                            // Each of qq, mobile and mobile2 is saved only when it is a
                            // non-empty array.
                            JSONArray qq = jsonObject.getJSONArray("qq");
                            // Only the first element of each array is stored, and any further
                            // entries are dropped.
                            if (qq != null && !qq.isEmpty()) SharedpreferencesUtil.saveBranchQQ(getApplicationContext(),qq.getString(0));
                            JSONArray mobile = jsonObject.getJSONArray("mobile");
                            if (mobile != null && !mobile.isEmpty()) SharedpreferencesUtil.saveBranchMobile(getApplicationContext(),mobile.getString(0));
                            JSONArray mobile2 = jsonObject.getJSONArray("mobile2");
                            if (mobile2 != null && !mobile2.isEmpty()) SharedpreferencesUtil.saveBranchMobile2(getApplicationContext(),mobile2.getString(0));
                            SharedpreferencesUtil.saveBranchLogo(getApplicationContext(),jsonObject.getString("logo"));
                        }
                    }
                }
            });
            //已登录时上报在线时长并获取分支信息
            if(!TextUtils.isEmpty(userName)&&!TextUtils.isEmpty(passWd)){
                // The two requests get different tags so that the shared callback can tell the
                // branch reply apart from the online-time reply.
                HttpUtils.onlineTime(TAG,userName);
                HttpUtils.login_branch(TAG+"1",userName);
            }

        }
    }
}
