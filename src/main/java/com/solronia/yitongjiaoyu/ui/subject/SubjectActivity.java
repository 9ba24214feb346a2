/*
 * Hosts the practice screen: a four-tab bar whose tabs swap fragments into one container, and a
 * spinner of groups loaded from the server. onCreate restores the last spinner index from
 * preferences, then builds the fragments and tabs and shows tab 0. It requests the subject list
 * only when a password is stored; otherwise it shows a login prompt. getCommonResult parses the
 * reply into two lists, fills the spinner, corrects the index if it is out of range and passes the
 * data to the registered SpinnerCallBack. Later spinner selections go to the same callback, and
 * the index is saved again in onDestroy.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.widget.CustomTabView;
import com.solronia.yitongjiaoyu.ui.subject.bean.GrouptypeBean;
import com.solronia.yitongjiaoyu.ui.subject.bean.TikutypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题界面
 */
public class SubjectActivity extends BaseActivity implements HttpUtils.ICommonResult, CustomTabView.OnTabCheckListener {
    /**
     * Hidden in onCreate; the spinner takes the title's place in the toolbar.
     */
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    @BindView(R.id.material_spinner)
    MaterialSpinner spinner;
    @BindView(R.id.subject_tab_container)
    CustomTabView mCustomTabView;
    /**
     * Built lazily by getFragments and indexed by tab position 0 to 3, which is the order of the
     * tabs in initView.
     */
    private Fragment[] mFragmensts;
    /**
     * Parallel to selectimgId: entry i is the normal icon and selectimgId[i] the pressed icon of
     * tab i.
     */
    private int[] unselectimgId = new int[]{R.drawable.wdtk_dey_kszt,
            R.drawable.wdtk_dey_ztjl,
            R.drawable.wdtk_dey_ctzx,
            R.drawable.wdtk_dey_scj};
    private int[] selectimgId = new int[]{R.drawable.wdtk_dey_kszt_press,
            R.drawable.wdtk_dey_ztjl_press,
            R.drawable.wdtk_dey_ctzx_press,
            R.drawable.wdtk_dey_scj_press};
    private static final String TAG = "SubjectActivity";

    /**
     * Both lists start empty and are replaced wholesale by each successful response; the getters
     * return the current list objects, not copies.
     */
    private List<TikutypeBean> tikutypeBeanList = new ArrayList<>();
    private List<GrouptypeBean> grouptypeBeanList = new ArrayList<>();

    public List<TikutypeBean> getTikutypeBeanList() {
        return tikutypeBeanList;
    }

    public List<GrouptypeBean> getGrouptypeBeanList() {
        return grouptypeBeanList;
    }

    /**
     * Index into grouptypeBeanList and the spinner items, restored in onCreate and saved in
     * onDestroy; tikuPosition is only stored and returned here.
     */
    int spinnerPosition;
    int tikuPosition;

    public int getSpinnerPosition() {
        return spinnerPosition;
    }

    public void setTikuPosition(int tikuPosition) {
        this.tikuPosition = tikuPosition;
    }

    public int getTikuPosition() {
        return tikuPosition;
    }

    /**
     * onClickSpinner receives the selected group index; getSpinnerData receives both lists after a
     * successful load.
     */
    public interface SpinnerCallBack {
        void onClickSpinner(int position);
        void getSpinnerData(List<TikutypeBean> tikutypeBeans, List<GrouptypeBean> grouptypeBeans);
    }

    /**
     * Only one listener is kept, so a later setSpinnerCallBack replaces the earlier one; while it
     * is null, spinner events and loaded data are not forwarded.
     */
    private SpinnerCallBack callBack;

