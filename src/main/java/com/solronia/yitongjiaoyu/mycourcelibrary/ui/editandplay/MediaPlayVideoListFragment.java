/*
 * Shows a course's video titles in a list and highlights the one playing. A tap on a row or on its
 * download icon first asks StsAuth for temporary credentials and stores them in PlayParameter's
 * static fields. It then sends a local broadcast with the zero-based row index under "i": the play
 * action for a row, "download" for the icon. Both paths share oldTime, so a tap within 2000 ms of
 * the last successful one is ignored. The host calls setCurrVideoId to move the highlight and
 * scroll the list.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.vodplayerview.constants.PlayParameter;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;

/**
 * 影音播放视频列表布局
 */
public class MediaPlayVideoListFragment extends BaseFragment {
    /**
     * This field hides the inherited rootView; the view inflated below is the one returned.
     */
    private View rootView;
    private ListView mediaPlayVideoList;
    private String[] playVideoTitles = null;
    /**
     * Index into playVideoTitles that the adapter highlights and the list scrolls to.
     */
    private int currVideoId; //当前播放的视频ID
    private TextView localOnlineTip; //本地在线的提示文字
    public MyAdapter myAdapter;
    /**
     * Set only when credentials arrive; it starts at 0, so the first tap always passes the 2000 ms
     * check.
     */
    private long oldTime; // 记录上次点击时间


