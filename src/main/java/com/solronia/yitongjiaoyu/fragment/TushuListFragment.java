/*
 * Shows book shop items in a two-column grid and loads them from the server one page at a time.
 * onCreateView sets up pull-to-refresh and a scroll listener. The scroll listener calls
 * loadMoreData when the list comes to rest on its last item. refreshData resets paging and
 * requests the first page, and loadMoreData moves the offset forward by one page and requests that
 * page. Both methods first check the value from SharedpreferencesUtil.getPassword and show a login
 * dialog instead if it is empty. Responses arrive in getCommonResult, which keeps only replies
 * tagged with TAG, parses each JSON element into a ClassInformationBean, appends it to mdata
 * (which the adapter also uses) and re-enables the list.
 */
package com.solronia.yitongjiaoyu.fragment;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.ClassInformationBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书列表fragment
 */

public class TushuListFragment extends BaseFragment implements HttpUtils.ICommonResult {
  /**
   * This static field points at whichever instance last ran onCreateView or onResume.
   */
  public static TushuListFragment dingyueZhuanlanFragment;
  /**
   * Row offset of the page requested most recently. It is 0 after refreshData, and each
   * loadMoreData adds rowlength to it, giving 0, 10, 20 with the default page size.
   */
  private int startrow=0;
  private int rowlength=10;
  private GridLayoutManager mGridLayoutManager;
  /**
   * Last fully visible adapter position, updated on every scroll. Because the field is static, all
   * instances of this fragment share it.
   */
  private static int lastVisibleCompletePostion;
  private MyAdapter myAdapter=null;
  /**
   * The adapter receives this very list and keeps it as its own data, so rows added here show up
   * after notifyDataSetChanged. The list must be cleared in place and never replaced.
   */
  private List<ClassInformationBean> mdata=new ArrayList<>();
  /**
   * Sent with every request and matched in getCommonResult so that this screen handles only its
   * own responses.
   */
  private String TAG="com.solronia.yitongjiaoyu.fragment.TushuListFragment";

  @BindView(R.id.tushutablist_rl)
  RecyclerView tushutablist_rl;
  @BindView(R.id.swipe_refresh_tushutablist)
  SwipeRefreshLayout swipe_refresh_tushutablist;

