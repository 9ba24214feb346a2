/*
 * Shows a dialog for the buyer's name, phone number and QQ number, prefilled from
 * SharedpreferencesUtil. Both buttons report to the course page through a local broadcast that
 * uses the same action. Cancel sends it bare. Submit validates the input, saves the three values
 * and sends them with a "completion" flag. Either way the dialog closes with the return transition
 * on Lollipop and above.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

//填写购买人姓名、手机号和QQ的对话框界面。
public class DialogActivity extends BaseActivity {

    private ViewGroup container;
    private EditText et_phone, et_name, et_qq;
    private Button cacel_userinfo, sub_userinfo;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog1);

        container = (ViewGroup) findViewById(R.id.container);
        et_name = (EditText) findViewById(R.id.et_username);
        et_qq = (EditText) findViewById(R.id.et_qq);
        et_phone = (EditText) findViewById(R.id.et_phone);

        // The buttons are looked up inside the container, and each listener is attached only if
        // its button was found.
        cacel_userinfo = (Button) container.findViewById(R.id.cacel_userinfo1);
        sub_userinfo = (Button) container.findViewById(R.id.sub_userinfo);

        if (cacel_userinfo != null) {
            cacel_userinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sent without a "completion" extra, so the receiver can tell a cancel apart
                    // from a finished form.
                    Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    dismiss();//退出该页面，回到之前的页面。
                }
            });
        }

        if (sub_userinfo != null) {
            sub_userinfo.setOnClickListener(new View.OnClickListener() {
                @Override//保存用户姓名、QQ和手机号，并通知课程页面。
                public void onClick(View v) {
                    hideSoftWare();
                    // Name and phone are required and QQ is optional; if either required field is
                    // empty, the dialog just closes, with nothing saved or broadcast.
                    if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_phone.getText().toString())) {
                        // A malformed number shows a toast and keeps the dialog open, so the user
                        // can correct it without losing the other input.
                        if (CommonUtils.checkPhoneNum(et_phone.getText().toString())) {
                            SharedpreferencesUtil.saveBuyUserName(DialogActivity.this, et_name.getText().toString());
                            SharedpreferencesUtil.saveBuyUserQQ(DialogActivity.this, et_qq.getText().toString());
                            SharedpreferencesUtil.saveBuyUserPhone(DialogActivity.this, et_phone.getText().toString());

                            //ShopClassInfoActivityNew
                            Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew");
                            intent.putExtra("completion", true);
                            intent.putExtra("phonenumber", et_phone.getText().toString());
                            intent.putExtra("consumername", et_name.getText().toString());
                            // An empty QQ field still sends the key with an empty string, so the
                            // extra is always present on a completed form.
                            if (!TextUtils.isEmpty(et_qq.getText().toString()))
                                intent.putExtra("qqnumber", et_qq.getText().toString());
                            else
                                intent.putExtra("qqnumber", "");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                            dismiss();//退出该页面，回到之前的页面。
                        } else {
                            showToast("手机号格式不正确");
                        }
                    } else {
                        dismiss();
                    }

                }
            });
        }

        // This runs after container is bound, so the container can become the target of the morph
        // transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedEelementTransitions1();
        }

        // Prefilling runs after the listeners are attached and restores the values saved by an
        // earlier submit, so a returning buyer can confirm without retyping.
        et_name.setText(SharedpreferencesUtil.getBuyUserName(this));
        et_qq.setText(SharedpreferencesUtil.getBuyUserQQ(this));
        et_phone.setText(SharedpreferencesUtil.getBuyUserPhone(this));

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setupSharedEelementTransitions1() {
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);

        Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);

        MorphFabToDialog enterTransition = new MorphFabToDialog();
        enterTransition.setPathMotion(arcMotion);
        enterTransition.setInterpolator(interpolator);

        MorphDialogToFab returnTransition = new MorphDialogToFab();
        returnTransition.setPathMotion(arcMotion);
        returnTransition.setInterpolator(interpolator);

        if (container != null) {
            enterTransition.addTarget(container);
            returnTransition.addTarget(container);
        }
        getWindow().setSharedElementEnterTransition(enterTransition);
        getWindow().setSharedElementReturnTransition(returnTransition);
    }


    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * No result code is set here; the outcome reaches the course page only through the broadcasts
     * sent before dismiss.
     */
    public void dismiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
}
