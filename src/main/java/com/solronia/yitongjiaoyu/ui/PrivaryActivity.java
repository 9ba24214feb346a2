/*
 * Shows one of three web pages in a WebView, chosen by the int extra key. Values 1 and 2 load the
 * two agreement pages with JavaScript turned on. Any other value, including the default 0 when no
 * extra is given, loads a third page with only the zoom controls hidden. The back label and the
 * title text change with the page. Both back views just finish the activity, and links clicked in
 * the page open inside the same WebView.
 */
package com.solronia.yitongjiaoyu.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;

public class PrivaryActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView back;

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.webview)
    WebView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privary);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        // Fields are bound only here, after setContentView, so back, tollbar_title and view are
        // usable only from this point on.
        ButterKnife.bind(this);

        // SignInActivity starts this screen without the extra, so from there key is 0 and the last
        // branch runs.
        int key = getIntent().getIntExtra("key",0);
        if(key==1){
            back.setText("返回");
            tollbar_title.setText("用户服务条款");
            view.getSettings().setDisplayZoomControls(false);
            view.getSettings().setJavaScriptEnabled(true);
            view.setWebViewClient(new MyWebViewClient());
            String url = "http://www.learning-site.example/api/mobile/customerset/djsprivacypolicy2.php";
            view.loadUrl(url);
        }else if(key == 2){
            back.setText("返回");
            tollbar_title.setText("隐私协议");
            view.getSettings().setDisplayZoomControls(false);
            view.getSettings().setJavaScriptEnabled(true);
            view.setWebViewClient(new MyWebViewClient());
            String url = "http://www.learning-site.example/api/mobile/customerset/yinsixieyi.php";
            view.loadUrl(url);
        }else{
            // In this branch back_tv carries a different label, but OnClick still treats it as a
            // back control and finishes the activity.
            back.setText("提交问题");
            tollbar_title.setText("问题答疑");
            view.getSettings().setDisplayZoomControls(false);
            view.setWebViewClient(new MyWebViewClient());
            String url = "http://www.learning-site.example/home/zydymb01.php";
            view.loadUrl(url);
        }

    }


    /**
     * The clicked view's ID picks the case; both IDs share one case that closes the screen.
     */
    @OnClick({R.id.back_iv,R.id.back_tv})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.back_iv:
            case R.id.back_tv:
                this.finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        view.loadUrl(""); // 清理WebView
        view = null;
        super.onDestroy();
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps every link navigation inside this WebView
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
