/*
 * Launch screen that saves the display metrics, asks once for consent to the service terms and
 * privacy policy, and then routes to the welcome, subject-selection or main screen. onCreate
 * builds a dialog that cannot be cancelled, with two red clickable spans that open PrivaryActivity
 * with key 1 or 2. Agreeing stores the marker 87 and calls check(), and refusing ends the process.
 * If 87 is already stored, check() runs at once. check() starts the copy of the encrypted file and
 * picks the next screen; the main screen is reached through a 500 ms delayed runnable, which
 * onDestroy removes. getCommonResult handles the channel reply tagged TAG: it saves the first
 * entry and then takes the same consent-or-check step, and a failed reply closes the activity.
 */
package com.solronia.yitongjiaoyu;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.util.AsyncHandler;
import com.solronia.yitongjiaoyu.mycourse.util.Storage;
import com.solronia.yitongjiaoyu.ui.PrivaryActivity;
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity;

import java.util.List;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity implements HttpUtils.ICommonResult {
    public static final String TAG = "SplashActivity";
    /**
     * Set to this in onCreate before saveScreenSizeInfo runs, because that method and the delayed
     * runnable use it as the context.
     */
    public SplashActivity splashActivity = null;

    //android6.0动态权限申请
    String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    private RelativeLayout ll;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splush);
        //为了能用这个ll，必须把这一行代码放在setContentView方法的后面
        ll = (RelativeLayout) findViewById(R.id.ll);
        splashActivity = this;

        //获取屏幕分辨率宽高到SharePerences
        saveScreenSizeInfo();

        TextView textView = new TextView(this);
        textView.setPadding(75, 50, 75, 50);
        String content = "我们依据最新的法律，" + "向您说明示例学苑的隐私策略，特向您推送本提示。请您阅读并充分理解相关条款。" + "\n我们承诺" + ":" + "\n我们会严格按照《网络安全法》、《信息网络传播保护条列》等保护你的个人信息;" + "\n如果未经您的授权，我们不会使用您的个人信息用于您未授权的其他途径或目的;" + "\n\n您点击\"同意\",即表示您已阅读并同意更新后的《" + "用户服务条款" + "》和《" + "隐私协议" + "》";

        // 把dialog内容中的色块部分分开成两个tag,格式即如下setSpan（）方法里面的参数
        SpannableStringBuilder ss = new SpannableStringBuilder(content);
        // The span lengths below, 6 and 4, must equal the lengths of these two literals. "隐私协议"
        // occurs only in the closing sentence, so indexOf finds the bracketed names; if either
        // text is removed, indexOf gives -1 and setSpan fails.
        int start = content.indexOf("用户服务条款");
        int end = content.indexOf("隐私协议");
        //设置的每个tag其实是一个clickableSpan，里面重写了onClick方法和点击按钮中的文字颜色
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, PrivaryActivity.class);
                // The two spans differ only in this extra: 1 for the terms span and 2 for the
                // privacy span.
                intent.putExtra("key", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED); //设置文件颜色
            }
        }, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, PrivaryActivity.class);
                intent.putExtra("key", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED); //设置文件颜色
            }
        }, end, end + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // 必须要写上这句，否则点击事件会没效果
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(textView).setTitle("用户服务条款和隐私协议").setPositiveButton("同意", (dialogInterface, i) -> {
            //已经同意
            //保存下来，下次不用问了
            SharedpreferencesUtil.savePrivate(SplashActivity.this, 87);
            check();
        }).setNegativeButton("不同意", (dialogInterface, i) -> {
            //如果用户不同意，就关闭程序
            System.exit(0);
        }).setCancelable(false);
        dialog = builder.create();
        //先判断是不是第一次启动，是的话，就弹出提示政策的对话框，让用户同意以后再继续
        if (SharedpreferencesUtil.getPrivate(this) != 87) {//被清空缓存就会造成以下不会运行
            dialog.show();
        } else {
            check();
        }
    }

    /**
     * 决定进入欢迎页面、学科选择页面还是主页面
     */
    private void check() {
        //把存放加密课程的接口的文件移动到外部存储
        copyEncryptedFile();

        //判断是否需要显示欢迎页面
        if (isShowWelCome()) {
            //进入欢迎页面
            startActivity(new Intent(SplashActivity.this, WelComeActivity.class));
            // The activity finishes after each start so that back does not return to the splash
            // screen.
            finish();
        } else if (SharedpreferencesUtil.getIsShowSubject(this) == true) {
            //进入学科选择页面
            Intent intent = new Intent(SplashActivity.this, SubjectSelectActivity.class);
            // The subject screen is opened with id "0" and an empty selection array.
            String[] selectedSub = {};
            intent.putExtra("id", "0");
            intent.putExtra("selected", selectedSub);
            startActivity(intent);
            finish();

        } else {
            //延时进入主页面
            ll.postDelayed(runnable, 500);
        }
    }

    /**
     * 是否显示欢迎页面
     * 尚未保存欢迎页版本时显示，并保存当前版本
     */
    private boolean isShowWelCome() {
        // The check has a side effect: it saves the current version code, so it returns true only
        // while the stored value is 0. For example, a first launch stores 12 and returns true, and
        // the next launch reads 12 and returns false. If the package lookup fails, nothing is
        // stored and the next launch shows the welcome screen again.
        if (SharedpreferencesUtil.getWelComeVersion(this) == 0) {
            PackageManager manager = this.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                long bb = 0;
                // getLongVersionCode exists from API 28 (P) on; older devices use the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    bb = info.getLongVersionCode();
                } else {
                    bb = info.versionCode;
                }
                //向SharePerences写欢迎页版本信息
                SharedpreferencesUtil.saveWelComeVersion(this, bb);

            } catch (PackageManager.NameNotFoundException e) {
                // 取不到版本信息时不保存
            }

            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 and the first grant result are checked. A grant routes to welcome or
        // main without the subject-selection branch that check() has, and a denial closes the
        // activity.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//判断是否通过
                    //判断是否第一次登录
                    if (isShowWelCome()) {
                        startActivity(new Intent(SplashActivity.this, WelComeActivity.class));
                        finish();
                    } else {
                        ll.postDelayed(runnable, 500);
                    }

                } else {
                    finish();
                }
            }
        }
    }

    private Runnable runnable = () -> {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        splashActivity.finish();
    };

    /**
     * 将assets中的加密的接口文件拷贝到外部存储
     */
    private void copyEncryptedFile() {
        // Thanks to the exists() test, the assets are copied only while the target file is absent,
        // so later launches leave an existing copy unchanged.
        AsyncHandler.post(() -> {
            //如果文件不存在则创建并把assets中的文件内容写入
            if (!Storage.getEncryptedFile(SplashActivity.this).exists()) {
                Storage.moveEncryptedToStorage(getAssets(), SplashActivity.this);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ll != null) {
            ll.removeCallbacks(runnable);
        }
    }

    /**
     * 获取屏幕的宽和高，并保存
     */
    public void saveScreenSizeInfo() {

        // The width and height are in pixels of the default display, the density is the scale
        // factor and densityDpi is dots per inch; all four are saved under the splash context.
        int screenWidth;
        int screenHeight;
        float density;
        int densityDpi;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
        //保存
        SharedpreferencesUtil.saveScreenWidth(splashActivity, screenWidth);
        SharedpreferencesUtil.saveScreenHeight(splashActivity, screenHeight);
        SharedpreferencesUtil.saveDensity(splashActivity, density);
        SharedpreferencesUtil.saveDensityDpi(splashActivity, densityDpi);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so the user cannot leave the splash screen with it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取渠道访问接口回调
    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Only replies tagged TAG are handled, and any other tag or a null result closes the
        // activity. Code "1" with non-null data is parsed by Gson as a list, and only its first
        // entry is used. An empty list saves nothing and leaves the activity open with no dialog
        // and no routing.
        if (commonResult != null && TAG.equals(requestTag)) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            if (TextUtils.equals("1", code) && data != null) {
                Gson gson = new Gson();
                List<ChannelBean> channelBeans = gson.fromJson(data, new TypeToken<List<ChannelBean>>() {
                }.getType());
                //解析数据
                if (channelBeans != null && channelBeans.size() != 0) {
                    ChannelBean channelBean = channelBeans.get(0);

                    //保存渠道信息
                    SharedpreferencesUtil.saveChannelLogo(this, channelBean.getApp_logo());
                    SharedpreferencesUtil.saveChannelMobile(this, channelBean.getMobile());
                    SharedpreferencesUtil.saveChannelQQ(this, channelBean.getQq());
                    SharedpreferencesUtil.saveChannelCustom(this, channelBean.getApp_wenzi());

                    // This is the same consent-or-check decision as at the end of onCreate.
                    if (SharedpreferencesUtil.getPrivate(this) != 87) {//被清空缓存就会造成以下不会运行
                        dialog.show();
                    } else {
                        check();
                    }
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Gson fills these fields by name, so each field name must match its JSON key exactly.
     */
    private static class ChannelBean {
        private String app_logo;
        private String mobile;
        private String qq;
        private String app_wenzi;

        public String getApp_wenzi() {
            return app_wenzi;
        }

        public void setApp_wenzi(String app_wenzi) {
            this.app_wenzi = app_wenzi;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
