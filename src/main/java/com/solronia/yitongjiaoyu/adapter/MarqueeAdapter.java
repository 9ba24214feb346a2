/*
 * Feeds MarqueeBean items to a banner from the youth banner library. Each page is inflated from
 * marquee_item and shows the bean's year, name and day in three text views. The base BannerAdapter
 * holds the list and calls onCreateHolder and onBindView, handing over the bean for each position.
 */
package com.solronia.yitongjiaoyu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.adapter.bean.MarqueeBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MarqueeAdapter extends BannerAdapter<MarqueeBean, MarqueeAdapter.BannerViewHolder> {

    /**
     * The list goes to BannerAdapter as given; this class keeps no list of its own.
     */
    public MarqueeAdapter(List<MarqueeBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.marquee_item));
    }

    @Override
    public void onBindView(BannerViewHolder holder, MarqueeBean data, int position, int size) {
        // Values are bound as the getters return them, with no formatting here.
        holder.year.setText(data.getYear());
        holder.name.setText(data.getName());
        holder.day.setText(data.getDay());
    }

    /**
     * Caches the three text views so that each bind only sets their text.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView year;
        TextView name;
        TextView day;

        public BannerViewHolder(View view) {
            super(view);
            year = view.findViewById(R.id.year);
            name = view.findViewById(R.id.name);
            day = view.findViewById(R.id.day);

        }
    }
}
