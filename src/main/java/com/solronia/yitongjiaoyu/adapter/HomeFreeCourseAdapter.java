/*
 * Binds free-course items to RecyclerView rows from home_freecourse_list_item. Each row shows the
 * title, lecturer, lesson count, duration in minutes, price with a yuan sign and a cover image
 * that Glide loads from Constants.URL_BASE_HEAD plus the item's image path. The public mBeans list
 * is the caller's list and is read directly by both binding and the item count. Tapping a row
 * opens ClassDetailActivity with the item's lid as the "lid" extra.
 */
package com.solronia.yitongjiaoyu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.HomeFreeCourseBean;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.ui.course.ClassDetailActivity;

import java.util.List;

public class HomeFreeCourseAdapter extends RecyclerView.Adapter<HomeFreeCourseAdapter.ViewHolder> {
   /**
    * Public and not copied, so callers may change it and then notify the adapter. It must not be
    * null, since getItemCount calls size on it.
    */
   public List<HomeFreeCourseBean> mBeans;
    public LayoutInflater inflater = null;
    /**
     * Used to load images and to start the detail activity from a tap.
     */
    private Activity context;

    public HomeFreeCourseAdapter(List<HomeFreeCourseBean> beans, Activity context) {
        this.mBeans = beans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_freecourse_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(mBeans.get(position).title);
        // Text is built by concatenation, so a null field prints as "null". For example,
        // lessioncount 12 gives "12节课", timelength 45 gives "45分钟" and price 0 gives "￥0".
        viewHolder.title2.setText("主讲："+mBeans.get(position).teachername);
        viewHolder.course.setText(mBeans.get(position).lessioncount+"节课");
        viewHolder.time.setText(mBeans.get(position).timelength+"分钟");
        viewHolder.money.setText("￥"+mBeans.get(position).price);
        Glide.with(context).load(Constants.URL_BASE_HEAD + mBeans.get(position).imgurl).into(viewHolder.img);
        // This handler has no empty-id check and no catch. Each tap starts the activity with the
        // lid read at the position captured at bind time.
        viewHolder.views.setOnClickListener(v ->{
            Intent intent = new Intent(context, ClassDetailActivity.class);
            intent.putExtra("lid", mBeans.get(position).lid);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * The item id is the adapter position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Holds the seven views looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView title2;
        private View views;
        private TextView course;
        private TextView time;
        private TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            title2 = itemView.findViewById(R.id.title2);
            views = itemView.findViewById(R.id.view);
            course = itemView.findViewById(R.id.course);
            time = itemView.findViewById(R.id.time);
            money = itemView.findViewById(R.id.money);
        }


    }
}
