/*
 * Shows the launch screen and decides when and with which flags to open MainActivity. On API
 * levels above 19 it plays a 3D logo scene on a MagicSurfaceView. In parallel it chains three
 * HttpUtils requests through the single getCommonResult callback: ad data, then holiday data, then
 * version flags. Two flags must both hold before it moves on. islogoRunnableHasDone is set when
 * the animation ends (or preset when no animation runs), and isHttpFeed is set by the last
 * response. showAdOrStartMain then either opens MainActivity after a storage-permission check or
 * shows a downloaded ad with a countdown. An 8-second fallback posted on ll opens MainActivity
 * even if neither path completes.
 */
package com.solronia.yitongjiaoyu;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gplibs.magicsurfaceview.MagicScene;
import com.gplibs.magicsurfaceview.MagicSceneBuilder;
import com.gplibs.magicsurfaceview.MagicSurface;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.gplibs.magicsurfaceview.PointLight;
import com.gplibs.magicsurfaceview.sample.FloatValueAnimator;
import com.gplibs.magicsurfaceview.updater.LaunchBackgroundUpdater;
import com.gplibs.magicsurfaceview.updater.LaunchLogoModelUpdater;
import com.gplibs.magicsurfaceview.updater.LaunchSceneUpdater;
import com.solronia.yitongjiaoyu.baselibrary.bean.JieriBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.util.AsyncHandler;
import com.solronia.yitongjiaoyu.mycourse.util.Storage;

public class SplushActivity extends BaseActivity implements HttpUtils.ICommonResult{

    public SplushActivity splushActivity = null;
    private RelativeLayout ll;
    private RelativeLayout ad_rl;
    private ImageView ad;
    private TextView time_text;
    private ImageView logo;
    private MagicSurfaceView mPageSurfaceView;
    private FloatValueAnimator mAnimator = new FloatValueAnimator(2000);
    private PointLight mLight = new PointLight(0xFFFFFFFF, 0.0F, 0.0F, 0.1F);
    /**
     * All three updaters receive the same mAnimator instance, so the scene, background and logo
     * are driven by one animator.
     */
    private LaunchSceneUpdater sceneUpdater = new LaunchSceneUpdater(mAnimator, 1);
    private LaunchBackgroundUpdater backgroundUpdater = new LaunchBackgroundUpdater(mAnimator, 1);
    private LaunchLogoModelUpdater textModelUpdater = new LaunchLogoModelUpdater(mAnimator, 1);
    private boolean isHttpFeed = false;//用于http请求返回数据
    private boolean islogoRunnableHasDone = false;//用于logo logo动画run方法执行完毕
    /**
     * An empty value means no ad. showAdOrStartMain then skips the ad and goes straight to
     * MainActivity; the value is filled from the "imgurl" field of the first response.
     */
    private String adUrl = "";
    private String huodong_html_android = "";
    private int REQUEST_CODE = 1;

    private int time = 3;
    private Handler timeHandler = new Handler();

