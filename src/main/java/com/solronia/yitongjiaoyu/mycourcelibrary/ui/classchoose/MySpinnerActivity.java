/*
 * Lets a logged-in user pick a course group and a subgroup from two spinners, lists the matching
 * course items, and opens the video player for a tapped item. Every server call goes through
 * HttpUtils with this activity as the result callback, and getCommonResult routes each reply by
 * the flag string its request was tagged with. The requests chain: the group list triggers the
 * subgroup list, which triggers the third-level list, which sends one request per third-level
 * entry and merges the replies before the list is redrawn. The selected indices sp and sp1 and the
 * shared beans are read across these callbacks, so each reply expects the lists it indexes to have
 * been filled by an earlier reply.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.classchoose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourse.bean.CoursegrouptypeBean;
import com.solronia.yitongjiaoyu.mycourse.bean.LessionlistBean;
import com.solronia.yitongjiaoyu.mycourse.bean.SubjectBean;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.AliPlayActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives HTTP results and back-button clicks itself. Before every request it registers itself
 * again with HttpUtils.setICommonResult, so each reply arrives in getCommonResult.
 */
public class MySpinnerActivity extends BaseActivity implements HttpUtils.ICommonResult, View.OnClickListener {

    /**
     * Top-level course groups from the mycourse_list reply, indexed by sp. A successful reply
     * appends to this list and nothing here clears it.
     */
    private CoursegrouptypeBean coursegrouptypeBean = null;
    /**
     * Second-level entries for the selected group, indexed by sp1. Replaced only when a class-list
     * reply succeeds and holds at least one entry.
     */
    private CoursegrouptypeBean coursegrouptypeBean_class_list = null;
    /**
     * Third-level entries. Cleared at the start of every subject-list reply, and each entry leads
     * to one years request.
     */
    private CoursegrouptypeBean coursegrouptypeBean3 = null;

    private List<List<SubjectBean.Data>> courseList = null;
    /**
     * Rows shown in the ListView. MyAdapter holds this same list, so it is changed in place and
     * then notifyDataSetChanged is called.
     */
    private List<SubjectBean.Data> data1 = null;
    /**
     * Collects rows from all years replies until the last one arrives, then is copied into data1
     * and emptied.
     */
    private SubjectBean subjectBean1 = null;

    private ListView mycourse_list = null;

    private MyAdapter myAdapter = null;

    private Spinner spinner,spinner1;
    private ArrayAdapter<String> adapter,adapter1;
    private TextView tollbar_title;

    private View back_tv,back_iv,back_home;
    private int mycourse_list1 = 0;
    private int mycourse_list_tmp = 0;

    /**
     * years_list is the number of years requests sent for the current third-level set, and
     * years_list_tmp counts the replies received so far.
     */
    private int years_list = 0;
    private int years_list_tmp = 0;
    /**
     * sp and sp1 track the selected spinner positions. Both start at 0, so the first selection
     * callback at position 0 is ignored and the first loads come from the reply chain instead.
     */
    private int sp = 0;
    private int sp1 = 0;
    /**
     * Row tapped last. It is read again when the video-list reply arrives, to store the fourth
     * level name.
     */
    private int List_position = 0;
    /**
     * Equals the class name, so the video-list flag built from it matches the one tested in
     * getCommonResult.
     */
    private static String TAG  = MySpinnerActivity.class.getName() ;

    /**
     * Captured when a row is tapped and passed on to the player.
     */
    private String topClassid;
    private String classid;

