/*
 * Shows the address settings screen by inflating its layout on creation; nothing else is bound or
 * handled here.
 */
package com.solronia.yitongjiaoyu.ui;

import android.os.Bundle;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;

public class AddressInfoSetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_info_set);
    }
}
