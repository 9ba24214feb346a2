/*
 * Sets the inflated binding's root as the content view and does nothing more.
 */
package com.solronia.yitongjiaoyu.ui.live;

import android.os.Bundle;

import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.databinding.ActivityLiveBinding;

/**
 * The live classes page that the home page's live entries open: the frame of ActivityLiveBinding,
 * which holds the live list.
 */
public class LiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is not kept, so later code cannot reach its views through it.
        setContentView(ActivityLiveBinding.inflate(getLayoutInflater()).getRoot());
    }
}
