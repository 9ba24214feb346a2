/*
 * Shows book items in a RecyclerView, each row a title and a rounded cover image that Glide loads
 * from Constants.URL_BASE_HEAD plus the item's image path. The constructor stores the caller's
 * list both in the shared static mBeans and in this instance's mItems, and rows are inflated from
 * home_book_list_item. Tapping a row whose book id is not empty opens ShopClassInfoActivityNew
 * with that id as "clsid" and "typeid" set to "2".
 */
package com.solronia.yitongjiaoyu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.HomeBookBean;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.RoundedCornersTransformation;
import com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeBookAdapter extends RecyclerView.Adapter<HomeBookAdapter.ViewHolder> {
    /**
     * The list is static and holds the last list passed in; each adapter binds and counts from
     * its own list.
     */
    public static List<HomeBookBean> mBeans = new ArrayList<>();
    /**
     * Rows are bound and counted from this list. It is the caller's own list object, so the
     * caller's later changes show once the adapter is notified.
     */
    private List<HomeBookBean> mItems = new ArrayList<>();
    public LayoutInflater inflater = null;
    private static Context context;
    private SimpleDateFormat simpleDateFormat = null;

    /**
     * context must not be null: LayoutInflater.from uses it here, and Glide and startActivity use
     * it during binding.
     */
    public HomeBookAdapter(List<HomeBookBean> beans, Context context) {
        mBeans = beans;
        mItems = beans;
        this.context = context;
        inflater = LayoutInflater.from(context);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_book_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(mItems.get(position).title);
        // A new transformation is built on every bind and applied together with centerCrop through
        // the options below.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, 10, 0,
                RoundedCornersTransformation.CornerType.ALL);
        RequestOptions options=new RequestOptions().centerCrop().transform(transformation);
        // The URL is plain string concatenation, so a null imgurl becomes the text "null" at the
        // end of the base.
        Glide.with(context).load(Constants.URL_BASE_HEAD + mItems.get(position).imgurl).apply(options).into(viewHolder.img);
        // The listener keeps the position from bind time and reads the item from mItems at that
        // index when the row is tapped.
        viewHolder.views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null or empty book id ends the tap without starting an activity.
                    if (TextUtils.isEmpty(mItems.get(position).bookid)) {
                        return;
                    }
                    Intent intent = new Intent(context, ShopClassInfoActivityNew.class);
                    intent.putExtra("clsid", mItems.get(position).bookid);
                    intent.putExtra("typeid", "2");
                    context.startActivity(intent);
                } catch (Throwable e) {

                    // Any Throwable from reading the item or starting the activity is printed here
                    // and goes no further, so the tap does not propagate it.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The item id is the adapter position, not a value taken from the item.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Finds the image, the title and the clickable "view" once per inflated row, so each bind only
     * sets content and the listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private View views;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            views = itemView.findViewById(R.id.view);

        }


    }
}
