/*
 * Shows the signed-in user's video study history as a paged list and opens the player for a tapped
 * entry. onResume and pull-to-refresh both clear the list, reset to page 0 and call getData, which
 * registers this activity as the HttpUtils result listener and asks for 20 rows. getCommonResult
 * takes replies tagged TAG, reads the total page count from data1, and appends the rows from data.
 * Scrolling to the end asks for the next page, with isLoading keeping it to one request at a time.
 * Tapping a row copies its ids into activity fields, which StsPlayListener reads once STS
 * credentials arrive.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.studyhistory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.bean.AliPlayerBean;
import com.solronia.yitongjiaoyu.mycourse.bean.StudyBean;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each HttpUtils reply arrives in getCommonResult, so requests are told apart only by their tag
 * string.
 */
public class HistoryOfVideoStudy extends BaseActivity implements HttpUtils.ICommonResult, View.OnClickListener {
    private TextView tollbarTitle;
    private static final String TAG = HistoryOfVideoStudy.class.getName();
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * Backs the adapter and is filled only by getCommonResult. It is cleared on every reload and
     * grows by one page per reply.
     */
    private List<StudyBean> studyBeanList = new ArrayList<>();
    private ImageView backIv;
    private TextView backTv;

    /**
     * totalPage comes from the reply's alllength, and currentPage is the last page index asked
     * for, starting at 0. Together they decide whether more pages are loaded and whether the
     * footer spinner is shown.
     */
    private int totalPage;
    private int currentPage;
    private boolean isLoading;
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Package-private so StsPlayListener, in the same package, can read the ids of the tapped row.
     */
    String userName;