    public void setSpinnerCallBack(SpinnerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        CommonUtils.setStatusBarFontIconDark(true, SubjectActivity.this);
        CommonUtils.setColor(SubjectActivity.this, CommonConfig.colorTitlebar);
        ButterKnife.bind(this);
        tollbar_title.setVisibility(View.GONE);
        // The restored index can exceed the number of groups returned later; getCommonResult
        // resets it to 0 in that case.
        spinnerPosition = SharedpreferencesUtil.getSubject(SubjectActivity.this);
        spinner.setVisibility(View.VISIBLE);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                spinnerPosition = position;
                if (callBack != null) {
                    callBack.onClickSpinner(spinnerPosition);
                }
            }
        });
        // mFragmensts is still null here, so this call creates the four fragments; onTabSelected
        // reads the array, so it must exist before initView wires the tab listener.
        mFragmensts = getFragments();
        initView();
        getSpinnerAndTikuData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedpreferencesUtil.saveSubject(SubjectActivity.this, spinnerPosition);
    }

    /**
     * The server reply arrives in getCommonResult under TAG, which also closes the progress dialog
     * opened here.
     */
    private void getSpinnerAndTikuData() {
        String password = SharedpreferencesUtil.getPassword(this);
        if (!TextUtils.isEmpty(password)) {
            showProDialog();
            HttpUtils.setICommonResult(this);
            HttpUtils.subject_list_new(TAG, SharedpreferencesUtil.getUserName(this));
        } else {
            // No request and no progress dialog in this branch, so the lists stay empty.
            showToLoginTipDialog();
        }
    }


    @OnClick({R.id.back_tv, R.id.back_iv})
    public void OnClick(View view) {
        finish();
    }

    private void initView() {
        // Tabs are added in the same order as the fragments in getFragments, so tab position n
        // shows mFragmensts[n].
        CustomTabView.Tab tab1 = new CustomTabView.Tab().setText("开始做题")
                .setColor(getResources().getColor(R.color.textcolor_gray))
                .setCheckedColor(getResources().getColor(R.color.textcolor_blue))
                .setNormalIcon(unselectimgId[0]).setPressedIcon(selectimgId[0]);
        mCustomTabView.addTab(tab1);

        CustomTabView.Tab tab2 = new CustomTabView.Tab().setText("做题记录")
                .setColor(getResources().getColor(R.color.textcolor_gray))
                .setCheckedColor(getResources().getColor(R.color.textcolor_blue))
                .setNormalIcon(unselectimgId[1]).setPressedIcon(selectimgId[1]);
        mCustomTabView.addTab(tab2);

        CustomTabView.Tab tab3 = new CustomTabView.Tab().setText("错题中心")
                .setColor(getResources().getColor(R.color.textcolor_gray))
                .setCheckedColor(getResources().getColor(R.color.textcolor_blue))
                .setNormalIcon(unselectimgId[2]).setPressedIcon(selectimgId[2]);
        mCustomTabView.addTab(tab3);

        CustomTabView.Tab tab4 = new CustomTabView.Tab().setText("收藏夹")
                .setColor(getResources().getColor(R.color.textcolor_gray))
                .setCheckedColor(getResources().getColor(R.color.textcolor_blue))
                .setNormalIcon(unselectimgId[3]).setPressedIcon(selectimgId[3]);
        mCustomTabView.addTab(tab4);

        mCustomTabView.setOnTabCheckListener(this);
        mCustomTabView.setCurrentItem(0);
    }

    public Fragment[] getFragments() {
        if (null == mFragmensts) {
            mFragmensts = new Fragment[4];
            mFragmensts[0] = BeginExerciseFragment.newInstance();//开始做题
            mFragmensts[1] = TestRecordFragment.newInstance();//做题记录
            mFragmensts[2] = ErrorFragment.newInstance();//错题中心
            mFragmensts[3] = FavoriteFragment.newInstance();//收藏夹
        }
        return mFragmensts;
    }

    /**
     * Positions outside 0 to 3 leave fragment null and start no transaction; replace swaps out
     * whatever the container held before.
     */
    @Override
    public void onTabSelected(View v, int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = mFragmensts[0];
                break;
            case 1:
                fragment = mFragmensts[1];
                break;
            case 2:
                fragment = mFragmensts[2];
                break;
            case 3:
                fragment = mFragmensts[3];
                break;
        }
        if (null != fragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.subject_container, fragment).commit();
        }
    }

    @Override
    public void getCommonResult(String tag, CommonResult result) {
        // Any tag that contains "SubjectActivity" is handled, not only an exact match.
        if (tag.contains(TAG)) {
            if (result != null) {
                String handleStatus=result.getCode();
                String comment = result.getData();
                String tiku=result.getData1();
                // Only code "1" updates state; data1 carries the tiku list JSON and data carries
                // the group list JSON.
                if("1".equals(handleStatus)) {
                    Gson gson = new Gson();
                    tikutypeBeanList = gson.fromJson(tiku,new TypeToken<List<TikutypeBean>>(){}.getType());
                    grouptypeBeanList = gson.fromJson(comment, new TypeToken<List<GrouptypeBean>>() {
                    }.getType());

                    List<String> groupnameList = new ArrayList<>();
                    for (GrouptypeBean bean : grouptypeBeanList) {
                        groupnameList.add(bean.getGroupname());
                    }
                    spinner.setItems(groupnameList);
                    // For example, with a saved index of 3 and 2 groups the index becomes 0 before
                    // it is selected.
                    if (spinnerPosition >= groupnameList.size()) {
                        spinnerPosition = 0;
                    }
                    spinner.setSelectedIndex(spinnerPosition);
                    // Data is forwarded only when both lists are non-empty; onClickSpinner follows
                    // so the callback also learns the initial selection.
                    if(callBack!=null && tikutypeBeanList.size()>0 && grouptypeBeanList.size()>0){
                        callBack.getSpinnerData(tikutypeBeanList,grouptypeBeanList);
                        callBack.onClickSpinner(spinnerPosition);
                    }

                }

            }
        }
        // Runs for every tag and result, so the dialog also closes after a failure code or a null
        // result.
        dismissProDialog();
    }
}