    /**
     * Starting from time = 3, successive runs one second apart show "跳过 3", "跳过 2", "跳过 1" and "跳过
     * 0". The fifth run sees time == -1 and opens MainActivity, about four seconds after the ad
     * image loaded. It is posted only from the ad's onResourceReady.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if(time >= 0){
                time_text.setText("跳过 " + time);
                time--;
                timeHandler.postDelayed(timeRunnable, 1000);
            }else{
                isAdShowHandlerEnd = true;
                if(isHttpFeed ){
                    Intent intent = new Intent(SplushActivity.this, MainActivity.class);
                    intent.putExtra("isShowColumn", isShowColumn );
                    intent.putExtra("isShowFreeCourse", isShowFreeCourse );
                    intent.putExtra("jieriBean", jieriBean );
                    SplushActivity.this.startActivity(intent);
                    SplushActivity.this.splushActivity.finish();
                }
            }
        }
    };

    /**
     * Posted on ll for 8000 ms in onCreate as a fallback. It does not wait for isHttpFeed, so it
     * passes whatever flag values hold at that moment: the defaults true, true and a null
     * jieriBean if no response arrived. It is removed once the ad image loads and in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(SplushActivity.this, MainActivity.class);
            intent.putExtra("isShowColumn", isShowColumn );
            intent.putExtra("isShowFreeCourse", isShowFreeCourse );
            intent.putExtra("jieriBean", jieriBean );
            // checkPermission returns false after requesting the permission. In that case
            // navigation continues in onRequestPermissionsResult instead of here.
            if(checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE)){
                copyEncryptedFile();
                SplushActivity.this.startActivity(intent);
                SplushActivity.this.splushActivity.finish();
            }
        }
    };

    private boolean isNeedActivityResult = false;
    private boolean isAdShowHandlerEnd = false;
    private String TAG = "com.solronia.yitongjiaoyu.SplushActivity";
    private String version = "";
    private String version2 = "";
    private String version_gkk = "";
    private String version2_gkk = "";
    //隐藏专栏
    private String zhuanlan = "";
    private String zhuanlan2 = "";
    private boolean isShowColumn = true;//是否显示专栏
    private boolean isShowFreeCourse = true;
    private JieriBean jieriBean = null;

    private static final int REQUEST_WRITE_STORAGE = 0;
    private static final int REQUEST_READ_PHONE_STATE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        //设置全屏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title feature and fullscreen flags are applied before super.onCreate and
        // setContentView, because requestWindowFeature must be called before any content is added.
        super.onCreate(savedInstanceState);

        // A non-empty stored value replaces Constants.cn_com, and init_web_change is called so
        // dependent addresses follow it. An empty or missing value leaves the defaults.
        if(!TextUtils.isEmpty(SharedpreferencesUtil.getCN_COM(this))) {
            Constants.cn_com = SharedpreferencesUtil.getCN_COM(this);
            Constants.init_web_change();
        }
        if(Build.VERSION.SDK_INT > 20){//LOLLIPOP
            setContentView(R.layout.activity_splush);
        }else{
            setContentView(R.layout.activity_splush2);
            // Below API 21 this layout is used, and the flag is preset to true. The final HTTP
            // response alone can then trigger showAdOrStartMain without waiting for an
            // animation-end callback.
            islogoRunnableHasDone = true;
        }

        ll = findViewById(R.id.ll);
        ad_rl = findViewById(R.id.ad_rl);
        time_text = findViewById(R.id.time_text);
        time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping has effect only after the whole HTTP chain has finished. It cancels the
                // pending countdown posts so timeRunnable cannot open MainActivity a second time.
                if(isHttpFeed){
                    timeHandler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(SplushActivity.this, MainActivity.class);
                    intent.putExtra("isShowColumn", isShowColumn );
                    intent.putExtra("isShowFreeCourse", isShowFreeCourse );
                    intent.putExtra("jieriBean", jieriBean );
                    SplushActivity.this.startActivity(intent);
                    SplushActivity.this.splushActivity.finish();
                }
            }
        });
        ad = findViewById(R.id.ad);
        logo = findViewById(R.id.logo);
        // Must be set before saveScreenSizeInfo, which passes this field as the context, and
        // before any finish call made through it.
        splushActivity = SplushActivity.this;

        saveScreenSizeInfo();

        // Above API 19 the static logo is hidden and drawn as a surface in the 3D scene instead.
        // Older devices just show ll.
        if (Build.VERSION.SDK_INT > 19) {
            mPageSurfaceView = findViewById(R.id.page_surface_view);
            logo.setVisibility(View.INVISIBLE);
            try {
                render();
            }catch (Throwable tr){
                tr.printStackTrace();
            }
        }else{
            ll.setVisibility(View.VISIBLE);
        }

        //超过8秒直接进入主页面
        ll.postDelayed(runnable, 8000);

        // This starts the request chain. Each later step is issued from getCommonResult only after
        // the previous response has been handled.
        HttpUtils.setICommonResult(this);
        HttpUtils.getAdData( TAG + "2" );//依次请求 TAG2、TAG1、TAG
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here. An empty grantResults array, as from a
        // cancelled dialog, does nothing. A denial closes the splash without opening MainActivity.
        if(requestCode == REQUEST_WRITE_STORAGE && grantResults.length > 0){
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                copyEncryptedFile();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isShowColumn", isShowColumn );
                intent.putExtra("isShowFreeCourse", isShowFreeCourse );
                intent.putExtra("jieriBean", jieriBean );
                SplushActivity.this.startActivity(intent);
                SplushActivity.this.splushActivity.finish();
            }else{
                finish();
            }
        }
    }

    /**
     * The copy is queued through AsyncHandler instead of running inline. It copies the file out of
     * the app assets only when the target file does not exist yet, so later launches skip it.
     */
    private void copyEncryptedFile() {

        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {


                if (!Storage.getEncryptedFile(SplushActivity.this).exists()) {
                    Storage.moveEncryptedToStorage(getAssets(), SplushActivity.this);
                }
            }
        });
    }

    /**
     * Returns true only when the permission is already held. Otherwise it starts the system
     * request with requestCode and returns false, leaving the caller to wait for
     * onRequestPermissionsResult.
     */
    public boolean checkPermission(String permission,int requestCode) {
    if (!hasPermission(permission)) {
        requestPermission(permission ,requestCode);
        return false;
    }
    return true;
    }

    /**
     * Reached only from checkPermission when hasPermission is false. That never happens below API
     * 23, so this API 23 method is not called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(String permission , int requestCode) {
        shouldShowRequestPermissionRationale(permission);
        requestPermissions(new String[]{permission }, requestCode);
    }

    /**
     * Below API 23 permissions are granted at install time, so this reports true without asking
     * the system.
     */
    public boolean hasPermission(String permission) {
        if (ApiHelper.preM()) {
            return true;
        }
        return (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED ? false : true);
    }

    public static final class ApiHelper {

        public static final boolean preM() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the fallback and every pending countdown post, so neither can start MainActivity
        // after the activity is gone. timeHandler is then cleared.
        if(ll != null){
            ll.removeCallbacks(runnable);
        }
        if(timeHandler != null){
            timeHandler.removeCallbacksAndMessages(null);
        }
        timeHandler = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one scene from two surfaces. The first is ll on a 60 by 60 grid driven by
     * backgroundUpdater. The second is the logo on a 2 by 600 grid driven by textModelUpdater,
     * initially invisible and without depth testing. A black ambient colour and mLight light the
     * scene, and sceneUpdater drives it.
     */
    private void render() {
        if (mPageSurfaceView == null) {
            return;
        }

        //logo3d动画结束回调
        textModelUpdater.setOnUpdateAndEndListener(new LaunchLogoModelUpdater.OnUpdateAndEndListener() {
            @Override
            public void onUpdate(float animatedValue) {
                    // Keeps the flag false while the logo animation is still producing frames.
                    islogoRunnableHasDone = false;
            }

            @Override
            public void onStop() {
                // Sets the flag first, so a later final HTTP response sees it and can also call
                // showAdOrStartMain.
                islogoRunnableHasDone = true;
                    showAdOrStartMain();
            }
        });

        MagicSurface surface = new MagicSurface(ll).setGrid(60, 60).setModelUpdater(backgroundUpdater);
        MagicSurface surface1 = new MagicSurface(logo).setGrid(2, 600).setEnableDepthTest(false)
                .setModelUpdater(textModelUpdater).setVisible(false);
            MagicScene scene = new MagicSceneBuilder(mPageSurfaceView).ambientColor(Color.BLACK).addLights(mLight)
                    .setUpdater(sceneUpdater).addSurfaces(surface, surface1).build();
            try {
                mPageSurfaceView.render(scene);
            }catch (Throwable tr){
                tr.printStackTrace();
                // If rendering fails, the plain ll view is shown and the surface view is hidden.
                ll.setVisibility(View.VISIBLE);
                mPageSurfaceView.setVisibility(View.GONE);
            }
    }

    /**
     * Its work runs after a 1000 ms delay. Both branches act only when isHttpFeed is true, so a
     * call from the animation end that arrives before the HTTP chain completes does nothing. The
     * final response then makes the call again.
     */
    public void showAdOrStartMain(){
        ll.removeCallbacks(null);
        ll.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUrl)) {
                    if(isHttpFeed){
                        Intent intent = new Intent(SplushActivity.this, MainActivity.class);
                        intent.putExtra("isShowColumn", isShowColumn);
                        intent.putExtra("isShowFreeCourse", isShowFreeCourse );
                        intent.putExtra("jieriBean", jieriBean );
                        //跳转权限校验
                        if(checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE)){
                            copyEncryptedFile();
                            SplushActivity.this.startActivity(intent);
                            SplushActivity.this.splushActivity.finish();
                        }
                    }
                } else {
                    if(isHttpFeed) {
                        // With an ad present, the launch views are hidden and the ad container is
                        // shown. The image fades from 0.5 to 1.0 alpha over 500 ms.
                        ll.setVisibility(View.GONE);
                        if (mPageSurfaceView != null) {
                            mPageSurfaceView.setVisibility(View.GONE);
                        }
                        ad_rl.setVisibility(View.VISIBLE);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(ad, "alpha", 0.5f, 1.0f);
                        animator.setDuration(500);
                        animator.start();
                        Glide.with(SplushActivity.this).load(adUrl).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ad.setBackground(resource);
                                // The countdown replaces the 8-second fallback only once the image
                                // has actually loaded. If loading never completes, the fallback
                                // still opens MainActivity.
                                ll.removeCallbacks(runnable);
                                timeHandler.post(timeRunnable);
                            }
                        });
                    }
                }
            }
        }, 1000);
    }

    /**
     * Stores the default display's pixel width, height, density and densityDpi in shared
     * preferences for later reads.
     */
    public void saveScreenSizeInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        SharedpreferencesUtil.saveScreenWidth(splushActivity, dm.widthPixels);
        SharedpreferencesUtil.saveScreenHeight(splushActivity, dm.heightPixels);

        SharedpreferencesUtil.saveDensity(splushActivity, dm.density);
        SharedpreferencesUtil.saveDensityDpi(splushActivity, dm.densityDpi);
    }

    @Override
    public void finish() {
        super.finish();
        // The surface view is released after the activity finishes, whichever path called finish.
        if (mPageSurfaceView != null) {
            mPageSurfaceView.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the splash cannot be left with back while it decides where to
        // go.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void getCommonResult(String classId, CommonResult result) {
        // Ignores results whose id does not contain TAG. The three ids used here are TAG + "2",
        // TAG + "1" and TAG, requested in that order.
        if( !classId.contains( TAG ) ){
            return;
        }
        if (result != null) {
            if (classId.equals(TAG + "2")) {
                try {
                    // A parse failure is caught, and the chain still moves on to the holiday
                    // request below with adUrl left as it was.
                    JSONObject jsonObject = JSON.parseObject(result.data);
                    if (jsonObject != null) {
                        adUrl = jsonObject.getString("imgurl");
                        huodong_html_android = jsonObject.getString("huodong_html_android");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HttpUtils.setICommonResult(this);
                HttpUtils.getTuijianClassInfo( TAG + "1" );
            } else if (classId.equals(TAG + "1")) {
                //节日
                if(result.code.equals("1")) {
                    String data1 = result.data1;
                    // Parses data1 only when it still has content after brackets are removed. For
                    // example, "[]" becomes "" and leaves jieriBean null.
                    if(!TextUtils.isEmpty(data1) && !TextUtils.isEmpty(data1.replace("[", "").replace("]", ""))){
                        jieriBean = JSONObject.parseObject(data1, JieriBean.class);
                    }
                }
                HttpUtils.setICommonResult( this );
                HttpUtils.getLinshi_a( TAG );
            } else if (classId.equals(TAG)) {
                JSONObject jsonObject = JSON.parseObject(result.data);
                if (jsonObject != null) {
                    version = jsonObject.getString("version");
                    version2 = jsonObject.getString("version2");
                    version_gkk = jsonObject.getString("version_gkk");
                    version2_gkk = jsonObject.getString("version2_gkk");
                    // isShowColumn is true only if the app's version name, without "-debug" and
                    // parsed as a number, is greater than version, and version2 is empty or does
                    // not contain that name as text. For example, app 2.5 against version "2.4"
                    // and version2 "2.3,2.4" gives true, while version2 "2.5" gives false.
                    if (//当前apk版本号
                            Double.parseDouble(CommonUtils.getVersionName(SplushActivity.this).replace("-debug", ""))
                                    //高于apk版本
                                    > Double.parseDouble(version)
                                    //且审核版本为空或不包含当前版本
                                    && (TextUtils.isEmpty(version2)
                                    || !version2.contains(CommonUtils.getVersionName(SplushActivity.this).replace("-debug", "")))) {
                        isShowColumn = true;
                    } else {
                        isShowColumn = false;
                    }
                    //隐藏专栏
                    zhuanlan = jsonObject.getString("zhuanlan");
                    zhuanlan2 = jsonObject.getString("zhuanlan2");
                    // The same comparison against zhuanlan and zhuanlan2 is stored in shared
                    // preferences rather than passed in the intent to MainActivity.
                    if (//当前apk版本号
                            Double.parseDouble(CommonUtils.getVersionName(SplushActivity.this).replace("-debug", ""))
                                    //高于apk版本
                                    > Double.parseDouble(zhuanlan)
                                    //且审核版本为空或不包含当前版本
                                    && (TextUtils.isEmpty(zhuanlan2)
                                    || !zhuanlan2.contains(CommonUtils.getVersionName(SplushActivity.this).replace("-debug", "")))) {
                        SharedpreferencesUtil.saveCOMIsShowColumn(this, true);
                    } else {
                        SharedpreferencesUtil.saveCOMIsShowColumn(this, false);
                    }
                    //隐藏专栏

                    //国考课程
                    if (//当前apk版本号
                            Double.parseDouble(CommonUtils.getVersionName(SplushActivity.this).replace("-debug", ""))
                                    //高于apk版本
                                    > Double.parseDouble(version_gkk)
                                    //且审核版本为空或不包含当前版本
                                    && (TextUtils.isEmpty(version2_gkk)
                                    || !version2_gkk.contains(CommonUtils.getVersionName(SplushActivity.this).replace("-debug", "")))) {
                        // The same comparison against version_gkk and version2_gkk sets the
                        // free-course flag that is passed to MainActivity.
                        isShowFreeCourse = true;
                    } else {
                        isShowFreeCourse = false;
                    }
                }
                // The call can come before isHttpFeed is set below, because showAdOrStartMain acts
                // only after its 1000 ms delay, by which time the flag is true.
                // isNeedActivityResult is never changed here, so only the animation flag gates
                // this call.
                if (islogoRunnableHasDone && !isNeedActivityResult) {//animation结束调用
                    showAdOrStartMain();
                }
                isHttpFeed = true;
            }
        }
    }
}
