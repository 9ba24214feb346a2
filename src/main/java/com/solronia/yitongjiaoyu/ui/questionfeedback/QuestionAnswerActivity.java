/*
 * Shows class groups in one list and the subjects of the selected group in another, and opens
 * QuestionEditActivity for a tapped subject. onCreate binds the views and sets a SimpleAdapter
 * over a list of maps on each ListView. If a password is stored it requests the classes; otherwise
 * it shows a login prompt. getCommonResult handles responses by tag: tag "1" fills the class lists
 * and then requests the subjects of the first class, and tag "2" replaces the subject lists and
 * stores myscore.
 */
package com.solronia.yitongjiaoyu.ui.questionfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.SubjectListBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAnswerActivity extends BaseActivity implements HttpUtils.ICommonResult {

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    @BindView(R.id.class_list)
    ListView class_list;
    @BindView(R.id.subject_list)
    ListView subject_list;

    /**
     * Score from the latest subject response, passed to the edit screen; it stays 0 until a
     * response arrives.
     */
    private int myscore;
    /**
     * classBeans and classList grow together, one entry per class, so row i of class_list maps to
     * classBeans.get(i). subBeans and subList are paired the same way.
     */
    private List<SubjectListBean>classBeans = new ArrayList<>();
    private List<SubjectListBean>subBeans = new ArrayList<>();
    private ArrayList<Map<String, String>>classList = new ArrayList<Map<String, String>>();
    private ArrayList<Map<String,String>>subList = new ArrayList<Map<String,String>>();
    private SimpleAdapter subAdapter = null;
    private SimpleAdapter classAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        ButterKnife.bind(this);
        tollbar_title.setText( "我的答疑板");
        myscore = 0;

        // Both adapters show each map's "tittle" value in the row's R.id.tittle view. They hold
        // these lists, so any change needs notifyDataSetChanged to appear.
        subAdapter=new SimpleAdapter(this, subList, R.layout.question_list_item, new String[]{"tittle"}, new int[]{R.id.tittle});
        classAdapter=new SimpleAdapter(this, classList, R.layout.question_list_simple_item, new String[]{"tittle"}, new int[]{R.id.tittle});
        class_list.setDividerHeight(0);
        subject_list.setDividerHeight(0);
        subject_list.setAdapter(subAdapter);
        class_list.setAdapter(classAdapter);
        subject_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(QuestionAnswerActivity.this, QuestionEditActivity.class);
                // The row position indexes subBeans directly, which relies on subBeans and subList
                // being refilled together.
                intent.putExtra("subjectid", subBeans.get(position).getGroupid());
                intent.putExtra("myscore", myscore);
                startActivity(intent);
            }
        });
        class_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // For the tapped class, requests its subjects with the "2" tag, so the response
                // replaces the subject list.
                if (classList.size() > 0) {
                    showProDialog();
                    // Registers this activity to receive the response, which arrives in
                    // getCommonResult with the tag given here.
                    HttpUtils.setICommonResult(QuestionAnswerActivity.this);
                    HttpUtils.question_sub(QuestionAnswerActivity.this.getClass().getName() + "2", SharedpreferencesUtil.getUserName(QuestionAnswerActivity.this), classBeans.get(position).getGroupid());
                }
            }
        });
        // A stored password is treated as logged in. The user name and password are sent to fetch
        // the classes.
        if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
            showProDialog();
            HttpUtils.setICommonResult(this);
            HttpUtils.question_class(getClass().getName() + "1", SharedpreferencesUtil.getUserName(this), SharedpreferencesUtil.getPassword(this));
        } else {
            showToLoginTipDialog();
        }
    }

    @OnClick({R.id.back_tv, R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Tags are the class name plus "1" or "2". A response with any other tag returns here
        // without touching the progress dialog.
        if (!requestTag.contains(getClass().getName())) {
            return;
        }
        if (commonResult != null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            commonResult.getMessage();
            // Only code "1" is processed. Other codes and a null result go straight to dismissing
            // the dialog.
            if (code.equals("1")) {
                if (requestTag.equals(getClass().getName() + "1")) {
                    try {
                        // Classes arrive as an array of objects with groupid and groupname. Each
                        // response appends to the existing entries without clearing them.
                        JSONArray jsonArray = JSONArray.parseArray(data);
                        for(int i=0;i<jsonArray.size();i++){
                            SubjectListBean subjectListBean=new SubjectListBean();
                            subjectListBean.setGroupid(jsonArray.getJSONObject(i).getString("groupid"));
                            subjectListBean.setGroupname(jsonArray.getJSONObject(i).getString("groupname"));
                            classBeans.add(subjectListBean);
                            Map<String,String> map = new HashMap<String,String>();
                            map.put("tittle", subjectListBean.getGroupname());
                            classList.add(map);
                            }
                        classAdapter.notifyDataSetChanged();
                        // Loads the subjects of the first class automatically. For example, with
                        // classes [A, B] the subject list shows A's subjects until B is tapped.
                        // The dialog is dismissed at the end of this call while this second
                        // request is still pending.
                        if (classList.size() > 0) {
                            HttpUtils.setICommonResult(this);
                            HttpUtils.question_sub(getClass().getName() + "2", SharedpreferencesUtil.getUserName(this), classBeans.get(0).getGroupid());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestTag.equals(getClass().getName() + "2")) {
                    // Subject data is used only when the response's macid is non-empty and equals
                    // this device's IMEI; otherwise showHaveExitDialog(true) runs.
                    if (!TextUtils.isEmpty(commonResult.getMacid()) && commonResult.getMacid().equals(CommonUtils.getImei(this))) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            // Expects an object with an integer myscore and the subject array
                            // under key "0". A missing myscore unboxes null and throws, and the
                            // catch below handles it.
                            myscore = jsonObject.getInteger("myscore");
                            JSONArray jsonArray = jsonObject.getJSONArray("0");

                            // Old subjects are cleared so the list shows only the selected class.
                            // Each entry's subid and subtitle then fill a bean's groupid and
                            // groupname.
                            if(subBeans.size()>0){
                                subBeans.clear();
                                subList.clear();
                            }
                                for(int i=0;i<jsonArray.size();i++){
                                    SubjectListBean subjectListBean=new SubjectListBean();
                                    subjectListBean.setGroupid(jsonArray.getJSONObject(i).getString("subid"));
                                    subjectListBean.setGroupname(jsonArray.getJSONObject(i).getString("subtitle"));
                                    subBeans.add(subjectListBean);
                                    Map<String,String> map = new HashMap<String,String>();
                                    map.put("tittle", subjectListBean.getGroupname());
                                    subList.add(map);
                                }
                            subAdapter.notifyDataSetChanged();                    
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showHaveExitDialog(true);
                    }
                }
            }
        }
        // Runs for every result whose tag matches this class, whether or not it succeeded.
        dismissProDialog();
    }
}
