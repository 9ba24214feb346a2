/*
 * Stand-in for BannerViewPager's page holder (com.zhpan.bannerview): finds the views of a page.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
