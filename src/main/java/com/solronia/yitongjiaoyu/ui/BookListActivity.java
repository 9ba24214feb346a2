/*
 * Shows the companion-books screen: a toolbar titled 配套书籍 above a TushuListFragment placed in
 * tushu_frame, with a back text and a back icon that close the activity.
 */
package com.solronia.yitongjiaoyu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.fragment.TushuListFragment;

public class BookListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tushu);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        // bind must follow setContentView and come before the setText below, or tollbar_title is
        // still null.
        ButterKnife.bind(this);
        tollbar_title.setText("配套书籍");
        TushuListFragment tushuListFragment = TushuListFragment.newInstance();
        // replace adds a new fragment on every onCreate, including after the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.tushu_frame, tushuListFragment).commit();
    }

    @OnClick({R.id.back_tv, R.id.back_iv})
    public void OnClick(View view) {
        // Both back ids fall through to finish; other ids do nothing.
        switch (view.getId()) {
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
