/*
 * Builds its view in code: a seven-column GridView of 36 dp square cells, one per emotion of
 * Utils.EMOTIONS in map order, plus the delete cell. Item taps go to the listener of the shared
 * GlobalOnItemClickManagerUtils instance.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.solronia.yitongjiaoyu.mycourcelibrary.liveplay.EmotionGridViewAdapter;
import com.solronia.yitongjiaoyu.mycourcelibrary.liveplay.GlobalOnItemClickManagerUtils;
import com.solronia.yitongjiaoyu.mycourcelibrary.liveplay.Utils;

import java.util.ArrayList;

/** The emotion panel of the chat room: a grid of the emotions; a tap puts one into the attached input. */
public class ChatEmotionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 36 dp in pixels; at density 2.0 the cells are 72 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        GridView grid = new GridView(getContext());
        // Seven columns: with three emotions, the delete key is the fourth cell of the first row.
        grid.setNumColumns(7);
        grid.setAdapter(new EmotionGridViewAdapter(getContext(), new ArrayList<>(Utils.EMOTIONS.keySet()), size));
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getContext()).getOnItemClickListener());
        return grid;
    }
}
