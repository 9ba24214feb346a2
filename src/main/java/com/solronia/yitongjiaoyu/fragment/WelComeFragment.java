/*
 * One page of a welcome sequence. newInstance stores a page index in the arguments, onCreate reads
 * it back, and onCreateView picks the image for index 0, 1 or 2 and shows the button only on index
 * 2. Tapping the button opens either the subject selection screen or the main screen, chosen by a
 * stored preference. It then finishes the host activity, so pressing back does not return to this
 * page.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity;

public class WelComeFragment extends BaseFragment {

    //====================fragment参数===========================
    private static final String ARG_PARAM1 = "param1";
    /**
     * Page index read from the arguments. It stays 0 when no arguments were set.
     */
    private int index;
    @BindView(R.id.welcome)
    ImageView welcome;
    @BindView(R.id.button)
    Button button;


    //=========================fragment参数设置================================
    public static WelComeFragment newInstance(int index) {
        WelComeFragment fragment = new WelComeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, index);
        args.putInt("layoutId",R.layout.fragment_wel_come);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Indexes 0 and 1 hide the button and 2 shows it. Any other index leaves the image and the
        // button as the layout defines them.
        switch (index){
            case 0:
                welcome.setImageDrawable(getResources().getDrawable(R.drawable.welcome));
                button.setVisibility(View.GONE);
                break;
            case 1:
                welcome.setImageDrawable(getResources().getDrawable(R.drawable.welcome_1));
                button.setVisibility(View.GONE);
                break;
            case 2:
                welcome.setImageDrawable(getResources().getDrawable(R.drawable.welcome_2));
                button.setVisibility(View.VISIBLE);
                break;
        }
        return rootView;
    }



    @OnClick(R.id.button)
    public void onClick(View view) {
        Intent intent ;
        // When the preference is true, the subject screen opens with id "0" and a zero-length
        // selected array. Otherwise the main screen opens with no extras.
        if (SharedpreferencesUtil.getIsShowSubject(getContext())){
            intent = new Intent(getContext(), SubjectSelectActivity.class);
            String[] ss = {};
            intent.putExtra("id","0");
            intent.putExtra("selected",ss);
        }else {
            intent = new Intent(getContext(), MainActivity.class);
        }
        startActivity(intent);
        // getActivity() returns null once the fragment is detached, so finish is called only when
        // an activity is present.
        if (getActivity()!=null){
            getActivity().finish();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
