/*
 * Shows the user's video study history fetched from the server, and replays a chosen video.
 * Requests go through HttpUtils with a tag, and getCoomonResult routes each reply by that tag. The
 * history reply fills the RecyclerView, and swipe-to-refresh and onResume fetch it again. Tapping
 * a card stores that record's ids in fields, saves three level names to preferences and requests
 * the course's video list. When that reply arrives, the list is flattened into parallel arrays,
 * STS credentials are fetched into PlayParameter's static fields, and AliPlayActivity is started.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.studyhistory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayerview.constants.PlayParameter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourcelibrary.bean.AliPlayerBean;
import com.solronia.yitongjiaoyu.mycourcelibrary.bean.StudyBean;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.AliPlayActivity;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.StsAuth;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史视频学习
 */

public class HistoryOfVideoStudy extends BaseActivity implements HttpUtils.ICommonResult, View.OnClickListener {

    /**
     * The plain class name tags the history request and TAG + "video" tags the playlist request,
     * which is how getCoomonResult tells the two replies apart.
     */
    private static final String TAG = HistoryOfVideoStudy.class.getName();
    private ImageView backIv;
    private TextView backTv;
    private TextView tollbarTitle;
    /**
     * Starts empty so the adapter reports zero items before the first reply; each successful
     * history reply replaces it with a new list.
     */
    private List<StudyBean> studyBeanList = new ArrayList<>();
    String userName;
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * currvid through percent are written by a card tap and read later in getCoomonResult and the
     * STS callback, so they always describe the most recent tap.
     */
    private String currvid;
    private String currtitle;
    private String topClassid;
    private String classTypeid;
    private String subjectid;
    private String classid;
    private String percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_video_study2);
        //更改状态栏颜色，字体颜色不做更改
        CommonUtils.setStatusBarFontIconDark(true, this);//true黑色，false白色
        //如果把字体色改白色的话就不要加以下这行，更改状态栏颜色，字体颜色不做更改
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        backIv = (ImageView) findViewById(R.id.back_iv);
        backTv = (TextView) findViewById(R.id.back_tv);
        backIv.setOnClickListener(this);
        backTv.setOnClickListener(this);
        tollbarTitle = (TextView) findViewById(R.id.tollbar_title);
        tollbarTitle.setText("视频学习记录");
        initView();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.RED);
        // 设置为true,使刷新图标显示在屏幕上
        swipeRefreshLayout.setRefreshing(true);
        initData();
        // 设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 在这里执行刷新数据的操作
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example coming back from the player, so the
        // history and its progress figures are fetched again with the spinner showing.
        swipeRefreshLayout.setRefreshing(true);
        initData();
    }

    private void initData() {
        //获取个人学习情况
        userName = SharedpreferencesUtil.getUserName(this);
        // No request is made when no user name is stored.
        if (!TextUtils.isEmpty(userName)) {
            // The listener is registered before each request so that the reply reaches
            // getCoomonResult in this activity.
            HttpUtils.setICommonResult(this);
            HttpUtils.getStudyState(TAG, userName, "", "");
        }
    }

    @Override
    public void getCoomonResult(String tag, CommonResult commonResult) {
        // A null result is dropped before any tag check.
        if (commonResult == null) {
            return;
        }
        String code = commonResult.getCode();
        String data = commonResult.getData();
        if (TAG.equals(tag)) {
            // The spinner is cleared for every history reply.
            swipeRefreshLayout.setRefreshing(false);
            // Only code "1" counts as success; any other code leaves the current list on screen.
            if ("1".equals(code)) {
                if (!TextUtils.isEmpty(data)) {
                    // The field is reassigned, and the adapter reads it on every call, so
                    // notifying is enough to show the new rows.
                    studyBeanList = new Gson().fromJson(data, new TypeToken<List<StudyBean>>() {
                    }.getType());
                    adapter.notifyDataSetChanged();
                }
            }
        } else if ((TAG + "video").equals(tag)) {
            if ("1".equals(code)) {
                String aliVideoBeanStr = data;
                if (!TextUtils.isEmpty(aliVideoBeanStr)) {
                    List<AliPlayerBean> aliPlayList = new ArrayList<>();
                    //解析json
                    aliPlayList = new Gson().fromJson(aliVideoBeanStr, new TypeToken<List<AliPlayerBean>>() {
                    }.getType());
                    // An empty playlist ends here and nothing is launched.
                    if (aliPlayList.size() == 0) {
                        return;
                    }
                    //将数据组装并播放
                    String[] videoIds = new String[aliPlayList.size()];
                    String[] jiangyiurls = new String[aliPlayList.size()];
                    String[] titles = new String[aliPlayList.size()];
                    String[] Ids = new String[aliPlayList.size()];
                    // Position of the tapped video in the playlist; it stays 0 when no getVid
                    // matches currvid, and the last match wins. Example: if currvid equals the vid
                    // of the third of five entries, curVideoId becomes 2.
                    int curVideoId = 0;
                    for (int i = 0; i < aliPlayList.size(); i++) {
                        if (aliPlayList.get(i).getVid().equals(currvid)) {
                            curVideoId = i;
                        }
                        // Playback ids come from getVidold, while the match above compares getVid.
                        videoIds[i] = aliPlayList.get(i).getVidold();
                        jiangyiurls[i] = aliPlayList.get(i).getJiangyiurl();
                        titles[i] = aliPlayList.get(i).getTitle();
                        Ids[i] = aliPlayList.get(i).getId();
                    }
                    // Effectively final copy of curVideoId, so the anonymous callback can capture
                    // it.
                    int finalCurVideoId = curVideoId;
                    StsAuth.getSts(new StsAuth.StsAuthInterface() {
                        @Override
                        public void stsSuccess(String stsAccessKeyId, String stsSecretKeyId, String stsToken) {
                            // The credentials go into static fields before the player starts, and
                            // the player reads them from there, not from the intent.
                            PlayParameter.PLAY_PARAM_AK_ID = stsAccessKeyId;
                            PlayParameter.PLAY_PARAM_AK_SECRE = stsSecretKeyId;
                            PlayParameter.PLAY_PARAM_SCU_TOKEN = stsToken;
                            Intent intent = new Intent(HistoryOfVideoStudy.this, AliPlayActivity.class);
                            intent.putExtra("videoId", currvid);
                            intent.putExtra("curVideoId", finalCurVideoId);
                            intent.putExtra("title", currtitle);
                            intent.putExtra("defaultDefinition", 10);
                            intent.putExtra("videoIds", videoIds);
                            intent.putExtra("jiangyiurls", jiangyiurls);
                            intent.putExtra("titles", titles);
                            intent.putExtra("Ids", Ids);
                            intent.putExtra("localplay", false);
                            intent.putExtra("type", "vidsts");
                            intent.putExtra("from", 1);
                            intent.putExtra("topClassid", topClassid);
                            intent.putExtra("classid", classid);
                            // "length" carries the tapped record's played length string, not the
                            // video's total duration.
                            intent.putExtra("length", percent);
                            startActivity(intent);
                        }

                        // If the credential request fails, the tap's progress dialog closes and
                        // the failure is shown.
                        @Override
                        public void stsFailed() {
                            dismissProDialog();
                            showToast("网络或者服务器错误");
                        }
                    });
                }
            }
        }

    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // initView runs before initData in onCreate, so adapter exists by the time any history
        // reply calls notifyDataSetChanged.
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv || v.getId() == R.id.back_tv) {
            finish();
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching keeps the item's layout params for
            // the RecyclerView to add it.
            View view = LayoutInflater.from(HistoryOfVideoStudy.this).inflate(R.layout.adapter_item_video_study, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, final int position) {
            holder.title.setText("标题：" + studyBeanList.get(position).getTitle());
            holder.time.setText("时间：" + studyBeanList.get(position).getLogdate());
            holder.num.setText("次数：" + studyBeanList.get(position).getTimenum());
            try {
                String length = studyBeanList.get(position).getTimelength();
                // Played length is read as whole seconds, and the total length as "H:M:S".
                // Example: a total of "00:10:00" gives 600 seconds; a played length of "150" gives
                // 150*100/600 = 25, shown as "25.00%".
                float playLength = Integer.parseInt(studyBeanList.get(position).getPlaylength());
                String[] split = length.split(":");
                float second = Integer.parseInt(split[0]) * 60 * 60 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String format = decimalFormat.format(playLength * 100 / second);
                holder.percent.setText("进度：" + format + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress dialog opened here is closed by stsFailed.
                    showProDialog();
                    currvid = studyBeanList.get(position).getCcvid();
                    currtitle = studyBeanList.get(position).getTitle();
                    String topName = studyBeanList.get(position).getTopname();
                    String clatypeName = studyBeanList.get(position).getClatypename();
                    String claname = studyBeanList.get(position).getClaname();
                    topClassid = studyBeanList.get(position).getTopclassid();
                    classTypeid = studyBeanList.get(position).getClasstypeid();
                    subjectid = studyBeanList.get(position).getSubjectid();
                    classid = studyBeanList.get(position).getClassid();
                    percent = studyBeanList.get(position).getPlaylength();
                    // Level names 1, 2 and 4 are saved to preferences from the tapped record.
                    SharedpreferencesUtil.saveLevelName1(HistoryOfVideoStudy.this, topName);
                    SharedpreferencesUtil.saveLevelName2(HistoryOfVideoStudy.this, clatypeName);
                    SharedpreferencesUtil.saveLevelName4(HistoryOfVideoStudy.this, claname);
                    //重新请求内容，并播放
                    HttpUtils.setICommonResult(HistoryOfVideoStudy.this);
                    // The reply carries TAG + "video", so it is handled by the playlist branch of
                    // getCoomonResult, which uses the fields just set.
                    HttpUtils.mycourse_video_list(TAG + "video", userName, topClassid, classTypeid, subjectid, classid);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the current field, so it reflects a list swapped in by getCoomonResult.
            return studyBeanList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public TextView num;
            public TextView time;
            public TextView percent;
            public CardView cardView;

            /**
             * Child views are looked up once per holder and reused on every bind.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                time = (TextView) itemView.findViewById(R.id.time);
                percent = (TextView) itemView.findViewById(R.id.percent);
                num = (TextView) itemView.findViewById(R.id.num);
                cardView = (CardView) itemView.findViewById(R.id.card_view);

            }
        }
    }

}
