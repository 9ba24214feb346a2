/*
 * Runs two server checks that both report through one getCommonResult callback, told apart by
 * request code. isLogin sends the stored user name and password and reports success only when the
 * server's macid matches this device's IMEI. getSts fetches temporary access credentials and
 * passes the three parsed fields to the caller. Each call stores its listener in its own field and
 * registers this object with HttpUtils before the request is sent. The static getIp runs
 * separately on AsyncHandler and returns the body of a check-IP endpoint.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.bean.STSBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.util.AsyncHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class StsAuth implements HttpUtils.ICommonResult {
    /**
     * TAG alone is the request code for the credentials call, and TAG plus "mycourse_list" is the
     * code for the login check, so one result handler can route both.
     */
    public static final String TAG = "com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth";

    private StsAuthInterface stsAuthInterface;
    private LoginStatus loginStatus;

    public interface StsAuthInterface {
        void stsSuccess(String AccessKeyId, String AccessKeySecret, String SecurityToken);

        void stsFailed(String msg);
    }

    public interface LoginStatus {
        void success();

        void failed();
    }

    /**
     * The two overloads fill separate fields, so a login listener and a credentials listener can
     * be held at once, and each stays set until the next call of the same kind replaces it.
     */
    private void setStsAuthInterfaceCallback(StsAuthInterface stsAuthInterface) {
        this.stsAuthInterface = stsAuthInterface;
    }

    private void setStsAuthInterfaceCallback(LoginStatus loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * Registering this object before the request lets the response reach getCommonResult; the
     * result goes to the given callback as success or failed.
     */
    public void isLogin(LoginStatus callback) {
        setStsAuthInterfaceCallback(callback);
        HttpUtils.setICommonResult(this);

        HttpUtils.mycourse_list(TAG + "mycourse_list", SharedpreferencesUtil.getUserName(StudioUnitcornApplication.getContext()), SharedpreferencesUtil.getPassword(StudioUnitcornApplication.getContext()));
    }

    /**
     * The result comes back under the plain TAG code and goes to the callback as stsSuccess or
     * stsFailed.
     */
    public void getSts(StsAuthInterface callback) {
        setStsAuthInterfaceCallback(callback);
        HttpUtils.setICommonResult(this);
        HttpUtils.getAliSTS(TAG);
    }


    @Override
    public void getCommonResult(String requestcode, CommonResult commonResult) {
        if (commonResult != null) {
            Log.d( "yds", "tag1");
            String code = commonResult.getCode();
            String data = commonResult.getData();
            String msg = commonResult.getMessage();
            String macid = commonResult.getMacid();

            // The login counts as valid only when the server returns a non-empty macid equal to
            // this device's IMEI; an empty or different value calls failed.
            if ((TAG + "mycourse_list").equals(requestcode)) {
                if (!TextUtils.isEmpty(macid) && macid.equals(CommonUtils.getImei(StudioUnitcornApplication.getContext()))) {
                    if (loginStatus != null) {
                        loginStatus.success();
                    }
                } else {
                    if (loginStatus != null) {
                        loginStatus.failed();
                    }
                }
            }


            if (TAG.equals(requestcode)) {
                // Code "1" means the data field holds JSON for an STSBean; any other code passes
                // the server message to stsFailed.
                if ("1".equals(code)) {
                    Gson gson = new Gson();
                    STSBean stsBean = gson.fromJson(data, new TypeToken<STSBean>(){}.getType());
                    if (stsAuthInterface != null) {
                        stsAuthInterface.stsSuccess(stsBean.getAccessKeyId(), stsBean.getAccessKeySecret(), stsBean.getSecurityToken());
                    }
                } else {
                    if (stsAuthInterface != null) {
                        stsAuthInterface.stsFailed(msg);
                    }
                }
            }
        } else {
            // A null result means the request itself failed, so whichever listener matches the
            // request code is told it failed, and the credentials listener gets a fixed
            // network-error message.
            if ((TAG + "mycourse_list").equals(requestcode)) {

                if (loginStatus != null) {
                    loginStatus.failed();
                }
            }

            if (TAG.equals(requestcode)) {
                if (stsAuthInterface != null) {
                    stsAuthInterface.stsFailed("网络或者服务器错误!");
                }
            }
        }
    }


    public interface IPListener {
        void success(String IP);
    }


    /**
     * Runs on AsyncHandler, not the caller's thread, and calls success on that same thread. It
     * uses the app server's checkip path when Constants.SERVER is set and a public endpoint
     * otherwise, with a 5-second connect timeout.
     */
    public static void getIp(final IPListener ipListener) {
        AsyncHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  try {
                                      //尝试连接
                                      URL url = new URL(Constants.SERVER != null ? Constants.SERVER + "checkip" : "http://checkip.amazonaws.com");
                                      HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                      httpURLConnection.setRequestMethod("GET");
                                      httpURLConnection.setConnectTimeout(5000);
                                      httpURLConnection.connect();
                                      int resultCode = httpURLConnection.getResponseCode();
                                      // Only a 200 response reaches the listener, with all body
                                      // lines joined and no line breaks between them; other status
                                      // codes and exceptions end without any callback.
                                      if (resultCode == 200) {
                                          BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                                          String inputLine;
                                          StringBuilder resultString = new StringBuilder();
                                          while ((inputLine = bufferedReader.readLine()) != null) {
                                              resultString.append(inputLine);
                                          }
                                          ipListener.success(resultString.toString());
                                          return;
                                      }

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }

                              }
                          }
        );

    }

}
