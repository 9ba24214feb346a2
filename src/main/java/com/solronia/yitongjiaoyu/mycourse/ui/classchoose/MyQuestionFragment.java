/*
 * Fragment with two tappable areas, practice and chapter, whose ButterKnife click handler shows a
 * toast reading 1 or 2 for the one tapped. Its layout id travels in the arguments, and
 * onCreateView returns the inherited rootView left by the base fragment's own onCreateView.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;

public class MyQuestionFragment extends BaseFragment {
    @BindView(R.id.practice)
    LinearLayout practice;
    @BindView(R.id.chapter)
    LinearLayout chapter;


    public MyQuestionFragment() {
    }

    public static MyQuestionFragment newInstance() {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle args = new Bundle();
        // The layout resource is passed under the layoutId key, as in the course fragment.
        args.putInt("layoutId", R.layout.items_question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container,savedInstanceState);
        return rootView;

    }

    @OnClick({R.id.practice, R.id.chapter})
    public void onViewClicked(View view) {
        // Any other view id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.practice:
                showToast("1");
                break;
            case R.id.chapter:
                showToast("2");
                break;
        }
    }
}
