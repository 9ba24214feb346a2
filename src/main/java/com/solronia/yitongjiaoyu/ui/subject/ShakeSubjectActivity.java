package com.solronia.yitongjiaoyu.ui.subject;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.SimpleChoiceBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.lang.ref.WeakReference;

import superdialog.SuperDialog;

/**
 * Implements ICommonResult so HttpUtils can deliver server replies, and SensorEventListener to
 * receive accelerometer readings.
 */
public class ShakeSubjectActivity extends BaseActivity implements HttpUtils.ICommonResult, SensorEventListener {

    /**
     * Static so MyHandler, a static class, can reach the current screen; it is replaced on each
     * onCreate and cleared in onDestroy.
     */
    private static ShakeSubjectActivity shakeSubjectActivity;

    /**
     * Shared by the shake thread and by MyHandler itself; each onCreate replaces it, and onDestroy
     * clears it only in the instance that set it.
     */
    private static Handler mHandler;

    /**
     * Message codes for MyHandler, which arrive in this order for one shake: START_SHAKE,
     * AGAIN_SHAKE 500 ms later, END_SHAKE after another 500 ms, then TO_GET 1000 ms after
     * END_SHAKE is handled.
     */
    private static int START_SHAKE = 0x00;

    private static int AGAIN_SHAKE = 0x01;

    private static int END_SHAKE = 0x02;

    private static int TO_GET = 0x03;

    @BindView(R.id.back2)
    ImageView back2;

    @BindView(R.id.yay)
    ImageView yay;

    @BindView(R.id.result_layout)
    View result_layout;

    @BindView(R.id.sub_content)
    TextView sub_content;

    @BindView(R.id.audio_open_close)
    CheckBox audio_open_close;

    private SensorManager mSensorManager;

    private Sensor mAccelerometerSensor;

    /**
     * Two separate one-stream pools let the shake sound and the result sound each play without the
     * other stopping it.
     */
    private SoundPool mSoundPool1;

    private SoundPool mSoundPool2;

    /**
     * Sound ids returned by SoundPool.load, valid only in the pool that loaded them:
     * mWeiChatAudio1 is R.raw.shake in mSoundPool1, and mWeiChatAudio2 is R.raw.got in
     * mSoundPool2.
     */
    private int mWeiChatAudio1;

    private int mWeiChatAudio2;

    private Vibrator mVibrator;

    /**
     * True while no panel slide is running; openAnimation and closeAnimation return early when it
     * is false, so an open or a close cannot start partway through a slide.
     */
    private boolean isShowResultLayoutAnimEnd = true;

    private boolean isShowResultLayout = false;

    /**
     * Set when a reading passes the threshold and cleared by END_SHAKE, so only one shake sequence
     * runs at a time however many strong readings arrive.
     */
    private boolean isShake = false;

    /**
     * Panel height captured at the start of each slide; the panel moves between 0 and this value
     * plus 50 pixels.
     */
    float control_tran_y = 0;

    private String subject_name;

    private String xuanxiang1, xuanxiang2, xuanxiang3, xuanxiang4;

