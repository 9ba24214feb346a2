/*
 * Shows the signed-in user's live courses in a pull-to-refresh list and handles reserving and
 * paying for them. onCreateView wires the views, then either asks the user to log in or calls
 * refreshData, which empties mdata and sends a list request tagged TAG. getCommonResult receives
 * HttpUtils results, keeps those whose tag contains TAG, and parses the list into LiveBeanNew
 * items that MyAdapter renders. MyAdapter shares mdata by reference and reaches the fragment
 * through the static liveFragment to post reservations tagged TAG + "3". A local broadcast
 * receiver refreshes the list after login and starts a WeChat or Alipay payment from the extras of
 * an APP_ZHIFU broadcast.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.NetBroadcastReceiver;
import com.solronia.yitongjiaoyu.baselibrary.bean.LiveBeanNew;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.pay.AliPay;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.ui.WeixinPay;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.live.LiveDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveFragment extends BaseFragment implements HttpUtils.ICommonResult,NetBroadcastReceiver.RefreshListener {
    @BindView(R.id.livelist_rl)
    RecyclerView livelist_rl;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    @BindView(R.id.back_tv)
    TextView back;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.toolbar_main)
    View toolbar_main;
    /**
     * Read from the "isHideToolbar" argument in onCreateView; true hides the whole toolbar.
     */
    private boolean isHideToolbar;

    private LinearLayoutManager mLayoutManager;
    private MyAdapter myAdapter = null;
    /**
     * Holds the most recently created or resumed instance. The static MyAdapter uses it to show
     * the progress dialog and to receive reservation results, so it must be set before a status
     * button is tapped.
     */
    public static LiveFragment liveFragment;
    /**
     * The single list that backs the adapter. MyAdapter keeps this same reference, so refreshData
     * and getCommonResult change the list in place and then call notifyDataSetChanged instead of
     * replacing it.
     */
    private List<LiveBeanNew> mdata = new ArrayList<>();
    private static int lastVisibleCompletePostion;//最后显示的item

    @BindView(R.id.swipe_refresh_live)
    SwipeRefreshLayout swipe_refresh_live;

    /**
     * Registered with LocalBroadcastManager in onCreateView and unregistered in onDestroy. It is
     * kept in a field so that a repeated onCreateView can unregister the previous receiver first.
     */
    private MySignInSuccessReceiver mySignInSuccessReceiver = null;

    /**
     * Local broadcast action whose extras carry the payment parameters that
     * MySignInSuccessReceiver reads.
     */
    public static String APP_ZHIFU = "com.solronia.yitongjiaoyu.fragment.LiveFragment.appzhifu";
    private String sign = "";
    private static String class_titlle = "";

    /**
     * Kept after an Alipay broadcast so that a later result tagged TAG + "2" with code "1" can
     * call pay on it again; it stays null until such a broadcast arrives.
     */
    private AliPay.Builder builder = null;

    /**
     * Optional toolbar background. Only the Drawable constructor sets it; when it is null,
     * onCreateView falls back to the no-argument resizeTollbar and keeps the default title colour.
     */
    private Drawable drawable = null;

    public LiveFragment() {

    }

    public LiveFragment(Drawable mdrawable) {
        drawable = mdrawable;
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * The flag and the layout id travel in the arguments Bundle, but only "isHideToolbar" is read
     * in this class. The drawable is held in a field, not in the Bundle.
     */
    public static LiveFragment newInstance(boolean isHideToolbar, Drawable drawable) {
        LiveFragment fragment = new LiveFragment(drawable);
        Bundle args = new Bundle();
        args.putBoolean("isHideToolbar", isHideToolbar);
        args.putInt("layoutId", R.layout.fragment_live);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static String TAG = "com.solronia.yitongjiaoyu.fragment.LiveFragment";

    /**
     * Notifies MainActivity with SEND_STUDYING_ADDRESSES every time the fragment stops, before the
     * superclass handles the stop.
     */
    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(MainActivity.SEND_STUDYING_ADDRESSES));
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views and rootView are used right after this call, so the superclass must have
        // inflated and bound them by now; any view access moved above this line would hit null
        // fields.
        super.onCreateView(inflater, container, savedInstanceState);
        isHideToolbar = getArguments().getBoolean("isHideToolbar", false);
        if (isHideToolbar) {
            toolbar_main.setVisibility(View.GONE);
        }
        if (drawable != null) {
            resizeTollbar(drawable);
            toolbar_main.setBackground(drawable);
            tollbar_title.setTextColor(Color.WHITE);
        } else {
            resizeTollbar();
        }
        tollbar_title.setText("直播课程");
        // Both the text and the icon back controls finish the host activity.
        if (getActivity() != null) {
            back.setOnClickListener(v -> {
                getActivity().finish();
            });
            backIv.setOnClickListener(v -> {
                getActivity().finish();
            });
        }
        liveFragment = this;
        swipe_refresh_live.setColorSchemeColors(Color.BLUE, Color.YELLOW);
        // Pulling the list reruns refreshData, which shows the login prompt instead of loading
        // when no password is stored.
        swipe_refresh_live.setOnRefreshListener(this::refreshData);
        // Sets the spinner's end offset to 24dp converted to pixels with the screen density, e.g.
        // 72px at density 3.0.
        swipe_refresh_live.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        myAdapter = new MyAdapter(mdata, getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        livelist_rl.setLayoutManager(mLayoutManager);
        livelist_rl.setHasFixedSize(true);
        livelist_rl.setAdapter(myAdapter);
        // Makes this fragment the receiver of HttpUtils results. Results for other tags can also
        // arrive here, so getCommonResult filters them by TAG.
        HttpUtils.setICommonResult(this);
        if(getContext()!=null){
            // An empty stored password counts as signed out: the login prompt is shown and no
            // request is sent.
            if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
                showToLoginTipDialog(false);
            } else {
                refreshData();
            }
        }

        // Prevents a second receiver from being registered when the view is created again while
        // the fragment instance survives.
        if (mySignInSuccessReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mySignInSuccessReceiver);
        }
        mySignInSuccessReceiver = new MySignInSuccessReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("login.success");
        myIntentFilter.addAction(APP_ZHIFU);
        // A registration error is only logged, and the fragment then gets neither login nor
        // payment broadcasts.
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mySignInSuccessReceiver, myIntentFilter);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return rootView;
    }

    /**
     * Returns early when the fragment is detached, because both the password check and the request
     * need a Context.
     */
    public void refreshData() {
        if(getContext()==null){
            return;
        }
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
            showToLoginTipDialog(false);
        } else {
            // The list is emptied and disabled before the request so that stale rows cannot be
            // tapped. getCommonResult enables it again only after a successful response whose
            // macid matches this device.
            swipe_refresh_live.setRefreshing(true);
            livelist_rl.setClickable(false);
            livelist_rl.setEnabled(false);
            mdata.clear();
            myAdapter.notifyDataSetChanged();
            // The result comes back through getCommonResult with the tag TAG exactly.
            HttpUtils.liveList(TAG, "", "", SharedpreferencesUtil.getUserName(getActivity()), this);
        }

    }

    @Override
    public void onDestroy() {
        if (mySignInSuccessReceiver != null) {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mySignInSuccessReceiver);
            }
            mySignInSuccessReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Refreshes when the stored user name differs from preUsername. It also refreshes when
     * Constants.cn_com has changed since it was last recorded, but only outside the first start
     * and only if the user is unchanged, so the two branches never both reload.
     */
    @Override
    public void  isNeedRefresh(){
        if(!TextUtils.isEmpty(preUsername)&&!preUsername.equals(SharedpreferencesUtil.getUserName(getActivity()))){
            refreshData();
        }
        if(!preCn_Com.equals(Constants.cn_com)){
            preCn_Com = Constants.cn_com;
            if(!isFirstStartThisTime&&preUsername.equals(SharedpreferencesUtil.getUserName(getActivity()))){
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reclaims the static reference, so the adapter works with whichever instance was resumed
        // last.
        liveFragment = this;
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // contains rather than equals also lets TAG + "2" and TAG + "3" through, while results
        // tagged for other screens are dropped.
        if(!requestTag.contains(TAG)){
            return;
        }
        swipe_refresh_live.setRefreshing(false);
        dismissProDialog();
        // A null result counts as a failed request. This fragment becomes the NetBroadcastReceiver
        // refresh listener, so its onRefresh can reload the list later.
        if (commonResult == null) {
            NetBroadcastReceiver.setRefreshListener(this);
            return;
        }
        if (commonResult != null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            String message = commonResult.getMessage();
            // For the list tag the body is processed only when code is "1". The payment and
            // reservation tags always enter and check the code themselves.
            if (code.equals("1") || !requestTag.equals(TAG)) {
                if (requestTag.equals(TAG)) {
                    // The response's macid must equal this device's IMEI. Otherwise the list stays
                    // empty and disabled, and the host activity shows its exit dialog.
                    if (!TextUtils.isEmpty(commonResult.getMacid()) && commonResult.getMacid().equals(CommonUtils.getImei(getContext()))) {
                        JSONArray jsonArray = JSON.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                LiveBeanNew lbn = JSONObject.parseObject(jsonArray.get(i).toString(), LiveBeanNew.class);
                                // The raw goumaiclass object is read separately from the bean
                                // parse, and the bean's goumaiclass field is overwritten below
                                // with a comma-joined string.
                                JSONObject jsonObject = (JSONObject) ((JSONObject) jsonArray.get(i)).get("goumaiclass");
                                if (jsonObject != null) {
                                    String temp = "";
                                    int j = 1;
                                    // Reads consecutive numeric keys until the first missing one.
                                    // For example, {"1":"A","2":"B"} gives temp ",A,B" and j = 3,
                                    // so substring(1) yields "A,B". An empty object leaves j at 1
                                    // and the field "". With keys 1 and 3, reading stops after
                                    // "1".
                                    while (true) {
                                        String temp2 = jsonObject.getString("" + j);
                                        if (temp2 != null) {
                                            temp += "," + temp2;
                                            j++;
                                        } else {
                                            break;
                                        }
                                    }
                                    if (j > 1)
                                        lbn.goumaiclass = temp.substring(1, temp.length());
                                    else lbn.goumaiclass = "";
                                }

                                // Items are appended in response order. refreshData cleared mdata
                                // before the request, so repeated refreshes do not duplicate rows.
                                mdata.add(lbn);
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                        swipe_refresh_live.setRefreshing(false);
                        livelist_rl.setClickable(true);
                        livelist_rl.setEnabled(true);
                    } else {
                        try {
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).showHaveExitDialog(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestTag.equals(TAG + "2")) {
                    dismissProDialog();
                    // Reached for a TAG + "2" result. pay runs again only when code is "1" and an
                    // earlier Alipay broadcast has created a builder.
                    if (code.equals("1") && builder != null) {
                        builder.pay();
                    } else {
                        showToast("提交失败");
                    }
                } else if (requestTag.equals(TAG + "3")) {
                    dismissProDialog();
                    // A successful reservation reloads the whole list so that the row's reserve
                    // flag and its button image update.
                    if (code.equals("1")) {//预约成功
                        showToast("预约成功");
                        refreshData();
                    }else{
                        showToast(message);
                    }
                }
            }
        }
    }


    /**
     * Binds LiveBeanNew rows to live_item views. mBeans and context are static, so all adapter
     * instances share the list and Context passed to the most recent constructor.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public static List<LiveBeanNew> mBeans = new ArrayList<LiveBeanNew>();
        private static Context context;
        public LayoutInflater inflater = null;

        public MyAdapter(List<LiveBeanNew> mBeans, Context context) {
            this.mBeans = mBeans;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.live_item, viewGroup, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            if (!TextUtils.isEmpty(mBeans.get(position).teacher))
                viewHolder.teacher_name.setText(mBeans.get(position).teacher);
            else viewHolder.teacher_name.setText("精英讲师");
            // Drops the last three characters of starttime, e.g. "… 19:30:00" is shown as "…
            // 19:30". starttime must be non-null and in the yyyy-MM-dd HH:mm:ss form that is
            // parsed below.
            viewHolder.start_time.setText(mBeans.get(position).starttime.substring(0, mBeans.get(position).starttime.length() - 3));
            viewHolder.title.setText(mBeans.get(position).title);
            // videotype "1" picks the free badge and any other value the charge badge; the same
            // value controls the status button below.
            if ("1".equals(mBeans.get(position).videotype)) {
                viewHolder.cornerImage.setImageResource(R.drawable.free);
            } else {
                viewHolder.cornerImage.setImageResource(R.drawable.charge);
            }
            // typeid "1" marks a live or upcoming session; any other value shows the replay image.
            if ("1".equals(mBeans.get(position).typeid)) {
                //0表示回放，1表示正在直播(包含预约中)
                SimpleDateFormat sBingFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // If starttime fails to parse, temp stays 0, the difference is negative, and the
                // row shows as live.
                long temp = 0;
                try {
                    Date mDate = sBingFormat.parse(mBeans.get(position).starttime);
                    temp = mDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // 30 * 60 * 1000 is 1,800,000 ms. A start more than half an hour away shows a
                // reservation image: reserve "1" shows already reserved, anything else shows open
                // to reserve. A start within half an hour, or already past, shows as live.
                if ((temp - System.currentTimeMillis()) > 30 * 60 * 1000) {//开播前30分钟时，按钮显示为预约(如果有预约显示已预约，如果没有预约显示预约中)
                    if ("1".equals(mBeans.get(position).reserve)) {//已预约
                        viewHolder.status.setImageResource(R.drawable.live_already_order);
                    } else {
                        viewHolder.status.setImageResource(R.drawable.live_now_order);
                    }
                } else {//直播中
                    viewHolder.status.setImageResource(R.drawable.live_living);
                }
            } else {
                viewHolder.status.setImageResource(R.drawable.live_playback);
            }
            // The status button acts only on videotype "1" rows; other rows get a dialog asking
            // the user to buy the course first. It repeats the half-hour test on starttime instead
            // of reading typeid, so a row whose start has passed opens the detail screen.
            viewHolder.status.setOnClickListener(v -> {
                if ("1".equals(mBeans.get(position).videotype)) {
                    SimpleDateFormat sBingFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    long temp = 0;
                    try {
                        Date mDate = sBingFormat.parse(mBeans.get(position).starttime);
                        temp = mDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if ((temp - System.currentTimeMillis()) > 30 * 60 * 1000) {//开播前30分钟时，按钮显示为预约(如果有预约显示已预约，如果没有预约显示预约中
                        // Only an unreserved row sends a reservation; tapping a reserved row more
                        // than half an hour away does nothing. The reply returns to liveFragment
                        // tagged TAG + "3".
                        if ("0".equals(mBeans.get(position).reserve)) {//未预约
                            //提交预约
                            liveFragment.showProDialog();
                            // Points HttpUtils results back at the fragment before sending, so
                            // getCommonResult sees the TAG + "3" reply.
                            HttpUtils.setICommonResult(liveFragment);
                            HttpUtils.liveSubscrib(TAG + "3", SharedpreferencesUtil.getUserName(liveFragment.getActivity()), mBeans.get(position).id);
                        }
                    } else {//进入直播间
                        // Uses the same extras as the whole-row click below; when adding a field,
                        // keep the two lists in step.
                        Intent intent = new Intent(context, LiveDetailActivity.class);
                        intent.putExtra("shareurl", mBeans.get(position).shareurl);
                        intent.putExtra("videotype", mBeans.get(position).videotype);
                        intent.putExtra("imgurl", mBeans.get(position).imageurl);
                        intent.putExtra("teacher", mBeans.get(position).teacher);
                        intent.putExtra("starttime", mBeans.get(position).starttime);
                        intent.putExtra("endtime", mBeans.get(position).endtime);
                        intent.putExtra("title", mBeans.get(position).title);
                        intent.putExtra("typeid", mBeans.get(position).typeid);//0表示回放，1表示正在直播
                        intent.putExtra("reserve", mBeans.get(position).reserve);
                        intent.putExtra("id", mBeans.get(position).id);
                        intent.putExtra("class_top", mBeans.get(position).class_top);
                        intent.putExtra("body", mBeans.get(position).body);
                        intent.putExtra("price", mBeans.get(position).price);
                        intent.putExtra("quanxian", mBeans.get(position).quanxian);
                        intent.putExtra("trueprice", mBeans.get(position).trueprice);
                        intent.putExtra("jianjie", mBeans.get(position).jianjie);
                        intent.putExtra("playurl", mBeans.get(position).playurl);
                        intent.putExtra("webtoken", mBeans.get(position).webtoken);
                        intent.putExtra("number", mBeans.get(position).number);
                        intent.putExtra("goumaiclass", mBeans.get(position).goumaiclass);
                        context.startActivity(intent);
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("请先购买课程哦!")
                            .setPositiveButton("确定", null)
                            .create();
                    alertDialog.show();
                }
            });
            // Tapping anywhere on the row opens the detail screen, whatever the videotype, typeid
            // or reservation state.
            viewHolder.view.setOnClickListener(v -> {
                Intent intent = new Intent(context, LiveDetailActivity.class);
                intent.putExtra("shareurl", mBeans.get(position).shareurl);
                intent.putExtra("videotype", mBeans.get(position).videotype);
                intent.putExtra("imgurl", mBeans.get(position).imageurl);
                intent.putExtra("teacher", mBeans.get(position).teacher);
                intent.putExtra("starttime", mBeans.get(position).starttime);
                intent.putExtra("endtime", mBeans.get(position).endtime);
                intent.putExtra("title", mBeans.get(position).title);
                intent.putExtra("typeid", mBeans.get(position).typeid);//0表示回放，1表示正在直播
                intent.putExtra("reserve", mBeans.get(position).reserve);
                intent.putExtra("id", mBeans.get(position).id);
                intent.putExtra("class_top", mBeans.get(position).class_top);
                intent.putExtra("body", mBeans.get(position).body);
                intent.putExtra("price", mBeans.get(position).price);
                intent.putExtra("quanxian", mBeans.get(position).quanxian);
                intent.putExtra("trueprice", mBeans.get(position).trueprice);
                intent.putExtra("jianjie", mBeans.get(position).jianjie);
                intent.putExtra("playurl", mBeans.get(position).playurl);
                intent.putExtra("webtoken", mBeans.get(position).webtoken);
                intent.putExtra("number", mBeans.get(position).number);
                intent.putExtra("goumaiclass", mBeans.get(position).goumaiclass);
                context.startActivity(intent);
            });
            // A failed image load is only logged, so binding of the row still completes.
            try {
                Glide.with(context).load(mBeans.get(position).imageurl).into(viewHolder.live_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {

            return mBeans.size();
        }

        /**
         * Returns the position itself as the item id.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Looks up the live_item child views once per inflated row. tip_tv is found here but
         * onBindViewHolder never sets it.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView cornerImage;
            private View view;
            public ImageView live_img;
            public TextView teacher_name;
            public TextView start_time;
            public TextView title;
            public ImageView status;
            public TextView tip_tv;

            public ViewHolder(View view) {
                super(view);
                this.view = view;
                teacher_name = (TextView) view.findViewById(R.id.teacher_name);
                start_time = (TextView) view.findViewById(R.id.start_time);
                title = (TextView) view.findViewById(R.id.title);
                tip_tv = (TextView) view.findViewById(R.id.tip_tv);
                live_img = (ImageView) view.findViewById(R.id.live_img);
                cornerImage = (ImageView) view.findViewById(R.id.cornerImage);
                status = (ImageView) view.findViewById(R.id.status);
            }
        }

    }

    /**
     * Handles the two actions registered in onCreateView: "login.success" reloads the list, and
     * APP_ZHIFU starts a payment built only from the intent's extras.
     */
    private class MySignInSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login.success".equals(intent.getAction())) {
                refreshData();
            } else if (APP_ZHIFU.equals(intent.getAction())) {
                // zhifutype "weixin" goes through the WeChat SDK; any other value is handled as
                // Alipay.
                if (intent.getStringExtra("zhifutype").equals("weixin")) {
                    // The broadcast's app id is registered with the API before the pay request is
                    // built from the same extras.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
                    api.registerApp(intent.getStringExtra("appid"));
                    PayReq request = new PayReq();
                    WeixinPay pay = new WeixinPay(request, api, getActivity(),
                            intent.getStringExtra("realyPrice"), intent.getStringExtra("notify_url"),
                            intent.getStringExtra("out_trade_no"), intent.getStringExtra("mch_id"),
                            intent.getStringExtra("api_key"), intent.getStringExtra("appid"));
                    pay.sendWeixinPayRequest();
                } else {
                    // The order title comes from the static class_titlle, which this class leaves
                    // as the empty string.
                    showProDialog();
                    builder = new AliPay.Builder(getActivity());
                    builder.setSELLER(intent.getStringExtra("seller"))
                            .setNotifyURL(intent.getStringExtra("notify_url"))
                            .setAppid(intent.getStringExtra("appid"))
                            .setPARTNER(intent.getStringExtra("mch_id"))
                            .setRSA_PRIVATE(intent.getStringExtra("rsaPrivate"))
                            .setOrderTitle(class_titlle)
                            .setPrice(intent.getStringExtra("realyPrice"))
                            .setOutTradeNo(intent.getStringExtra("out_trade_no"))
                            .generateBuild();
                    // The progress dialog is dismissed as soon as pay returns, without waiting for
                    // a payment result.
                    builder.pay();
                    LiveFragment.this.dismissProDialog();
                }
            }
        }
    }
}
