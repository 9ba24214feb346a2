/*
 * Each BannerBean becomes one page: onCreateHolder makes a bare ImageView that fills the page, and
 * onBindView has Glide load into it the bean's image path appended to Constants.URL_BASE_HEAD.
 */
package com.solronia.yitongjiaoyu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.baselibrary.bean.BannerBean;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Pages of the home banner: one picture each, loaded from the server's address.
 */
public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is used; the view is made in code, sized to the page and cropped to fill
        // it.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The address is joined as plain text, so imgurl must hold only the part after the base
        // address; with(holder.imageView) ties the load to that view's lifecycle.
        Glide.with(holder.imageView).load(Constants.URL_BASE_HEAD + data.imgurl).into(holder.imageView);
    }

    /**
     * Keeps the ImageView so binding needs no cast of itemView.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
