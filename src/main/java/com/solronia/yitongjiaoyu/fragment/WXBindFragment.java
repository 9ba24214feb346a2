/*
 * Fragment holding username and psw text fields. Its getters return their text with null or empty
 * mapped to "", and newInstance records the layout under layoutId in the arguments.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;

public class WXBindFragment extends BaseFragment {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.psw)
    EditText psw;

    /**
     * Returns "" rather than null when the field is empty. Call it only while the view is bound.
     */
    public String getUserName() {
        return TextUtils.isEmpty(username.getText()) ? "" : username.getText().toString();
    }

    public String getPsw() {
        return TextUtils.isEmpty(psw.getText()) ? "" : psw.getText().toString();
    }

    public static WXBindFragment newInstance() {
        WXBindFragment fragment = new WXBindFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId",R.layout.fragment_wxbind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView runs first so that the bound fields exist before initView and
        // initListener run.
        super.onCreateView(inflater, container, savedInstanceState);
        initView();
        initListener();
        return rootView;
    }

    private void initView() {

    }

    public void initListener() {
    }
}
