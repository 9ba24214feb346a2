/*
 * Shows a paged list of discounted courses from the server in a RecyclerView with pull-to-refresh,
 * loads the next page when scrolled to the end, and opens a course detail screen on tap.
 * refreshData asks for rows from offset 0 and loadMoreData from the current item count. Both tag
 * the request with TAG, and getCommonResult clears the list only when the offset is 0, otherwise
 * it appends. Every load first checks for a stored password and shows a login prompt instead when
 * there is none. The activity's mdata list is also held in the adapter's static mBeans, so
 * appending to one updates what the other displays.
 */
package com.solronia.yitongjiaoyu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.ClassInformationBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.RoundedCornersTransformation;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class HuodongActivity extends BaseActivity implements HttpUtils.ICommonResult {
    /**
     * Static handle to the current instance, set in onCreate and again in onResume.
     */
    public static HuodongActivity courseTabZhuanlanFragment;

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    @BindView(R.id.toolbar_main)
    View toolbar_main;
    @BindView(R.id.swipe_refresh_courselist)
    SwipeRefreshLayout swipe_refresh_courselist;
    @BindView(R.id.courselist_rl)
    RecyclerView courselist_rl;
    @BindView(R.id.content)
    View content;
    private MyAdapter myAdapter = null;
    private LinearLayoutManager mLayoutManager;
    /**
     * Static, so it is shared by all instances; written on every scroll and read when scrolling
     * stops.
     */
    private static int lastVisibleCompletePostion;

    /**
     * Same list object the adapter displays; getCommonResult mutates it in place.
     */
    private List<ClassInformationBean> mdata = new ArrayList<>();
    private String TAG = "com.solronia.yitongjiaoyu.ui.HuodongActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setStatusBarFontIconDark(true, this);//设置状态栏字体的深浅
        setContentView(R.layout.activity_huodong);
        ButterKnife.bind(this);
        // Theme colours come from static resource ids on MainActivity.
        content.setBackgroundColor(getResources().getColor(MainActivity.backgroundColor));
        toolbar_main.setBackgroundColor(getResources().getColor(MainActivity.actionBarBackgroundColor));
        tollbar_title.setTextColor(getResources().getColor(MainActivity.textColorBlackOrWight));
        swipe_refresh_courselist.setBackgroundColor(getResources().getColor(MainActivity.backgroundColor));
        tollbar_title.setText("优惠课程");
        courseTabZhuanlanFragment = this;
        // Opaque blue and opaque yellow in ARGB.
        swipe_refresh_courselist.setColorSchemeColors(0xff0000ff,0xffffff00);//设置刷新动图颜色
        swipe_refresh_courselist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        myAdapter = new MyAdapter(mdata,this);
        mLayoutManager = new LinearLayoutManager(this);
        courselist_rl.setLayoutManager(mLayoutManager);
        courselist_rl.setHasFixedSize(true);
        courselist_rl.setAdapter(myAdapter);
        // Registers this activity for HTTP results before the first request is sent.
        HttpUtils.setICommonResult(this);
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        } else {
            refreshData();
        }

        //滑到底部时的自动加载功能
        courselist_rl.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling stops with the last item fully visible. With 10 items
                // and the last fully visible position 9, 9+1 == 10 loads more. With an empty list
                // the position is -1 and the count 0, so it also fires.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleCompletePostion+1 == myAdapter.getItemCount()) {
                    swipe_refresh_courselist.setRefreshing(true);
                    // The list is disabled while a page loads and re-enabled only after a
                    // successful response.
                    courselist_rl.setClickable(false);
                    courselist_rl.setEnabled(false);
                    loadMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleCompletePostion = mLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
    }
    /**
     * Paging state: offset and page size sent to the server as strings.
     */
    private int startrow = 0;
    private int rowlength = 10;
    public void loadMoreData(){
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        } else {
            swipe_refresh_courselist.setRefreshing(true);
            courselist_rl.setClickable(false);
            courselist_rl.setEnabled(false);
            showProDialog();
            // The next page starts after the rows already shown; with 10 rows loaded it requests
            // 10 rows from offset 10.
            startrow = mdata.size();
            HttpUtils.setICommonResult(this);
            HttpUtils.getCourseTabListHuodong(TAG, startrow + "", rowlength + "");
        }
    }
    public void refreshData(){
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        } else {
            courselist_rl.setClickable(false);
            courselist_rl.setEnabled(false);

            // Resets to the first page so getCommonResult will replace the list instead of
            // appending.
            startrow = 0;rowlength = 10;
            showProDialog();
            HttpUtils.setICommonResult(this);
            HttpUtils.getCourseTabListHuodong(TAG, startrow + "", rowlength + "");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        courseTabZhuanlanFragment = this;
    }

    @Override
    public void getCommonResult(String id, CommonResult commonResult) {
        // Ignores results meant for other screens that share the callback.
        if (!id.contains(TAG)) return;
        // The spinner and dialog stop for any matching result, whether it succeeded or not.
        dismissProDialog();
        swipe_refresh_courselist.setRefreshing(false);
        if (commonResult!=null){
            String code = commonResult.getCode();
            String data = commonResult.getData();
            if (code.equals("1")){
                if (id.equals(TAG)) {
                    // An offset of 0 marks a refresh, so old rows are dropped before the new page
                    // is added.
                    if (startrow == 0) {
                        mdata.clear();
                    }
                    JSONArray jsonArray = JSON.parseArray(data);
                    if (jsonArray!=null && jsonArray.size()>0){
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each array element is turned back into JSON text and parsed into a
                            // ClassInformationBean.
                            ClassInformationBean classInformationBean = JSONObject.parseObject(jsonArray.get(i).toString(), ClassInformationBean.class);
                            mdata.add(classInformationBean);
                        }
                    }
                    myAdapter.notifyDataSetChanged();
                    courselist_rl.setClickable(true);
                    courselist_rl.setEnabled(true);
                }
            }
        }
    }

    /**
     * Static nested class whose data list and context are static fields, so the latest constructed
     * adapter's values are used by all instances.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public static List<ClassInformationBean> mBeans = new ArrayList<>();
        private static Context context = null;
        public LayoutInflater inflater = null;

        public MyAdapter(List<ClassInformationBean> datas, Context c) {
            // Keeps a reference, not a copy, so rows appended to the activity's mdata appear after
            // notifyDataSetChanged.
            MyAdapter.mBeans = datas;
            MyAdapter.context = c;
            inflater = LayoutInflater.from(c);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.courselist_item,parent,false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.title.setText(mBeans.get(position).title);
            holder.title2.setText(mBeans.get(position).shorttitle);
            // Original price, drawn struck through below; the current price follows.
            holder.tv_class_yuanjia.setText("原价:" + "￥" + mBeans.get(position).pastprice);
            //中划杠功能
            holder.tv_class_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_class_xianjia.setText("￥"+mBeans.get(position).price);

            // Center-crops the image, then applies the rounded-corner transformation to all
            // corners.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                            .transform(new RoundedCornersTransformation(context,10,0, RoundedCornersTransformation.CornerType.ALL));
            // The image URL is the base prefix followed by the item's relative imgurl.
            Glide.with(context)
                    .load(Constants.URL_BASE_HEAD+mBeans.get(position).imgurl)
                    .apply(requestOptions)
                    .into(holder.courselist_item_img);
            // Opens the course detail with its class id and type "1". Any exception shows a short
            // snackbar on the activity's window, which relies on the context being a BaseActivity.
            holder.views.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent1 = new Intent(context, ShopClassInfoActivityNew.class);
                        intent1.putExtra("clsid",MyAdapter.mBeans.get(position).classid);
                        intent1.putExtra("typeid","1");
                        context.startActivity(intent1);
                    } catch (Exception e) {
                        SnackbarUtils.Short(((BaseActivity)context).getWindow().getDecorView(),"错误，请重新进入该页面")
                                .margins(((BaseActivity)context),0,0,0,20).backColor(Color.WHITE)
                                .radius(7,10, Color.WHITE).messageColor(Color.GRAY).messageCenter().show();
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the static list, so the count follows whatever list was last assigned.
            return mBeans.size();
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so they are not stable across data changes.
            return position;
        }

        /**
         * Looks up every child view once when a row is inflated, so onBindViewHolder only sets
         * values.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView courselist_item_img;
            private TextView title, title2, tv_class_yuanjia, tv_class_xianjia, tv_class_lxyjia_title, tv_class_lxyjia, youhuijia;
            private View views;
            public ViewHolder(View itemView) {
                super(itemView);
                courselist_item_img = (ImageView)itemView.findViewById(R.id.courselist_item_img);
                title = (TextView)itemView.findViewById(R.id.title);
                title2 = (TextView)itemView.findViewById(R.id.title2);
                tv_class_yuanjia = (TextView)itemView.findViewById(R.id.tv_class_yuanjia);
                tv_class_xianjia = (TextView)itemView.findViewById(R.id.tv_class_xianjia);
                tv_class_lxyjia_title = (TextView)itemView.findViewById(R.id.tv_class_lxyjia_title);
                tv_class_lxyjia = (TextView)itemView.findViewById(R.id.tv_class_lxyjia);
                youhuijia = (TextView)itemView.findViewById(R.id.youhuijia);
                views = (View) itemView.findViewById(R.id.view);

            }
        }
    }
}