    private String answer, jiexi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_subject);
        CommonUtils.setColor(this, getResources().getColor(R.color.textcolor_blue));
        ButterKnife.bind(this);
        // The instance is published before the handler is created, because MyHandler drops every
        // message unless the instance it holds is the current static one.
        shakeSubjectActivity = this;
        mHandler = new MyHandler(shakeSubjectActivity);
        mSoundPool1 = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mSoundPool2 = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio1 = mSoundPool1.load(this, R.raw.shake, 1);
        mWeiChatAudio2 = mSoundPool2.load(this, R.raw.got, 1);
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        Glide.with(shakeSubjectActivity).asGif().load(R.drawable.yay).into(yay);

        // Registers for HttpUtils replies, which getCommonResult then filters by class name.
        HttpUtils.setICommonResult(this);
        // With no stored password, a dialog offers to open the login screen or to finish this one,
        // and the audio checkbox is not synced from preferences on this path.
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(shakeSubjectActivity))) {
            new SuperDialog.Builder(shakeSubjectActivity)
                    .setMessage("是否去登陆？").
                    setCancelable(true).
                    setPositiveButton("去登陆", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the login screen by action string, so it resolves through an
                            // intent filter matching that action rather than through a class
                            // reference.
                            Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.LoginActivity");
                            startActivity(intent);
                        }
                    }).
                    setNegativeButton("随便看看", new SuperDialog.OnClickNegativeListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).build();
        } else {
            // The box is only unchecked when audio is off; otherwise it keeps whatever checked
            // state it already had.
            boolean isShake = SharedpreferencesUtil.getShakeAudioOpenState(shakeSubjectActivity);
            if (!isShake) {
                audio_open_close.setChecked(false);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // 如果传感器管理器不为null就进入该代码
        if (mSensorManager != null) {
            // 获取加速度传感器对象
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Devices without an accelerometer never register a listener, so no shake is ever
            // detected on them.
            if (mAccelerometerSensor != null) {
                // register 参数1：监听器，实现SendorEventListener接口　参数2：一个Sensor对象　参数3：传感器数据获取的速率
                mSensorManager.registerListener(this, mAccelerometerSensor,
                        SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the listener that onPause removed, and relies on the sensor lookups done in
        // onStart.
        if (mSensorManager != null && mAccelerometerSensor != null) {
            mSensorManager.registerListener(this, mAccelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    //显示结果
    public void openAnimation() {
        // The panel is made visible even when the early return below skips the slide.
        if (result_layout.getVisibility() == View.INVISIBLE) {

            result_layout.setVisibility(View.VISIBLE);
        }
        if (!isShowResultLayoutAnimEnd) return;
        // Marks the panel as shown and stops shake detection, so no further shake can fire a
        // request until closeAnimation registers the listener again.
        isShowResultLayout = true;
        //注销传感器监听
        if (mSensorManager != null) {
            // 显示结果时取消该监听
            mSensorManager.unregisterListener(this);
        }
        // The slide distance is the panel height plus 50 pixels; a 400-pixel panel starts 450
        // pixels below its resting place and rises to 0 over 700 ms.
        float translation = result_layout.getHeight();
        control_tran_y = translation;

        ObjectAnimator animation = ObjectAnimator.ofFloat(result_layout, "translationY", control_tran_y + 50, 0)
                .setDuration(700);
        // The flag is cleared when the slide starts and set again when it ends, which keeps an
        // open and a close from overlapping.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowResultLayoutAnimEnd = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isShowResultLayoutAnimEnd = false;
            }
        });
        animation.start();
    }

    //关闭结果
    public void closeAnimation() {
        // The whole method is skipped while a slide runs, so the sensor is not registered again in
        // that case either.
        if (!isShowResultLayoutAnimEnd) return;
        isShowResultLayout = false;
        //重新开启传感器监听
        if (mAccelerometerSensor != null) {
            // register 参数1：监听器，实现SendorEventListener接口　参数2：一个Sensor对象　参数3：传感器数据获取的速率
            mSensorManager.registerListener(this, mAccelerometerSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
        // The reverse slide runs from 0 down to the height plus 50, so the panel ends fully below
        // its place, for example 450 pixels down for a 400-pixel panel.
        float translation = result_layout.getHeight();
        control_tran_y = translation;
        ObjectAnimator animation = ObjectAnimator.ofFloat(result_layout, "translationY",
                0, control_tran_y + 50).setDuration(700);
        animation.addListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                isShowResultLayoutAnimEnd = true;
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                isShowResultLayoutAnimEnd = false;
                            }
                        });
        animation.start();
    }

    /**
     * The root view activity_shake_subject is wired here but matches no branch, so clicking it
     * does nothing.
     */
    @OnClick({R.id.back2, R.id.todothis, R.id.reset, R.id.audio_open_close, R.id.activity_shake_subject})
    public void onClick(View v) {
        if (v.getId() == R.id.back2) {
            this.finish();
        } else if (v.getId() == R.id.todothis) {
            // Hides the panel, then opens the question with the fields from the last reply; if no
            // reply has arrived yet, every extra is null.
            closeAnimation();
            Intent intent = new Intent(this, OnlyChoiceActivity.class);

            intent.putExtra("subject_name", subject_name);
            intent.putExtra("xuanxiang1", xuanxiang1);
            intent.putExtra("xuanxiang2", xuanxiang2);
            intent.putExtra("xuanxiang3", xuanxiang3);
            intent.putExtra("xuanxiang4", xuanxiang4);
            intent.putExtra("answer", answer);
            intent.putExtra("jiexi", jiexi);

            startActivity(intent);
        } else if (v.getId() == R.id.reset) {
            closeAnimation();
        } else if (v.getId() == R.id.audio_open_close) {
            // Toggles the stored audio flag and mirrors it on the checkbox; the stored value, not
            // the box's own click toggle, decides the final checked state.
            boolean isShake = SharedpreferencesUtil.getShakeAudioOpenState(shakeSubjectActivity);
            if (isShake) {
                SharedpreferencesUtil.saveShakeAudioOpenState(shakeSubjectActivity, false);
                audio_open_close.setChecked(false);
            } else {
                SharedpreferencesUtil.saveShakeAudioOpenState(shakeSubjectActivity, true);
                audio_open_close.setChecked(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that currently owns the statics clears them, so an older screen
        // destroyed after a newer onCreate cannot wipe the newer screen's handler.
        if (shakeSubjectActivity == this) {
            if (mHandler != null) {
                // Passing null removes every pending message, including a delayed TO_GET.
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler = null;
            shakeSubjectActivity = null;
        }
        // Nulling the pools after release makes the null checks in getCommonResult and MyHandler
        // skip playback.
        if (mSoundPool1 != null) {
            mSoundPool1.release();
            mSoundPool1 = null;
        }
        if (mSoundPool2 != null) {
            mSoundPool2.release();
            mSoundPool2 = null;
        }
    }

    @Override
    public void getCommonResult(String className, CommonResult commonResult) {
        // HttpUtils delivers replies for any screen through this method; only replies tagged with
        // this class's name, as TO_GET sends them, are handled.
        if (!className.contains(getClass().getName())) {
            return;
        }
        // The progress dialog shown at END_SHAKE is dismissed for every matching reply, whether or
        // not the reply succeeded.
        dismissProDialog();
        if (commonResult != null) {
            String str = commonResult.getCode();
            // Only code "1" is processed; any other code leaves the previous question and the
            // panel unchanged.
            if (str.equals("1")) {
                String data = commonResult.getData();

                // Strips the brackets so that a one-element JSON array parses as a single object:
                // [{...}] becomes {...}.
                String question = data.replace("[", "").replace("]", "");

                SimpleChoiceBean simpleChoiceBean = JSONObject.parseObject(question, SimpleChoiceBean.class);

                // The got sound plays only while its pool is alive and the stored audio flag is
                // on.
                if (mSoundPool2 != null) {
                    boolean isShake = SharedpreferencesUtil.getShakeAudioOpenState(this);
                    if (isShake) {
                        mSoundPool2.play(mWeiChatAudio2, 1, 1, 0, 0, 1);
                    }
                }
                subject_name = simpleChoiceBean.question;
                xuanxiang1 = simpleChoiceBean.choose1;
                xuanxiang2 = simpleChoiceBean.choose2;
                xuanxiang3 = simpleChoiceBean.choose3;
                xuanxiang4 = simpleChoiceBean.choose4;

                answer = simpleChoiceBean.standanswer;
                jiexi = simpleChoiceBean.comment;
                sub_content.setText(subject_name);

                // Slides the panel up and stops shake detection until the panel is closed.
                openAnimation();
            }
        }
    }

    @Override
    protected void onPause() {
        //暂停时取消传感器监听
        if (mSensorManager != null) {
            // Removes this listener from every sensor, which the registration in onResume then
            // undoes.
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //检测手机摇动
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Accelerometer values are in m/s² and include gravity of about 9.8, so the threshold
            // of 17 needs a sharp shake: x = 18 passes, while a phone lying flat with z near 9.8
            // does not.
            float x = event.values[SensorManager.DATA_X];
            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];
            if (Math.abs(x) > 17 || Math.abs(y) > 17
                    || Math.abs(z) > 17) {
                // Only the first reading over the threshold starts a sequence; isShake stays true
                // until END_SHAKE is handled about a second later.
                if (!isShake) {
                    isShake = true;
                    // The handler is read once here, so the thread posts to the handler that
                    // existed when the shake began.
                    final Handler handler = mHandler;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // The sleeps run on this worker thread so the main thread never
                                // blocks, and the messages are handled on the handler's own
                                // thread.
                                handler.obtainMessage(START_SHAKE).sendToTarget();
                                Thread.sleep(500);
                                handler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                                Thread.sleep(500);
                                handler.obtainMessage(END_SHAKE).sendToTarget();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Handles messages on the thread that created it, which is the main thread in onCreate; it
     * keeps the activity it was made for and checks that activity against the static one.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ShakeSubjectActivity> mReference;
        private ShakeSubjectActivity mActivity;

        public MyHandler(ShakeSubjectActivity activity) {
            mReference = new WeakReference<>(activity);
            if (mReference != null) {
                mActivity = mReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages once onDestroy has cleared the static instance or a newer screen has
            // replaced it; after a destroy, for example, shakeSubjectActivity is null while
            // mActivity is not.
            if (mActivity != shakeSubjectActivity) return;
            if (msg.what == START_SHAKE) {//第一次震动
                // A new shake dismisses any progress dialog and clears the pending messages, so a
                // TO_GET still waiting from the previous shake is dropped and only one request
                // follows.
                if (mHandler != null) {
                    shakeSubjectActivity.dismissProDialog();
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (mActivity != null) {
                    // Vibrates for 300 ms every time, and also plays the shake sound when the
                    // stored audio flag is on.
                    if (mActivity.mVibrator != null) mActivity.mVibrator.vibrate(300);
                    if (mActivity.mSoundPool1 != null) {
                        boolean isShake = SharedpreferencesUtil.getShakeAudioOpenState(shakeSubjectActivity);
                        if (isShake) {
                            mActivity.mSoundPool1.play(mActivity.mWeiChatAudio1, 1, 1, 0, 0, 1);
                        }

                    }
                }
            } else if (msg.what == AGAIN_SHAKE) {//再次震动
                if (mHandler != null) {
                    shakeSubjectActivity.dismissProDialog();
                    mHandler.removeCallbacksAndMessages(null);
                }
                // The second 300 ms vibration, unlike the first, also depends on the stored audio
                // flag.
                if (mActivity != null) if (mActivity.mVibrator != null) {//震动马达震动提示
                    boolean isShake = SharedpreferencesUtil.getShakeAudioOpenState(shakeSubjectActivity);
                    if (isShake)
                        mActivity.mVibrator.vibrate(300);
                }
            } else if (msg.what == END_SHAKE) {//震动结束请求数据
                if (mActivity != null) {
                    // Clearing isShake here lets the next shake start a new sequence even before
                    // this request is sent.
                    mActivity.isShake = false;
                    if (mHandler != null) {
                        // Schedules the request 1000 ms later and shows the progress dialog that
                        // getCommonResult later dismisses.
                        mHandler.sendEmptyMessageDelayed(TO_GET, 1000);//请求数据
                        shakeSubjectActivity.showProDialog();
                    }
                }
            } else if (msg.what == TO_GET) {//请求服务器数据
                if (shakeSubjectActivity != null) {
                    // Registers this screen again as the result callback, and tags the request
                    // with its class name so the check in getCommonResult passes.
                    HttpUtils.setICommonResult(shakeSubjectActivity);
                    HttpUtils.shakeSubject(shakeSubjectActivity.getClass().getName(), SharedpreferencesUtil.getUserName(shakeSubjectActivity));
                }
            }
        }
    }


}