    /**
     * currvid is set on tap, and the video branch of getCommonResult matches it against each
     * bean's vid.
     */
    private String currvid,currtitle;
    String topClassid,subjectid,classTypeid,classid,percent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_video_study2);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this,CommonConfig.colorTitlebar);

        backIv = findViewById(R.id.back_iv);
        backTv = findViewById(R.id.back_tv);
        backIv.setOnClickListener(this);
        backTv.setOnClickListener(this);

        tollbarTitle = findViewById(R.id.toolbar_title);
        tollbarTitle.setText("视频学习记录");
        initView();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.RED);
        // Pull-to-refresh does the same full reset as onResume: clear, notify, back to page 0,
        // then fetch the first 20 rows.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            studyBeanList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 0;
            swipeRefreshLayout.setRefreshing(true);
            getData("0", "20");

        });
    }

    /**
     * Runs on first show and on every return to this screen, such as after the player closes, so
     * progress figures are reloaded from scratch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        studyBeanList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 0;
        swipeRefreshLayout.setRefreshing(true);
        getData("0", "20");
    }

    /**
     * If no user name is stored, no request is sent at all. Otherwise the listener is set again
     * before each call, because HttpUtils sends replies to whichever listener was set last.
     */
    private void getData(String startRow, String rowLength) {
        userName = SharedpreferencesUtil.getUserName(this);
        if (!TextUtils.isEmpty(userName)) {
            HttpUtils.setICommonResult(this);
            HttpUtils.getStudyState(TAG, userName, startRow, rowLength);
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        if (commonResult == null) return;
        String code = commonResult.getCode();
        String data = commonResult.getData();
        String data1 = commonResult.getData1();
        // Only replies tagged TAG are history pages. Other tags fall through to the video branch
        // or are ignored.
        if (TAG.equals(requestTag)) {
            // The spinner and isLoading are reset for every history reply.
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            // Only code "1" adds rows. Any other code still clears the spinner and the loading
            // flag above.
            if ("1".equals(code)) {
                if (!TextUtils.isEmpty(data)) {
                    // The total page count is read from data1, and the rows themselves from data.
                    PageInfoBean pageInfoBean = new Gson().fromJson(data1, PageInfoBean.class);
                    totalPage = pageInfoBean.getAlllength();
                    Type type = new TypeToken<List<StudyBean>>() {
                    }.getType();
                    // Rows are appended, so a page 1 reply follows page 0 in the list.
                    studyBeanList.addAll(new Gson().fromJson(data, type));
                    adapter.notifyDataSetChanged();
                }
            }
        } else if ((TAG + "video").equals(requestTag)) {
            if ("1".equals(code) && !TextUtils.isEmpty(data)) {
                List<AliPlayerBean> beans = new Gson().fromJson(data, new TypeToken<List<AliPlayerBean>>() {
                }.getType());
                if (beans.size() == 0) return;
                String vids[] = new String[beans.size()];
                String urls[] = new String[beans.size()];
                String titles[] = new String[beans.size()];
                String ids[] = new String[beans.size()];
                int logos[] = new int[beans.size()];
                int sub_position = 0;
                // sub_position ends at the index of the last bean whose vid equals currvid, and
                // stays 0 if none match.
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getVid().equals(currvid)) {
                        sub_position = i;
                    }
                    vids[i] = beans.get(i).getVidold();
                    urls[i] = beans.get(i).getJiangyiurl();
                    titles[i] = beans.get(i).getTitle();
                    ids[i] = beans.get(i).getId();
                    logos[i] = beans.get(i).getIs_add_logo();
                }

                // The credentials reach the player through static GlobalPlayerConfig fields. The
                // intent carries only the class ids and the source.
                StsAuth stsAuth = new StsAuth();
                stsAuth.getSts(new StsAuth.StsAuthInterface() {
                    @Override
                    public void stsSuccess(String AccessKeyId, String AccessKeySecret, String SecurityToken) {
                        GlobalPlayerConfig.mStsAccessKeySecret = AccessKeySecret;
                        GlobalPlayerConfig.mStsAccessKeyId = AccessKeyId;
                        GlobalPlayerConfig.mStsSecurityToken = SecurityToken;
                        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS;
                        GlobalPlayerConfig.isShowButton = true;

                        Intent intent = new Intent(HistoryOfVideoStudy.this, AliVideoPlayerActivity.class);
                        intent.putExtra("classid", classid);
                        intent.putExtra("classtype", classTypeid);
                        intent.putExtra("subid", subjectid);
                        intent.putExtra("from", AliVideoPlayerActivity.From.History);
                        startActivity(intent);
                    }

                    @Override
                    public void stsFailed(String msg) {
                        showToast(msg);
                    }
                });
            }
        }
    }


    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // With totalPage 3 and page 0 loaded, reaching the end asks for pages 1, 2 and 3 in turn.
        // After that, currentPage >= totalPage stops any further requests.
        recyclerView.addOnScrollListener(new HistoryLoadingListener() {
            @Override
            public void onLoadMore() {
                if (currentPage >= totalPage) return;
                if (!isLoading) {
                    isLoading = true;
                    currentPage++;
                    getData(currentPage + "", "20");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back_iv || v.getId() == R.id.back_tv) {
            finish();
        }
    }

    /**
     * Shows one card per bean, then a single footer row after the last bean.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int body = 0;
        private final int foot = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == body) {
                View view = LayoutInflater.from(HistoryOfVideoStudy.this).inflate(R.layout.adapter_item_video_study, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(HistoryOfVideoStudy.this).inflate(R.layout.adapter_item_video_loading, parent, false);
                return new FootHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText("标题：" + studyBeanList.get(position).getTitle());
                viewHolder.time.setText("时间：" + studyBeanList.get(position).getLogdate());
                viewHolder.num.setText("次数：" + studyBeanList.get(position).getTimenum());
                // Any parse failure, such as a non-numeric length or fewer than three time parts,
                // is caught here, and the percent text is left unchanged.
                try {
                    // Progress: played seconds against the total length given as H:mm:ss
                    String timelength = studyBeanList.get(position).getTimelength();
                    float playLength = Integer.parseInt(studyBeanList.get(position).getPlaylength());
                    String[] split = timelength.split(":");
                    // For example, "1:02:03" gives 1*3600 + 2*60 + 3 = 3723 seconds.
                    float totalSeconds = (Integer.parseInt(split[0])) * 60 * 60 + (Integer.parseInt(split[1])) * 60 + Integer.parseInt(split[2]);
                    DecimalFormat df = new DecimalFormat("0.00");
                    // With playLength 930 and totalSeconds 3720, this gives 93000 / 3720 = 25.00,
                    // shown as "25.00%".
                    String percentagetalk = df.format((((playLength) * 100) / (totalSeconds)));
                    viewHolder.percent.setText("进度：" + percentagetalk + "%");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The lambda reads studyBeanList at the position captured when the row was bound.
                viewHolder.cardView.setOnClickListener(v -> {
                    // isclass 2 shows a "video does not exist" toast. No dialog or request
                    // follows.
                    if (studyBeanList.get(position).getIsclass() == 2){
                        Toast.makeText(HistoryOfVideoStudy.this, "视频不存在", Toast.LENGTH_SHORT).show();
                    }else {
                        // The dialog stays up until StsPlayListener closes it on failure. On
                        // success nothing here closes it.
                        showProDialog();
                        currvid = studyBeanList.get(position).getCcvid();
                        currtitle = studyBeanList.get(position).getTitle();


                        String Topname = studyBeanList.get(position).getTopname();
                        String Clatypename = studyBeanList.get(position).getClatypename();
                        String Claname = studyBeanList.get(position).getClaname();
                        // These fields must be set before getSts, because StsPlayListener reads
                        // them when credentials arrive.
                        topClassid = studyBeanList.get(position).getTopclassid();
                        classTypeid = studyBeanList.get(position).getClasstypeid();
                        subjectid = studyBeanList.get(position).getSubjectid();
                        classid = studyBeanList.get(position).getClassid();
                        percent = studyBeanList.get(position).getPlaylength();

                        String vid = studyBeanList.get(position).getCcvid();
                        // Level names 1, 2 and 4 are stored, and the same names go into the
                        // GlobalPlayerConfig path fields.
                        SharedpreferencesUtil.saveLevelName1(HistoryOfVideoStudy.this, Topname);
                        SharedpreferencesUtil.saveLevelName2(HistoryOfVideoStudy.this, Clatypename);

                        SharedpreferencesUtil.saveLevelName4(HistoryOfVideoStudy.this, Claname);
                        GlobalPlayerConfig.mPath1 = Topname;
                        GlobalPlayerConfig.mPath2 = "2020";
                        GlobalPlayerConfig.mPath3 = Clatypename;
                        GlobalPlayerConfig.mPath4 = Claname;
                        StsAuth stsAuth = new StsAuth();
                        // The vid is passed in directly. The class ids are read back from the
                        // activity fields.
                        stsAuth.getSts(new StsPlayListener(HistoryOfVideoStudy.this, vid));
                    }
                });
            } else {
                FootHolder footHolder = (FootHolder) holder;
                // The footer hides its text and spinner only when currentPage equals totalPage,
                // meaning the last page was requested.
                if (currentPage == totalPage) {
                    footHolder.loadingTitle.setVisibility(View.GONE);
                    footHolder.progressBar.setVisibility(View.GONE);
                } else {
                    footHolder.loadingTitle.setVisibility(View.VISIBLE);
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.loadingTitle.setText("数据加载中 。。");
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at position size. For 3 beans, positions 0 to 2 are bodies and
            // position 3 is the footer.
            return position == studyBeanList.size() ? foot : body;
        }


        @Override
        public int getItemCount() {
            // An empty list shows nothing, not even a footer, so no load-more footer appears
            // before the first page arrives.
            if (studyBeanList.size() == 0) {
                return 0;
            } else {
                return studyBeanList.size() + 1;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public TextView title, time, percent, num;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.title);
                time = itemView.findViewById(R.id.time);
                percent = itemView.findViewById(R.id.percent);
                num = itemView.findViewById(R.id.num);
                cardView = itemView.findViewById(R.id.card_view);
            }
        }

        public class FootHolder extends RecyclerView.ViewHolder {
            public TextView loadingTitle;
            public ProgressBar progressBar;

            public FootHolder(@NonNull View itemView) {
                super(itemView);
                loadingTitle = itemView.findViewById(R.id.loading);
                progressBar = itemView.findViewById(R.id.progressBar);
            }
        }
    }
}
