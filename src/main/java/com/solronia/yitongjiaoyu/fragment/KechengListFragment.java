/*
 * Shows a paged list of purchasable courses split into three tabs, each keyed by a group type id
 * ("8", "9" or "10") with its own cached bean list and row offset. A refresh, or a scroll that
 * stops on the last row, sends a course-list request tagged with TAG plus the current id.
 * getCommonResult appends the parsed beans to the cache of the tab named in that tag, then copies
 * the selected tab's cache into mdata, the one list the adapter displays. Switching tabs reuses a
 * filled cache or sends a fresh request. Before each request a stored password is checked, and a
 * login prompt is shown instead when there is none.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.NetBroadcastReceiver;
import com.solronia.yitongjiaoyu.baselibrary.bean.ClassInformationBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.RoundedCornersTransformation;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SnackbarUtils;
import com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew;

import java.util.ArrayList;
import java.util.List;

public class KechengListFragment extends BaseFragment implements HttpUtils.ICommonResult, NetBroadcastReceiver.RefreshListener {

    @BindView(R.id.courselist_rl)
    RecyclerView courselist_rl;
    @BindView(R.id.swipe_refresh_courselist)
    SwipeRefreshLayout swipe_refresh_courselist;

    /**
     * Offset and page size of the request being sent; they are copied from the selected tab's own
     * pair just before each request.
     */
    private int startrow = 0;
    private int rowlength = 10;
    /**
     * Pair for tab id "8"; startrow1 counts the rows already requested and grows by rowlength1 on
     * each load-more, e.g. 0, 10, 20.
     */
    private int startrow1 = 0;
    private int rowlength1 = 10;

    /**
     * Same pair for tab id "9".
     */
    private int startrow2 = 0;
    private int rowlength2 = 10;

    /**
     * Same pair for tab id "10" and any other id.
     */
    private int startrow3 = 0;
    private int rowlength3 = 10;

    /**
     * Index of the last fully visible row, updated on every scroll and compared with the item
     * count when scrolling stops.
     */
    private static int lastVisibleCompletePostion;
    private MyAdapter myAdapter = null;
    /**
     * The list the adapter holds; it is emptied and refilled from one of the caches below but
     * never reassigned, so the adapter always sees the same object.
     */
    private List<ClassInformationBean> mdata = new ArrayList<>();
    /**
     * Caches for tab ids "8", "9" and "10" in that order; a non-empty cache lets a tab switch skip
     * the network.
     */
    private List<ClassInformationBean> mdata1 = new ArrayList<>();
    private List<ClassInformationBean> mdata2 = new ArrayList<>();
    private List<ClassInformationBean> mdata3 = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    @BindView(R.id.toolbar_main)
    View toolbar_main;
    @BindView(R.id.content)
    View content;
    private String TAG = KechengListFragment.class.getName();
    /**
     * Toolbar background supplied through newInstance; it is kept only in this field, not in the
     * arguments bundle.
     */
    private Drawable drawable = null;

    public KechengListFragment(Drawable mdrawable) {
        this.drawable = mdrawable;
    }

    public KechengListFragment() {
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With a drawable the toolbar takes it as its background and the title turns white;
        // otherwise the plain toolbar sizing is used.
        if (drawable != null) {
            resizeTollbar(drawable);
            toolbar_main.setBackground(drawable);
            tollbar_title.setTextColor(Color.WHITE);
        } else {
            resizeTollbar();
        }

        tollbar_title.setText("课程购买");
        swipe_refresh_courselist.setColorSchemeColors(Color.BLUE, Color.YELLOW);
        swipe_refresh_courselist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The adapter receives mdata itself, so a later clear or addAll on mdata, followed by
        // notifyDataSetChanged, changes what is shown.
        myAdapter = new MyAdapter(mdata, getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        courselist_rl.setLayoutManager(mLayoutManager);
        courselist_rl.setHasFixedSize(true);
        courselist_rl.setAdapter(myAdapter);
        // HttpUtils delivers results to getCommonResult; the listener is set again before every
        // request.
        HttpUtils.setICommonResult(this);
        // The password lookup needs a Context: when getContext() is null the activity is used
        // instead, and with neither there is no first load. The first load fetches tab "8", the
        // initial grouptypeid.
        if (getContext() == null) {

            if (getActivity() != null) {
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    showToLoginTipDialog(false);
                } else {
                    refreshData();
                }
            }
        } else {
            if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
                showToLoginTipDialog(false);
            } else {
                refreshData();
            }
        }
        courselist_rl.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling has stopped with the last row fully visible:
                // with 10 items, a last fully visible index of 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleCompletePostion + 1 == myAdapter.getItemCount()) {

                    swipe_refresh_courselist.setRefreshing(true);
                    // The list stays disabled while a request runs; getCommonResult enables it
                    // again.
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

        // rb_regandbd maps to "8", rb_bd to "9" and any other checked id (rb_doc) to "10". Each
        // branch sets the colors and the id, then shows that tab's cache, or requests the first
        // page when the cache is empty.
        rg_reg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bd) {
                    rb_bd.setTextColor(Color.WHITE);
                    rb_doc.setTextColor(getResources().getColor(MainActivity.textColorBlueOrRed));
                    rb_regandbd.setTextColor(getResources().getColor(MainActivity.textColorBlueOrRed));
                    grouptypeid = "9";
                    if (mdata2.size() == 0) {
                        refreshData();
                    } else {
                        // The cached beans are copied into the displayed list rather than swapping
                        // lists, because the adapter holds mdata.
                        mdata.clear();
                        myAdapter.notifyDataSetChanged();
                        mdata.addAll(mdata2);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if (checkedId == R.id.rb_regandbd) {
                    rb_regandbd.setTextColor(Color.WHITE);
                    rb_doc.setTextColor(getResources().getColor(MainActivity.textColorBlueOrRed));
                    rb_bd.setTextColor(getResources().getColor(MainActivity.textColorBlueOrRed));
                    grouptypeid = "8";
                    if (mdata1.size() == 0) {
                        refreshData();
                    } else {
                        mdata.clear();
                        myAdapter.notifyDataSetChanged();
                        mdata.addAll(mdata1);
                        myAdapter.notifyDataSetChanged();

                    }
                } else {
                    rb_regandbd.setTextColor(getResources().getColor(MainActivity.textColorBlueOrRed));
                    rb_doc.setTextColor(Color.WHITE);
                    rb_bd.setTextColor(getResources().getColor(MainActivity.textColorBlueOrRed));
                    grouptypeid = "10";
                    if (mdata3.size() == 0) {
                        refreshData();
                    } else {
                        mdata.clear();
                        myAdapter.notifyDataSetChanged();
                        mdata.addAll(mdata3);
                        myAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        return rootView;
    }

    public static KechengListFragment newInstance(Drawable drawable) {
        KechengListFragment fragment = new KechengListFragment(drawable);
        // The layout id goes into the arguments under "layoutId"; the drawable reaches the
        // fragment only through the constructor.
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", R.layout.fragment_course_list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //处理页面刷新；如果修改了用户，必须重新加载页面
    @Override
    public void isNeedRefresh() {
        // There are two triggers. A stored user name that differs from the one last seen reloads
        // the list. A change of Constants.cn_com is recorded, and it reloads only after the first
        // start and only when the user is unchanged, so a change of user and of network at the
        // same time gives one refresh from here, not two.
        if (!TextUtils.isEmpty(preUsername)
                && !preUsername.equals(SharedpreferencesUtil.getUserName(getActivity()))) {
            refreshData();
        }

        if (!preCn_Com.equals(Constants.cn_com)) {//网络切换了
            preCn_Com = Constants.cn_com;
            if (isFirstStartThisTime == false && preUsername.
                    equals(SharedpreferencesUtil.getUserName(getActivity()))) {
                refreshData();
            }
        }
    }

    /**
     * Moves the selected tab's offset forward by its page size and requests that page. For
     * example, tab "9" with startrow2 at 10 asks for 10 rows starting at row 20. getCommonResult
     * appends the result to that tab's cache.
     */
    public void loadMoreData() {
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
            showToLoginTipDialog(false);
        } else {
            swipe_refresh_courselist.setRefreshing(true);
            courselist_rl.setClickable(false);
            courselist_rl.setEnabled(false);
            if (grouptypeid.equals("8")) {
                startrow1 += rowlength1;
                rowlength = rowlength1;
                startrow = startrow1;
            } else if (grouptypeid.equals("9")) {
                startrow2 += rowlength2;
                rowlength = rowlength2;
                startrow = startrow2;
            } else {
                startrow3 += rowlength3;
                rowlength = rowlength3;
                startrow = startrow3;
            }
            showProDialog();
            HttpUtils.setICommonResult(this);
            // The tag is TAG plus the tab id, which getCommonResult strips off to choose the
            // cache, so the reply lands in the tab that asked even if the user has switched tabs
            // since.
            HttpUtils.getCourseTabList(TAG + grouptypeid, startrow + "", rowlength + "", grouptypeid);
        }
    }

    /**
     * Restarts the selected tab from row 0: its offset is reset, its cache is emptied and the
     * first 10 rows are requested. mdata itself is left alone until the reply rebuilds it.
     */
    public void refreshData() {
        // Without a Context the password cannot be read, so nothing is done.
        if (getContext() == null) return;
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
            showToLoginTipDialog(false);
        } else {
            courselist_rl.setClickable(false);
            courselist_rl.setEnabled(false);
            if (grouptypeid.equals("8")) {
                startrow1 = 0;
                rowlength1 = 10;
                mdata1.clear();
            } else if (grouptypeid.equals("9")) {
                startrow2 = 0;
                rowlength2 = 10;
                mdata2.clear();
            } else {
                startrow3 = 0;
                rowlength3 = 10;
                mdata3.clear();
            }

            myAdapter.notifyDataSetChanged();
            startrow = 0;
            rowlength = 10;

            showProDialog();
            HttpUtils.setICommonResult(this);
            HttpUtils.getCourseTabList(TAG + grouptypeid, startrow + "", rowlength + "", grouptypeid);
        }
    }


    /**
     * Id of the selected tab, sent with every request; it starts at "8", which matches the first
     * load.
     */
    private String grouptypeid = "8";
    @BindView(R.id.rb_bd)
    RadioButton rb_bd;
    @BindView(R.id.rb_doc)
    RadioButton rb_doc;
    @BindView(R.id.rb_regandbd)
    RadioButton rb_regandbd;
    @BindView(R.id.rg_reg)
    RadioGroup rg_reg;

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Responses whose tag does not contain TAG belong to other screens and are ignored. Only
        // a tag made of TAG followed by the requested tab id is parsed below.
        if (!requestTag.contains(TAG)) return;
        // The spinner and the progress dialog are closed for every response with this screen's
        // tag, whether it succeeded or not.
        dismissProDialog();
        swipe_refresh_courselist.setRefreshing(false);
        // A null result means the request failed: the fragment registers for the network callback
        // onRefresh and enables the list again, leaving the displayed rows unchanged.
        if (commonResult == null) {//网络异常
            NetBroadcastReceiver.setRefreshListener(this);
            courselist_rl.setClickable(true);
            courselist_rl.setEnabled(true);
        } else if (commonResult != null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            commonResult.getMessage();

            // Code "1" marks success; data is then parsed as a JSON array of course objects.
            if (code.equals("1") && requestTag.startsWith(TAG)) {
                // A tag of TAG + "9" gives "9".
                String responseTab = requestTag.substring(TAG.length());
                JSONArray array = JSON.parseArray(data);
                // A null or empty array adds nothing, so a load-more past the last page leaves the
                // cache as it was.
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        ClassInformationBean bean = JSONObject.parseObject(array.get(i).toString(), ClassInformationBean.class);
                        // New beans go to the cache of the tab the request was made for.
                        // They are appended, so paging accumulates.
                        if (responseTab.equals("8")) {
                            mdata1.add(bean);
                        } else if (responseTab.equals("9")) {
                            mdata2.add(bean);
                        } else {
                            mdata3.add(bean);
                        }

                    }
                }
                // The displayed list is rebuilt from the cache of the tab selected now, which can
                // differ from responseTab if the tab changed while the request ran.
                mdata.clear();
                myAdapter.notifyDataSetChanged();
                if (grouptypeid.equals("8")) {
                    mdata.addAll(mdata1);
                } else if (grouptypeid.equals("9")) {
                    mdata.addAll(mdata2);
                } else {
                    mdata.addAll(mdata3);
                }
                myAdapter.notifyDataSetChanged();

                courselist_rl.setClickable(true);
                courselist_rl.setEnabled(true);
            }
        }
    }

    /**
     * Binds ClassInformationBean entries to course rows and opens the course detail screen when a
     * row is tapped.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * Holds the list passed to the constructor, the fragment's mdata, so its size and contents
         * follow that list.
         */
        public static List<ClassInformationBean> mBeans = new ArrayList<>();
        public LayoutInflater inflater = null;
        /**
         * Used to inflate rows, to load images with Glide and to start the detail activity.
         */
        private static Context context;


        public MyAdapter(List<ClassInformationBean> mBeans, Context context) {
            super();
            this.mBeans = mBeans;
            this.context = context;
            inflater = LayoutInflater.from(context);

        }

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.courselist_item, viewGroup, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.title.setText(mBeans.get(i).title);
            viewHolder.title2.setText(mBeans.get(i).shorttitle);
            // The original price is drawn with a strike-through, and the current price follows it.
            viewHolder.tv_class_yuanjia.setText("单科:￥" + mBeans.get(i).pastprice);
            viewHolder.tv_class_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            viewHolder.tv_class_xianjia.setText("￥" + mBeans.get(i).price);
            RequestOptions options = new RequestOptions().centerCrop()
                    .transform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL));

            // The image URL is Constants.URL_BASE_HEAD followed by the bean's imgurl; the image is
            // center-cropped and all four corners are rounded.
            Glide.with(context)
                    .load(Constants.URL_BASE_HEAD + mBeans.get(i).imgurl)
                    .apply(options)
                    .into(viewHolder.courselist_item_img);
            // The click handler uses the position given to this bind call to pick the bean whose
            // classid is sent.
            viewHolder.views.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens ShopClassInfoActivityNew with the course's classid under "clsid"
                        // and a fixed "typeid" of "1".
                        Intent intent = new Intent(context, ShopClassInfoActivityNew.class);
                        intent.putExtra("clsid", mBeans.get(i).classid);
                        intent.putExtra("typeid", "1");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Any failure while starting the activity shows a short Snackbar instead;
                        // the cast requires context to be a BaseActivity.
                        SnackbarUtils.Short(((BaseActivity) context).getWindow().getDecorView(),
                                "错误，请重新进入该页面").margins(((BaseActivity) context), 0, 0, 0, 20)
                                .backColor(Color.WHITE).radius(7, 10, Color.WHITE)
                                .messageColor(Color.GRAY).messageCenter().show();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        /**
         * Item ids are simply the row positions.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Looks up a row's views once per inflated layout, so binding does not search for them
         * again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView courselist_item_img;//课程图片
            private TextView title;
            private TextView title2;
            private TextView tv_class_yuanjia;//原价，带中划线
            private TextView tv_class_lxyjia_title;
            private TextView tv_class_lxyjia;
            private TextView tv_class_xianjia;//现价
            private TextView youhuijia;//优惠价
            private View views;

            public ViewHolder(View view) {
                super(view);
                courselist_item_img = view.findViewById(R.id.courselist_item_img);
                title = view.findViewById(R.id.title);
                title2 = view.findViewById(R.id.title2);
                tv_class_yuanjia = view.findViewById(R.id.tv_class_yuanjia);
                tv_class_xianjia = view.findViewById(R.id.tv_class_xianjia);
                tv_class_lxyjia_title = view.findViewById(R.id.tv_class_lxyjia_title);
                tv_class_lxyjia = view.findViewById(R.id.tv_class_lxyjia);
                youhuijia = view.findViewById(R.id.youhuijia);
                views = view.findViewById(R.id.view);
            }
        }
    }
}