    /**
     * Label lists behind the two spinners. The ArrayAdapters are built on these exact lists, so
     * filling them and calling notifyDataSetChanged refreshes the spinners.
     */
    private List<String> dataList = null;
    private List<String> dataList_mycourse_class_list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spinner);
        CommonUtils.setStatusBarFontIconDark(true, MySpinnerActivity.this);
        CommonUtils.setColor(MySpinnerActivity.this, CommonConfig.colorTitlebar);
        // Views, adapters and the empty beans must exist before any request is sent, because the
        // reply handlers add to them without null checks.
        initView();
        // With no stored password no request is sent and only the login prompt is shown. Otherwise
        // the progress dialog stays up until the reply chain dismisses it.
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
            showToLoginTipDialog();
        } else {
            showProDialog();
            HttpUtils.setICommonResult(this);
            // getClass().getName() gives the same prefix as MySpinnerActivity.class.getName() for
            // this class, so the reply matches the first branch of getCommonResult.
            HttpUtils.mycourse_list(getClass().getName() + "mycourse_list",
                    SharedpreferencesUtil.getUserName(this),SharedpreferencesUtil.getPassword(this));
        }
    }

    private void initView() {
        mycourse_list = (ListView) findViewById(R.id.mycourse_list);
        tollbar_title = (TextView) findViewById(R.id.tollbar_title);
        tollbar_title.setText("我的课程");
        back_tv = findViewById(R.id.back_tv);
        back_iv = findViewById(R.id.back_iv);
        back_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        back_home = findViewById(R.id.back_home);
        back_home.setOnClickListener(this);

        // Created empty here and reused for the activity's lifetime. Later handlers clear or
        // append to these lists instead of replacing them, so references held by the adapters stay
        // valid.
        coursegrouptypeBean = new CoursegrouptypeBean();
        coursegrouptypeBean.data = new ArrayList<CoursegrouptypeBean.Data>();

        coursegrouptypeBean3 = new CoursegrouptypeBean();
        coursegrouptypeBean3.data = new ArrayList<CoursegrouptypeBean.Data>();

        coursegrouptypeBean_class_list = new CoursegrouptypeBean();
        coursegrouptypeBean_class_list.data = new ArrayList<CoursegrouptypeBean.Data>();

        courseList = new ArrayList<List<SubjectBean.Data>>();
        data1 = new ArrayList<SubjectBean.Data>();

        subjectBean1 = new SubjectBean();
        subjectBean1.data = new ArrayList<SubjectBean.Data>();

        spinner = (Spinner) findViewById(R.id.spinner);
        spinner1 = (Spinner) findViewById(R.id.spinner1);

        dataList = new ArrayList<>();

        dataList_mycourse_class_list = new ArrayList<>();

        // The closed spinner uses spinner_text, and the open list uses the platform drop-down item
        // layout.
        adapter = new ArrayAdapter<>(MySpinnerActivity.this,R.layout.spinner_text,dataList);
        adapter1 = new ArrayAdapter<>(MySpinnerActivity.this,R.layout.spinner_text,dataList_mycourse_class_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner1.setAdapter(adapter1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real change triggers a reload. sp1 and spinner1 are reset to 0 first, so
                // the class-list reply loads subjects for its first entry. If setSelection(0)
                // fires spinner1's listener, it is ignored because sp1 is already 0.
                if(sp != position){
                    sp = position ;
                    sp1 = 0 ;
                    spinner1.setSelection(0);
                    showProDialog();
                    HttpUtils.setICommonResult(MySpinnerActivity.this);
                    // Asks for the second level of the chosen group, using both its grouptypeid
                    // and its id.
                    HttpUtils.mycourse_class_list(MySpinnerActivity.class.getName() + "mycourse_class_list",
                            SharedpreferencesUtil.getUserName(MySpinnerActivity.this),coursegrouptypeBean.data.get(sp).grouptypeid,coursegrouptypeBean.data.get(sp).id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-selecting the same subgroup sends nothing. A new position asks for the third
                // level of group sp and subgroup sp1.
                if(sp1 != position){
                    sp1 = position ;
                    showProDialog();
                    HttpUtils.setICommonResult(MySpinnerActivity.this);
                    // Needs coursegrouptypeBean_class_list to hold more than sp1 entries, which is
                    // true because spinner1 shows only labels copied from that list.
                    HttpUtils.mycourse_subject_list(MySpinnerActivity.class.getName() + "mycourse_subject_list",
                            SharedpreferencesUtil.getUserName(MySpinnerActivity.this),coursegrouptypeBean.data.get(sp).id,coursegrouptypeBean_class_list.data.get(sp1).id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        myAdapter = new MyAdapter(data1, this);
        mycourse_list.setAdapter(myAdapter);
        // A divider height of 0 removes the line between rows.
        mycourse_list.setDividerHeight(0);
        mycourse_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored because the video-list reply comes back asynchronously and needs to know
                // which row started it.
                List_position = position ;
                showProDialog();
                topClassid = coursegrouptypeBean.data.get(sp).id;
                // Every row in data1 comes from a years reply, where subjectid was set from the
                // row's own id. So the last two arguments of the video request carry the same
                // value.
                classid = data1.get(position).subjectid;
                HttpUtils.setICommonResult(MySpinnerActivity.this);
                HttpUtils.mycourse_video_list(MySpinnerActivity.TAG + "mycourse_video_list",
                        SharedpreferencesUtil.getUserName(MySpinnerActivity.this),coursegrouptypeBean.data.get(sp).id,
                        coursegrouptypeBean_class_list.data.get(sp1).id ,data1.get(position).id,data1.get(position).subjectid);
            }
        });

    }

    /**
     * Routes by flag through independent if blocks, one per request kind. In each block, a null
     * baseResult dismisses the dialog and shows the network-failure toast.
     */
    @Override
    public void getCommonResult(String flag, CommonResult baseResult) {
        //课程列表
        if (flag.equals(MySpinnerActivity.class.getName() + "mycourse_list")) {
            if (baseResult != null) {
                String code = baseResult.getCode();
                String data = baseResult.getData();
                // The reply is used only if it carries a macid equal to CommonUtils.getImei for
                // this device. Otherwise showHaveExitDialog(true) is shown and nothing is parsed.
                if(!TextUtils.isEmpty(baseResult.getMacid()) && baseResult.getMacid().equals(CommonUtils.getImei(this))) {
                    String message = baseResult.getMessage();
                    coursegrouptypeBean.code = code;
                    coursegrouptypeBean.message = message;
                    // Code "1" means success. Any other code dismisses the dialog and shows the
                    // server's message.
                    if (coursegrouptypeBean.code.equals("1")) {
                        JSONArray array = JSON.parseArray(data);
                        if (array != null && array.size() > 0) {
                            // Entries are appended. A second successful reply would add its groups
                            // after the existing ones, and their titles would be appended to the
                            // spinner labels too.
                            for (int i = 0; i < array.size(); i++) {
                                CoursegrouptypeBean.Data data1 = JSONObject.parseObject(array.get(i).toString(), CoursegrouptypeBean.Data.class);
                                coursegrouptypeBean.data.add(data1);
                            }
                            mycourse_list1 = coursegrouptypeBean.data.size();
                            for (CoursegrouptypeBean.Data data1 : coursegrouptypeBean.data) {
                                // Labels are added in the same order as the data, so a spinner
                                // position is also the index into coursegrouptypeBean.data.
                                dataList.add(data1.title);
                            }
                            HttpUtils.setICommonResult(MySpinnerActivity.this);
                            // Chains straight into the second-level request for group sp, which is
                            // 0 on first load.
                            HttpUtils.mycourse_class_list(MySpinnerActivity.class.getName() + "mycourse_class_list",
                                    SharedpreferencesUtil.getUserName(MySpinnerActivity.this),coursegrouptypeBean.data.get(sp).grouptypeid,coursegrouptypeBean.data.get(sp).id);
                            adapter.notifyDataSetChanged();
                            dismissProDialog();
                        } else {
                            dismissProDialog();
                        }
                    } else {
                        dismissProDialog();
                        showToast(coursegrouptypeBean.message);
                    }
                }else{
                    showHaveExitDialog(true);
                }
            } else {
                dismissProDialog();
                showToast("请求失败,服务器或网络异常");
            }
        }

        // 二级标题列表，显示到spinner1
        if (flag.equals(MySpinnerActivity.class.getName() + "mycourse_class_list")) {
            if (baseResult != null) {
                // Parsing goes into a temporary bean, so the shared list and spinner1's labels
                // change only when the reply succeeds with at least one entry. A failed or empty
                // reply leaves the previous subgroups in place.
                CoursegrouptypeBean coursegrouptypeBean2 = new CoursegrouptypeBean();
                coursegrouptypeBean2.data = new ArrayList<CoursegrouptypeBean.Data>();
                String code = baseResult.getCode();
                String data = baseResult.getData();
                String message = baseResult.getMessage();
                coursegrouptypeBean2.code = code;
                coursegrouptypeBean2.message = message;
                if (coursegrouptypeBean2.code.equals("1")) {
                    JSONArray array = JSON.parseArray(data);
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            CoursegrouptypeBean.Data data1 = JSONObject.parseObject(array.get(i).toString(), CoursegrouptypeBean.Data.class);
                            coursegrouptypeBean2.data.add(data1);
                        }
                        coursegrouptypeBean_class_list.data.clear();
                        coursegrouptypeBean_class_list.data.addAll(coursegrouptypeBean2.data);

                        dataList_mycourse_class_list.clear();
                        for (CoursegrouptypeBean.Data data1 : coursegrouptypeBean2.data){
                            dataList_mycourse_class_list.add(data1.title);
                        }

                        HttpUtils.setICommonResult(MySpinnerActivity.this);
                        // Uses entry sp1 of the fresh list. For example, choosing the third group
                        // sets sp to 2 and sp1 to 0, so subjects are requested for group 2 and its
                        // first subgroup.
                        HttpUtils.mycourse_subject_list(MySpinnerActivity.class.getName() + "mycourse_subject_list",
                                SharedpreferencesUtil.getUserName(MySpinnerActivity.this),coursegrouptypeBean.data.get(sp).id,coursegrouptypeBean2.data.get(sp1).id);

                        adapter1.notifyDataSetChanged();
                        dismissProDialog();

                    } else {
                        dismissProDialog();
                    }
                } else {
                    dismissProDialog();
                    showToast(coursegrouptypeBean2.message);
                }
            } else {
                dismissProDialog();
                showToast("请求失败,服务器或网络异常");
            }
        }

        // 三级标题列表，每一项再查询一次年级列表
        if (flag.equals(MySpinnerActivity.class.getName() + "mycourse_subject_list")) {
            if (baseResult != null) {
                String code = baseResult.getCode();
                String data = baseResult.getData();
                String message = baseResult.getMessage();
                // Cleared before the code check, so a failed or empty reply leaves the list empty
                // and reaches the clearing branch further down.
                coursegrouptypeBean3.data.clear();
                coursegrouptypeBean3.code = code;
                coursegrouptypeBean3.message = message;
                if (coursegrouptypeBean3.code.equals("1")) {
                    JSONArray array = JSON.parseArray(data);
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            CoursegrouptypeBean.Data data1 = JSONObject.parseObject(array.get(i).toString(), CoursegrouptypeBean.Data.class);
                            coursegrouptypeBean3.data.add(data1);
                        }
                        years_list = coursegrouptypeBean3.data.size();
                        // If the group or subgroup list is empty, the handler returns here without
                        // sending requests or dismissing the dialog.
                        if(years_list == 0 || coursegrouptypeBean.data.size() == 0
                                || coursegrouptypeBean_class_list.data.size() == 0){
                            return;
                        }
                        // Sends one request per third-level entry, all with the same flag. With
                        // three entries, three requests go out and the list is redrawn only after
                        // the third reply is counted.
                        for (int i = 0; i < years_list; i++) {
                            HttpUtils.setICommonResult(MySpinnerActivity.this);
                            HttpUtils.mycourse_years_list(MySpinnerActivity.class.getName() + "mycourse_years_list",
                                    SharedpreferencesUtil.getUserName(MySpinnerActivity.this),coursegrouptypeBean.data.get(sp).id,
                                    coursegrouptypeBean_class_list.data.get(sp1).id,coursegrouptypeBean3.data.get(i).id);
                        }
                    }
                }
                // Reached when the code is not "1" or the array is empty. The row list is emptied
                // and redrawn without a toast.
                if (coursegrouptypeBean3.data.isEmpty()) {
                    data1.clear();
                    myAdapter.notifyDataSetChanged();
                    dismissProDialog();
                }
            } else {
                dismissProDialog();
                showToast("请求失败,服务器或网络异常");
            }
        }

        // 根据年级查询得到的list ， 这个list 用于刷新 myAdapter
        if (flag.equals(MySpinnerActivity.class.getName() + "mycourse_years_list")) {
            if (baseResult != null) {
                SubjectBean subjectBean2 = new SubjectBean();
                subjectBean2.data = new ArrayList<SubjectBean.Data>();
                String code = baseResult.getCode();
                String data = baseResult.getData();
                String message = baseResult.getMessage();
                subjectBean2.code = code;
                subjectBean2.message = message;
                if (code.equals("1")) {
                    JSONArray array = JSON.parseArray(data);
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            SubjectBean.Data data1 = JSONObject.parseObject(array.get(i).toString(), SubjectBean.Data.class);
                            // The row's own id and title are copied into subjectid and
                            // subjectname. The tap handler later sends subjectid as the class id.
                            data1.subjectid = data1.id ;
                            data1.subjectname = data1.title ;
                            subjectBean2.data.add(data1);
                        }
                        // Rows are appended in reply arrival order, so the final list order
                        // follows when replies arrive, not the order the requests were sent.
                        subjectBean1.data.addAll(subjectBean2.data);
                    }
                }
                // Every non-null reply is counted, including failed codes, so one failed request
                // does not hold the list back. A null reply is not counted, so the list is not
                // redrawn for that round.
                years_list_tmp++ ;
                // 所有年级的结果都返回后再刷新列表
                if (years_list_tmp == years_list) {
                    // The counter is reset and the collector emptied after the copy, so the next
                    // round of requests starts from zero.
                    years_list_tmp = 0;
                    data1.clear();
                    data1.addAll(subjectBean1.data);
                    subjectBean1.data.clear();
                    // 刷新列表 就用myAdapter刷新 数据是data1
                    myAdapter.notifyDataSetChanged();
                    dismissProDialog();
                }
            } else {
                dismissProDialog();
                showToast("请求失败,服务器或网络异常");
            }
        }
        //课程视频列表 (有多个课程视频)
        if (flag.equals(MySpinnerActivity.class.getName() + "mycourse_video_list")) {
            if (baseResult != null) {
                LessionlistBean lessionlistBean = new LessionlistBean();
                // Empty arrays are the defaults when the reply fails or has no items.
                String[] playVideoIds = {};
                String[] playVideoUid = {};
                String[] playVideoJiangyiurls = {};
                String[] playVideoTitles = {};
                String code = baseResult.getCode();
                String data = baseResult.getData();
                String message = baseResult.getMessage();
                lessionlistBean.code = code;
                lessionlistBean.message = message;
                if (lessionlistBean.code.equals("1")) {
                    JSONArray array = JSON.parseArray(data);
                    if (array != null && array.size() > 0) {
                        // Four parallel arrays share index i with lessionlistBean.data, so
                        // position k in each one describes the same video.
                        playVideoIds = new String[array.size()];
                        playVideoUid = new String[array.size()];
                        playVideoTitles = new String[array.size()];
                        playVideoJiangyiurls = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            LessionlistBean.Data data1 = JSONObject.parseObject(array.get(i).toString(), LessionlistBean.Data.class);
                            // uid is given the vid value, and the vid array is what the player
                            // receives as videoIds.
                            data1.uid = data1.vid ;
                            playVideoIds[i] = data1.id;
                            playVideoUid[i] = data1.vid ;
                            playVideoTitles[i] = data1.title;
                            playVideoJiangyiurls[i] = data1.jiangyiurl;
                            lessionlistBean.data.add(data1);
                        }
                    }
                    // With nothing to play, the dialog is closed and no player is opened.
                    if (lessionlistBean.data.isEmpty()) {
                        dismissProDialog();
                        return;
                    }
                    // Stores the names of the four levels: the group title, the subgroup label at
                    // sp1, the title of the first third-level entry (always index 0, whatever
                    // entry the row came from), and the title of the tapped row.
                    SharedpreferencesUtil.saveLevelName1(MySpinnerActivity.this,coursegrouptypeBean.data.get(sp).title);
                    SharedpreferencesUtil.saveLevelName2(MySpinnerActivity.this,dataList_mycourse_class_list.get(sp1));
                    SharedpreferencesUtil.saveLevelName3(MySpinnerActivity.this,coursegrouptypeBean3.data.get(0).title);
                    SharedpreferencesUtil.saveLevelName4(MySpinnerActivity.this,data1.get(List_position).title);

                    // The originals are reassigned above, so they are not effectively final and
                    // the anonymous callback cannot capture them. These final copies can be
                    // captured.
                    final String[] finalPlayVideoIds = playVideoIds;
                    final String[] finalPlayVideoUid = playVideoUid;
                    final String[] finalPlayVideoJiangyiurls = playVideoJiangyiurls;
                    final String[] finalPlayVideoTitles = playVideoTitles;
                    // Fetches temporary credentials first. The player opens only from the success
                    // callback.
                    new StsAuth().getSts(new StsAuth.StsAuthInterface() {
                        @Override
                        public void stsSuccess(String accessKeyId, String accessKeySecret, String securityToken) {
                            dismissProDialog();
                            // Credentials go into static PlayParameter fields, not the intent, so
                            // they are available process-wide once set.
                            PlayParameter.PLAY_PARAM_AK_ID = accessKeyId;
                            PlayParameter.PLAY_PARAM_AK_SECRE = accessKeySecret;
                            PlayParameter.PLAY_PARAM_SCU_TOKEN = securityToken;

                            Intent intent = new Intent(MySpinnerActivity.this,AliPlayActivity.class);
                            // Playback starts at the first video: its vid and title, with
                            // curVideoId 0.
                            intent.putExtra("videoId",lessionlistBean.data.get(0).vid);
                            intent.putExtra("curVideoId",0);
                            intent.putExtra("title",lessionlistBean.data.get(0).title);
                            intent.putExtra("defaultDefinition",10);
                            // videoIds carries the vid values and Ids carries the lesson ids, both
                            // in the same order as datas.
                            intent.putExtra("videoIds", finalPlayVideoUid);
                            intent.putExtra("datas", lessionlistBean);
                            intent.putExtra("jiangyiurls", finalPlayVideoJiangyiurls);
                            intent.putExtra("titles", finalPlayVideoTitles);
                            intent.putExtra("Ids", finalPlayVideoIds);

                            intent.putExtra("localplay", false);
                            intent.putExtra("type", "vidsts");

                            intent.putExtra("from", 1);

                            intent.putExtra("topClassid",topClassid);
                            intent.putExtra("classid",classid);

                            MySpinnerActivity.this.startActivity(intent);
                        }

                        @Override
                        public void stsFailed(String msg) {
                            // A credential failure closes the dialog and shows the generic
                            // network-failure toast.
                            dismissProDialog();
                            showToast("请求失败,服务器或网络异常");
                        }
                    });

                } else {
                    // A non-"1" code shows the server message instead of opening the player.
                    dismissProDialog();
                    showToast(lessionlistBean.message);
                }
            } else {
                dismissProDialog();
                showToast("请求失败,服务器或网络异常");
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Both back controls just close this screen.
        if (v.getId() == R.id.back_iv || v.getId() == R.id.back_tv) {
            finish();
        } else if (v.getId() == R.id.back_home) {
            // Home sends a local broadcast with the BACKHOME action and does not close this
            // activity itself.
            LocalBroadcastManager.getInstance(MySpinnerActivity.this).sendBroadcast(new Intent(BACKHOME));
        }
    }

    /**
     * Shows the title of each row in the course list, recycling row views through a ViewHolder.
     */
    private class MyAdapter extends BaseAdapter {
        private List<SubjectBean.Data> mBeans = new ArrayList<SubjectBean.Data>();
        private LayoutInflater inflater = null;

        public MyAdapter(List<SubjectBean.Data> mBeans, Context context) {
            // Keeps the caller's list by reference in place of the field's initial empty list, so
            // changes to data1 appear after notifyDataSetChanged.
            this.mBeans = mBeans;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mBeans != null ? mBeans.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A layout is inflated only when no recycled view is offered. The holder stored in the
            // tag saves the findViewById lookup when a view is reused.
            if (null == convertView) {
                // Inflated with a null parent.
                convertView = inflater.inflate(R.layout.question_list_item, null);
                holder = new ViewHolder();
                holder.titlle = (TextView) convertView.findViewById(R.id.tittle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.titlle.setText(mBeans.get(position).title);

            return convertView;
        }

        /**
         * Caches the row's title view so recycled rows do not have to look it up again.
         */
        private class ViewHolder {
            TextView titlle;
            ImageView iv;
        }

    }

}