  /**
   * Puts the layout resource into the arguments under the key "layoutId" and returns the new
   * fragment.
   */
  public static TushuListFragment newInstance() {
    TushuListFragment fragment = new TushuListFragment();
    Bundle args = new Bundle();
    args.putInt("layoutId", R.layout.fragment_tushutab);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The bound views are used right after this call, so they must already be bound when it
    // returns.
    super.onCreateView(inflater, container, savedInstanceState);
    dingyueZhuanlanFragment=this;
    //设置刷新时动画的颜色
    swipe_refresh_tushutablist.setColorSchemeColors(Color.BLUE, Color.YELLOW);
    swipe_refresh_tushutablist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
      @Override
      public void onRefresh() {
        refreshData();
      }
    });

    // The adapter is built around mdata itself, not a copy.
    myAdapter=new MyAdapter(mdata,getActivity());
    // A span count of 2 lays the books out two per row.
    mGridLayoutManager=new GridLayoutManager(getActivity().getApplicationContext(),2);
    tushutablist_rl.setLayoutManager(mGridLayoutManager);
    tushutablist_rl.setHasFixedSize(true);
    tushutablist_rl.setAdapter(myAdapter);

    // If getContext returns null, getActivity is tried as a fallback. With no context at all,
    // neither the login prompt nor the first load happens.
    Context context=getContext();
    if (context==null){
      context=getActivity();
    }
    if (context!=null) {
      String ACCESS_TOKEN_EXPIRE = SharedpreferencesUtil.getPassword(context);
      if (TextUtils.isEmpty(ACCESS_TOKEN_EXPIRE)) {
        showToLoginTipDialog(false);
      } else {
        refreshData();
      }
    }

    //滑到底部时加载更多，每次滑动记录最后完整可见的位置用于判断
    tushutablist_rl.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A load starts only when scrolling has stopped and the last fully visible item is the
        // final one. With 10 items, position 9 gives 9 + 1 = 10, which equals the item count. On
        // an empty list the method returns -1 (RecyclerView.NO_POSITION), so -1 + 1 equals 0
        // items, which also triggers a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleCompletePostion + 1) == myAdapter.getItemCount()) {
          swipe_refresh_tushutablist.setRefreshing(true);
          tushutablist_rl.setClickable(false);
          tushutablist_rl.setEnabled(false);
          loadMoreData();
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Updated while the list scrolls, so that onScrollStateChanged sees the latest position
        // once scrolling stops.
        lastVisibleCompletePostion = mGridLayoutManager.findLastCompletelyVisibleItemPosition();
      }
    });
    return rootView;
  }


  /**
   * Requests the next page. Rows already in mdata are kept, and the response appends to them.
   */
  public void loadMoreData(){
    String ACCESS_TOKEN_EXPIRE = SharedpreferencesUtil.getPassword(getContext());
    if (TextUtils.isEmpty(ACCESS_TOKEN_EXPIRE)) {
      showToLoginTipDialog(false);
    } else {
      swipe_refresh_tushutablist.setRefreshing(true);
      tushutablist_rl.setClickable(false);
      tushutablist_rl.setEnabled(false);
      // The offset is advanced before the request, so the first loadMoreData after a refresh asks
      // for rows 10 to 19.
      startrow=startrow+rowlength;
      // Registers this fragment as the receiver of HttpUtils results before each request, so the
      // reply goes to getCommonResult.
      HttpUtils.setICommonResult(this);
      HttpUtils.getBookShopList(TAG,startrow+"",rowlength+"");
    }
  }


  /*初始化刷新数据*/
  public void refreshData(){
    // Pull-to-refresh can fire while the fragment has no context. In that case nothing is
    // requested.
    if (getContext()==null){
      return;
    }
    String ACCESS_TOKEN_EXPIRE = SharedpreferencesUtil.getPassword(getContext());
    if(TextUtils.isEmpty(ACCESS_TOKEN_EXPIRE)){
      showToLoginTipDialog(false);
    }else{
      swipe_refresh_tushutablist.setRefreshing(true);
      tushutablist_rl.setClickable(false);
      tushutablist_rl.setEnabled(false);
      // Resets paging to the first page of 10 rows.
      startrow=0;
      rowlength=10;
      // The old rows are removed and the adapter is told at once, so the list is empty while the
      // first page loads.
      mdata.clear();
      myAdapter.notifyDataSetChanged();
      HttpUtils.setICommonResult(this);
      HttpUtils.getBookShopList(TAG,startrow+"",rowlength+"");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    dingyueZhuanlanFragment=this;
  }


  @Override
  public void getCommonResult(String string, CommonResult commonResult) {
    if(!string.contains(TAG)){
      //这里做匹配，请求哪个界面的时候，只处理该界面请求的数据
      return;
    }
    swipe_refresh_tushutablist.setRefreshing(false);
    if (commonResult!=null){
      String code = commonResult.getCode();
      // The response's data field holds a JSON array string with one element per book.
      String message=commonResult.getData();
      commonResult.getMessage();
      if (code.equals("1")) {
        if (code.equals("1") && string.equals(TAG)) {
          JSONArray jsonArray = JSON.parseArray(message);
          // An empty or missing array appends nothing, but the adapter is still notified and the
          // list is re-enabled.
          if (jsonArray!=null && jsonArray.size()>0){
            for (int i=0;i<jsonArray.size();i++) {
              // Each element is turned back into a JSON string and parsed into a
              // ClassInformationBean, then appended in server order.
              ClassInformationBean classInformationBean = JSONObject.parseObject(jsonArray.get(i).toString(), ClassInformationBean.class);
              mdata.add(classInformationBean);
            }
          }
          myAdapter.notifyDataSetChanged();
          tushutablist_rl.setClickable(true);
          tushutablist_rl.setEnabled(true);
        }
      }
    }
  }

  /**
   * The fields mBeans and context are static and are set by the constructor, so the adapter built
   * most recently decides the list and context for all instances.
   */
  private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
    public static List<ClassInformationBean> mBeans=new ArrayList<>();
    private static Context context;
    public LayoutInflater inflater = null;
    public MyAdapter(List<ClassInformationBean> mBeans, Context context) {
      this.mBeans = mBeans;
      this.context = context;
      inflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View view = inflater .inflate(R.layout.book_item, viewGroup, false);
      // 实例化viewholder
      ViewHolder viewHolder = new ViewHolder(view);
      return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
      viewHolder.title.setText(mBeans.get(position).title);
      // The struck-through original price is shown when pastprice is non-empty, not "0" and
      // different from price. For example, price "39" with pastprice "59" shows the original price
      // and hides the discount. Otherwise the discount row is shown only when discount is
      // non-empty and not "0".
      if (!TextUtils.isEmpty(mBeans.get(position).pastprice) && !mBeans.get(position).pastprice.equals("0") && !mBeans.get(position).price.equals(mBeans.get(position).pastprice)) {
        viewHolder.tv_book_yuanjia.setVisibility(View.VISIBLE);
        viewHolder.tv_book_lxyjia_title.setVisibility(View.GONE);
        viewHolder.tv_book_lxyjia.setVisibility(View.GONE);
      } else {
        viewHolder.tv_book_yuanjia.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mBeans.get(position).discount) && !mBeans.get(position).discount.equals("0")){
          viewHolder.tv_book_lxyjia_title.setVisibility(View.VISIBLE);
          viewHolder.tv_book_lxyjia.setVisibility(View.VISIBLE);
        }else{
          viewHolder.tv_book_lxyjia_title.setVisibility(View.GONE);
          viewHolder.tv_book_lxyjia.setVisibility(View.GONE);
        }
      }
      // All three price texts are set whether or not their views are visible, so a recycled holder
      // never shows another book's values.
      viewHolder.tv_book_xianjia.setText("￥"+mBeans.get(position).price);
      viewHolder.tv_book_yuanjia.setText("原价:￥"+mBeans.get(position).pastprice);
      // Draws the original price with a strike-through line.
      viewHolder.tv_book_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      viewHolder.tv_book_lxyjia.setText("￥"+mBeans.get(position).discount);
      RequestOptions options = new RequestOptions().centerCrop();
      // The image address is URL_BASE_HEAD followed by the item's imgurl, cropped to fill the
      // image view.
      Glide.with(context).load(Constants.URL_BASE_HEAD + mBeans.get(position).imgurl).apply(options).into(viewHolder.book_img);
      // The click handler captures this bind's position. It opens ShopClassInfoActivityNew with
      // the book's bookid as "clsid" and "2" as "typeid".
      viewHolder.views.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent=new Intent(context, ShopClassInfoActivityNew.class);
          intent.putExtra("clsid",mBeans.get(position).bookid);
          intent.putExtra("typeid","2");
          context.startActivity(intent);
        }
      });
    }

    @Override
    public int getItemCount() {
      return mBeans.size();
    }

    @Override
    public long getItemId(int position) {
      // The item id is simply the position, so an id follows a row's place in the list, not its
      // book.
      return position;
    }

    /**
     * Looks up a book item's child views once, when the holder is created, so that binding does
     * not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
      private ImageView book_img;
      private TextView title;
      private TextView tv_book_yuanjia;
      private TextView tv_book_xianjia;
      private TextView tv_book_lxyjia_title;
      private TextView tv_book_lxyjia;
      private View views;

      public ViewHolder(View view) {
        super(view);
        book_img=view.findViewById(R.id.book_img);
        title = (TextView)view.findViewById(R.id.title);
        tv_book_yuanjia = (TextView)view.findViewById(R.id.tv_book_yuanjia);
        tv_book_xianjia=(TextView)view.findViewById(R.id.tv_book_xianjia);
        tv_book_lxyjia_title=(TextView)view.findViewById(R.id.tv_book_lxyjia_title);
        tv_book_lxyjia=(TextView)view.findViewById(R.id.tv_book_lxyjia);
        views = view.findViewById(R.id.view);
      }
    }

  }


}