    public static MediaPlayVideoListFragment newInstance(boolean isLocalPlay, String[] playVideoTitles,
                                                         int currVideoID) {
        Bundle args = new Bundle();
        args.putInt("layoutId", R.layout.fragment_mediaplay_videolist);
        args.putBoolean("isLocalPlay", isLocalPlay);
        args.putStringArray("playVideoTitles", playVideoTitles);
        args.putInt("currVideoId", currVideoID);
        MediaPlayVideoListFragment fragment = new MediaPlayVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
       // Inflated with the application context and no parent, so no layout params come from the
       // container.
       rootView = LayoutInflater.from(StudioUnitcornApplication.getInstance().getApplicationContext()).inflate(R.layout.fragment_mediaplay_videolist,null);

        localOnlineTip = (TextView) rootView.findViewById(R.id.local_online_tip);
        mediaPlayVideoList = (ListView) rootView.findViewById(R.id.mediaplay_videolist);
        playVideoTitles = getArguments().getStringArray("playVideoTitles");
        currVideoId = getArguments().getInt("currVideoId");

        // A null title array becomes empty, so the adapter shows zero rows rather than failing.
        if (playVideoTitles == null) {
            playVideoTitles = new String[]{};
        }
        myAdapter = new MyAdapter(playVideoTitles, rootView.getContext().getApplicationContext());
        mediaPlayVideoList.setAdapter(myAdapter);
        mediaPlayVideoList.setDividerHeight(0);
        // The layout's default tip text stays unless the list shows locally downloaded videos.
        if (getArguments().getBoolean("isLocalPlay", false)) {
            localOnlineTip.setText("本地已下载视频列表");
        }
        mediaPlayVideoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Example: with oldTime 10000, a tap at 11500 gives 1500 ≤ 2000 and is dropped,
                // while a tap at 12100 goes on. oldTime changes only on success, so quick taps
                // made before credentials return all go through. The highlight below moves even
                // when a tap is dropped.
                final long currentClickTime = System.currentTimeMillis();
                // 两秒内多次点击不处理
                if ((currentClickTime - oldTime) <= 2000) {
                    return;
                } else {

                    // The broadcast is sent only after credentials arrive; if they fail, nothing
                    // happens.
                    new StsAuth().getSts(new StsAuth.StsAuthInterface() {
                        @Override
                        public void stsSuccess(String AKID,String AKSecret,String Token) {
                            // The receiver must register for this exact action string and read the
                            // index from "i".
                            Intent intent = new Intent("com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.AliPlayActivity");
                            intent.putExtra("i", position);
                            PlayParameter.PLAY_PARAM_AK_ID=AKID;
                            PlayParameter.PLAY_PARAM_AK_SECRE=AKSecret;
                            PlayParameter.PLAY_PARAM_SCU_TOKEN = Token;

                            oldTime=currentClickTime;
                            currVideoId = position;
                            LocalBroadcastManager.getInstance(StudioUnitcornApplication.getInstance().getApplicationContext()).sendBroadcast(intent);

                        }

                        @Override
                        public void stsFailed(String msg) {

                        }
                    });

                }



                //更新ListView的选中状态
                if (myAdapter != null && playVideoTitles != null && position < playVideoTitles.length)
                    myAdapter.setSelIndex(position);
            }
        });
        // Sets the initial highlight from the arguments before the first draw.
        myAdapter.setSelIndex(currVideoId);
        return rootView;
    }

    @Override
    public void onResume() {
        // Scrolling waits until resume, when the list is attached and can scroll.
        mediaPlayVideoList.smoothScrollToPosition(currVideoId);
        super.onResume();
    }

    /**
     * Works only after onCreateView, because it uses the adapter and the list view.
     */
    public void setCurrVideoId(int currVideoId) {
        this.currVideoId = currVideoId;
        myAdapter.setSelIndex(this.currVideoId);
        mediaPlayVideoList.smoothScrollToPosition(this.currVideoId);
    }



    private class MyAdapter extends BaseAdapter {
        private String[] mTitles;
        private LayoutInflater inflater = null;
        /**
         * The row at this index is drawn blue, all others gray; it starts at 0 until set.
         */
        private int selIndex = 0;

        /**
         * Forces the list to rebind every visible row so the colors match the new index.
         */
        public void setSelIndex(int i) {
            selIndex = i;
            notifyDataSetChanged();
        }

        public MyAdapter(String[] mTitles, Context context) {

            this.mTitles = mTitles;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (mTitles == null)
                return 0;
            else
                return mTitles.length;
        }

        @Override
        public Object getItem(int position) {
            if (mTitles == null)
                return null;
            else
                return mTitles[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows get a ViewHolder stored as their tag; recycled rows reuse it and skip the
            // lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.question_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.titlle = ((TextView) convertView.findViewById(R.id.tittle));
                viewHolder.download = (ImageView) convertView.findViewById(R.id.new_img);
                viewHolder.download.setVisibility(View.VISIBLE);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titlle.setText(mTitles[position]);

            // Both branches set a color because a recycled row keeps the color from its previous
            // position.
            if (selIndex == position) {
                viewHolder.titlle.setTextColor(getResources().getColor(R.color.textcolor_blue));
            } else {
                viewHolder.titlle.setTextColor(getResources().getColor(R.color.textcolor_gray));
            }
            // The listener is replaced on each bind, so a recycled row reports its current
            // position, not the one it first showed.
            viewHolder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final long currentClickTime = System.currentTimeMillis();
                    // 两秒内多次点击不处理
                    if ((currentClickTime - oldTime) <= 2000) {
                        return;
                    } else {

                        new StsAuth().getSts(new StsAuth.StsAuthInterface() {
                            @Override
                            public void stsSuccess(String AKID,String AKSecret,String Token) {
                                // Same flow as the row tap, but with the "download" action; a
                                // successful download tap also moves currVideoId.
                                Intent intent = new Intent("download");
                                intent.putExtra("i", position);
                                PlayParameter.PLAY_PARAM_AK_ID=AKID;
                                PlayParameter.PLAY_PARAM_AK_SECRE=AKSecret;
                                PlayParameter.PLAY_PARAM_SCU_TOKEN = Token;

                                oldTime=currentClickTime;
                                currVideoId = position;
                                LocalBroadcastManager.getInstance(StudioUnitcornApplication.getInstance().getApplicationContext()).sendBroadcast(intent);

                            }

                            @Override
                            public void stsFailed(String msg) {

                            }
                        });

                    }

                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView titlle;
            ImageView download;
        }
    }
}
