/*
 * Shows the signed-in user's orders in a list and lets unpaid orders be cancelled or paid again.
 * onCreate requests the list, and every server reply comes back through getCommonResult, which
 * tells requests apart by tag: TAG for the list, TAG+"1" for a cancel, TAG+"2" for class details
 * and TAG+"3" for a pay step. A pay click on a row either opens BookBuyOrderInfoActivity or
 * fetches class details and then opens OrderInfoSureActivity. A local broadcast with action
 * SURE_INFO_SUCCESS then reaches MyGetUserinfoReceiver, which starts WeChat or AliPay payment
 * using the order fields that the row click stored in this activity.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.ClassInformationBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.OrderBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.pay.AliPay;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.WeixinPay;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class OrderListActivity extends BaseActivity implements HttpUtils.ICommonResult {

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.order_recyclerview)
   RecyclerView order_recyclerview;

    private MyAdapter myAdapter=null;
    private LinearLayoutManager mLayoutManager;
    /**
     * Used as the tag of the order-list request and as the prefix of every other tag, so
     * getCommonResult drops any reply whose tag does not contain it.
     */
    public String TAG="com.solronia.yitongjiaoyu.ui.setting.OrderListActivity";
    /**
     * Action of the local broadcast this screen listens for; the receiver ignores every other
     * action.
     */
    public String SURE_INFO_SUCCESS="com.solronia.yitongjiaoyu.ui.OrderListActivity1";
    /**
     * This same list object is handed to MyAdapter, so clearing or filling it and then calling
     * notifyDataSetChanged is how the rows change.
     */
    private List<OrderBean> mdata=new ArrayList<>();

    /**
     * These fields describe the order picked by the most recent pay click; getCommonResult and the
     * receiver read them later, so a second click overwrites what the first one stored.
     */
    private String total_fee="";
    private String out_trade_no="";
    private String phonenumber="";
    private String qqnumber="";
    private String consignee="";
    private String classid="";
    private String class_title="";
    private String sign="";

    /**
     * Set only by the AliPay branch of the receiver and kept so that a TAG+"3" reply can call pay
     * on it; it stays null until that branch runs.
     */
    private AliPay.Builder builder=null;
    private MyGetUserinfoReceiver myGetUserinfoReceiver=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        CommonUtils.setStatusBarFontIconDark(true,this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);

        ButterKnife.bind(this);

        tollbar_title.setText("我的订单");

        myAdapter=new MyAdapter(mdata,this);
        mLayoutManager=new LinearLayoutManager(this);
        order_recyclerview.setLayoutManager(mLayoutManager);
        order_recyclerview.setHasFixedSize(true);
        order_recyclerview.setAdapter(myAdapter);

        HttpUtils.setICommonResult(this);
        // An empty stored password counts as signed out: the login prompt is shown and no list
        // request is sent.
        if(TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        }else {
            showProDialog();
            // The reply arrives in getCommonResult under the plain TAG.
            HttpUtils.getMyOrderList(TAG, SharedpreferencesUtil.getUserName(this));
        }
        myGetUserinfoReceiver=new MyGetUserinfoReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(SURE_INFO_SUCCESS);
        // Registered with the application-context local broadcast manager; onDestroy unregisters
        // this same instance, so the receiver stops when the screen is destroyed.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(myGetUserinfoReceiver,intentFilter);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(myGetUserinfoReceiver);
    }

    /**
     * Requests details for the class in classid, which the caller must set first; the reply is
     * handled under TAG+"2", where the class title is read.
     */
    public void sendPayReq(){
        HttpUtils.setICommonResult(this);
        HttpUtils.getTuijianClassDetailInfo(TAG+"2",classid);
    }

    @OnClick({R.id.back_iv, R.id.back_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // The dialog is dismissed before the tag check, so a reply meant for another screen also
        // closes this screen's progress dialog.
        dismissProDialog();
        if(!requestTag.contains(TAG)){
            return;
        }
        if(commonResult!=null) {
            String code = commonResult.getCode();
            String data = commonResult.getData();
            commonResult.getMessage();

            if (requestTag.equals(TAG)) {
                // A list reply counts only when its macid is non-empty and equals this device's
                // IMEI; otherwise showHaveExitDialog(false) runs, and any exception it throws is
                // only printed.
                if(!TextUtils.isEmpty(commonResult.getMacid())&&commonResult.getMacid().equals(CommonUtils.getImei(this))){
                    if (code.equals("1")) {
                        // Clearing before parsing means a successful reply with an empty array
                        // leaves an empty list with no toast; only a code other than "1" shows the
                        // no-orders toast.
                        mdata.clear();
                        myAdapter.notifyDataSetChanged();

                        JSONArray jsonArray = JSON.parseArray(data);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each array element is turned back into JSON text and parsed into
                                // its own OrderBean.
                                OrderBean mOrderBean = JSONObject.parseObject(jsonArray.get(i).toString(), OrderBean.class);
                                mdata.add(mOrderBean);
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        mdata.clear();
                        myAdapter.notifyDataSetChanged();
                        showToast("没有订单");
                    }
                }else {
                    try {
                        showHaveExitDialog(false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else if(requestTag.equals(TAG + "1")){
                // A successful cancel asks for the whole list again under TAG, so row states come
                // from the server instead of being edited locally.
                if (code.equals("1")) {
                    HttpUtils.setICommonResult(this);
                    HttpUtils.getMyOrderList(TAG, SharedpreferencesUtil.getUserName(this));
                } else {
                    showToast("请求出错");
                }
            } else if(requestTag.equals(TAG + "2")){
                if (code.equals("1") && !TextUtil.isEmpty(data)) {
                    // Drops the first and last characters and removes the &ldquo; and &rdquo;
                    // entity text before parsing a single object; for example "[{"title":"A"}]"
                    // becomes {"title":"A"}.
                    data = data.substring(1, data.length() - 1);
                    data = data.replace("&ldquo;", "");
                    data = data.replace("&rdquo;", "");

                    ClassInformationBean mClassInformationBean = JSONObject.parseObject(data, ClassInformationBean.class);

                    class_title=mClassInformationBean.title;
                    // An empty title counts as a failure; otherwise OrderInfoSureActivity opens
                    // 500 ms later with type "3" and the order fields stored by the last M_ pay
                    // click.
                    if(!TextUtils.isEmpty(class_title)){
                        order_recyclerview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent(OrderListActivity.this, OrderInfoSureActivity.class);
                                intent.putExtra("name",consignee);
                                intent.putExtra("qq_num",qqnumber);
                                intent.putExtra("phone",phonenumber);
                                intent.putExtra("type","3");
                                intent.putExtra("order_id",out_trade_no);
                                intent.putExtra("class_title",class_title);
                                intent.putExtra("true_price",total_fee);
                                startActivity(intent);
                            }
                        },500);
                    }else {
                        showToast("请求出错");
                    }

                } else {
                    showToast("请求出错");
                }
            } else if(requestTag.equals(TAG+"3")){
                dismissProDialog();
                // On success this pays through the builder the receiver created; with no builder,
                // or with a code other than "1", only a failure toast is shown.
                if (code.equals("1") ) {
                    if(builder!=null){
                        builder.pay();
                    }else {
                        showToast("提交失败");
                    }
                } else {
                    showToast("提交失败");
                }
            }
        }
    }

    /**
     * Binds each OrderBean to an order_item row, with status text and with cancel and pay buttons
     * whose clicks send requests back through the activity.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        /**
         * The constructor replaces this empty list with the list it is given, which is the
         * activity's mdata.
         */
        public List<OrderBean> mBeans=new ArrayList<>();
        public LayoutInflater inflater=null;
        private Context context;

        public MyAdapter(List<OrderBean> mBeans,Context context){
            this.mBeans=mBeans;
            this.context=context;
            inflater=LayoutInflater.from(context);
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
            View view=inflater.inflate(R.layout.order_item,parent,false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder,final int position){

            holder.orderid_tv.setText(mBeans.get(position).orderid);
            holder.title_tv.setText(mBeans.get(position).title);
            holder.stime_tv.setText(mBeans.get(position).stime);
            holder.price_tv.setText(mBeans.get(position).priceCount);

            try {
                // Points show only when point parses as a non-zero integer; zero, null or
                // non-numeric text hides both point views, and INVISIBLE keeps their space in the
                // layout.
                if(Integer.parseInt(mBeans.get(position).point)==0){
                    holder.point_tv.setVisibility(View.INVISIBLE);
                    holder.point_tv_title.setVisibility(View.INVISIBLE);
                }else {
                    holder.point_tv.setVisibility(View.VISIBLE);
                    holder.point_tv_title.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                holder.point_tv.setVisibility(View.INVISIBLE);
                holder.point_tv_title.setVisibility(View.INVISIBLE);
            }

            // The text is set even when the views are hidden.
            holder.point_tv.setText(mBeans.get(position).point);

            // Only state "0" shows the cancel and pay buttons; "-1", "1", "2" and "3" hide both.
            // Any other value changes neither text nor buttons, so a recycled holder keeps what
            // its previous row set.
            if(mBeans.get(position).state.equals("-1")) {
                holder.state_btn.setText("已取消");
                holder.state_btn.setTextColor(Color.RED);

                holder.cancel_btn.setVisibility(View.GONE);
                holder.goumai_btn.setVisibility(View.GONE);

            }else if(mBeans.get(position).state.equals("0")){
                holder.state_btn.setText("未成功");
                holder.state_btn.setTextColor(context.getResources().getColor(R.color.textcolor_gray));

                holder.cancel_btn.setVisibility(View.VISIBLE);
                holder.goumai_btn.setVisibility(View.VISIBLE);
            }else if(mBeans.get(position).state.equals("1")){
                holder.state_btn.setText("已支付");
                holder.state_btn.setTextColor(Color.GREEN);

                holder.cancel_btn.setVisibility(View.GONE);
                holder.goumai_btn.setVisibility(View.GONE);
            }
            else if(mBeans.get(position).state.equals("2")){
                holder.state_btn.setText("已支付");
                holder.state_btn.setTextColor(Color.GREEN);

                holder.cancel_btn.setVisibility(View.GONE);
                holder.goumai_btn.setVisibility(View.GONE);
            }
            else if(mBeans.get(position).state.equals("3")){
                holder.state_btn.setText("正在开课中");
                holder.state_btn.setTextColor(Color.GREEN);

                holder.cancel_btn.setVisibility(View.GONE);
                holder.goumai_btn.setVisibility(View.GONE);
            }


            //设置监听器
            holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OrderListActivity)context).showProDialog();
                    // Sends the row's orderid and state under TAG+"1"; a successful reply reloads
                    // the list.
                    HttpUtils.setICommonResult((OrderListActivity)context);
                    HttpUtils.getMyOrderExit(TAG+"1",mBeans.get(position).orderid,mBeans.get(position).state);
                }
            });

            holder.goumai_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Ids containing "MT" open BookBuyOrderInfoActivity with the row's price, id,
                    // title, classid as bookid and pid, and save the buy type "buy_book". This
                    // test runs first, so an id containing both "MT" and "M_" takes this path, and
                    // an id with neither does nothing.
                    if (!TextUtils.isEmpty(mBeans.get(position).orderid) && mBeans.get(position).orderid.contains("MT")) {
                        classid=mBeans.get(position).classid;
                        total_fee=mBeans.get(position).priceCount;
                        out_trade_no=mBeans.get(position).orderid;

                        Intent intent=new Intent(context,BookBuyOrderInfoActivity.class);
                        intent.putExtra("pricecount",mBeans.get(position).priceCount);
                        intent.putExtra("out_trade_no",mBeans.get(position).orderid);
                        intent.putExtra("bookname",mBeans.get(position).title);
                        intent.putExtra("bookid",mBeans.get(position).classid);
                        intent.putExtra("pid",mBeans.get(position).pid);
                        context.startActivity(intent);

                        // Saved after startActivity is called, in the same click handler.
                        SharedpreferencesUtil.saveBuyType(OrderListActivity.this,"buy_book");
                    }else if(!TextUtils.isEmpty(mBeans.get(position).orderid) && mBeans.get(position).orderid.contains("M_")){
                        // classid must be stored before sendPayReq because the request reads it;
                        // the remaining fields are kept for OrderInfoSureActivity and the later
                        // payment, and the buy type "buy_class" is saved.
                        classid=mBeans.get(position).classid;
                        ((OrderListActivity)context).sendPayReq();

                        total_fee=mBeans.get(position).priceCount;
                        out_trade_no=mBeans.get(position).orderid;
                        consignee=mBeans.get(position).consignee;
                        phonenumber=mBeans.get(position).phonenumber;
                        qqnumber=mBeans.get(position).qqnumber;

                        SharedpreferencesUtil.saveBuyType(OrderListActivity.this,"buy_class");
                    }
                }
            });
        }

        @Override
        public int getItemCount(){ return mBeans.size(); }

        /**
         * Ids are simply positions, so they do not stay with an order when the list changes.
         */
        @Override
        public long getItemId(int position){
            return position;
        }

        /**
         * Looks up the row views once per inflated item so onBindViewHolder can reuse them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView orderid_tv;
            public TextView title_tv;
            public TextView stime_tv;
            public TextView point_tv;
            public TextView point_tv_title;

            public TextView state_btn;

            public TextView price_tv;

            public Button cancel_btn;
            public Button goumai_btn;

            public ViewHolder(View itemView){
                super(itemView);
                orderid_tv=(TextView) itemView.findViewById(R.id.orderid_tv);
                title_tv=(TextView) itemView.findViewById(R.id.title_tv);
                stime_tv=(TextView) itemView.findViewById(R.id.stime_tv);
                state_btn=(TextView) itemView.findViewById(R.id.state_btn);
                cancel_btn=(Button) itemView.findViewById(R.id.cancel_btn);
                goumai_btn=(Button) itemView.findViewById(R.id.goumai_btn);

                price_tv=(TextView) itemView.findViewById(R.id.price_tv);

                point_tv=(TextView) itemView.findViewById(R.id.point_tv);
                point_tv_title=(TextView) itemView.findViewById(R.id.point_tv_title);
            }
        }
    }

    private class MyGetUserinfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                String action=intent.getAction();
                if(SURE_INFO_SUCCESS.equals(action)){ //确认信息成功
                    // "weixin" selects the WeChat path; any other value goes to AliPay.
                    if(intent.getStringExtra("zhifutype").equals("weixin")){//微信支付
                        // The API is registered with the appid from the broadcast, and WeixinPay
                        // gets the price, notify URL, merchant id and key from the extras plus
                        // out_trade_no from this activity's field.
                        IWXAPI api=WXAPIFactory.createWXAPI(OrderListActivity.this,null);
                        api.registerApp(intent.getStringExtra("appid"));

                        PayReq request=new PayReq();

                        WeixinPay mWeixinPay=new WeixinPay(request,api,OrderListActivity.this,intent.getStringExtra("realyPrice"),intent.getStringExtra("notify_url"),
                                out_trade_no,intent.getStringExtra("mch_id"),intent.getStringExtra("api_key"),intent.getStringExtra("appid"));
                        mWeixinPay.sendWeixinPayRequest();
                    }else {//支付宝付款
                        showProDialog();
                        // Built from the broadcast extras together with class_title and
                        // out_trade_no stored earlier, kept in the field for the TAG+"3" reply,
                        // and then paid at once.
                        builder=new AliPay.Builder(OrderListActivity.this);

                        builder.setSELLER(intent.getStringExtra("seller")).setNotifyURL(intent.getStringExtra("notify_url"))
                                .setAppid(intent.getStringExtra("appid")).setPARTNER(intent.getStringExtra("mch_id"))
                                .setRSA_PRIVATE(intent.getStringExtra("rsaPrivate")).setOrderTitle(class_title)
                                .setPrice(intent.getStringExtra("realyPrice")).setOutTradeNo(out_trade_no).generateBuild();

                        dismissProDialog();
                        builder.pay();
                    }
                }
            }
        }
    }

}
