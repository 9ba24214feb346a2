/*
 * Gives a GridView one ImageView cell per emotion name plus a final delete cell. Each cell is
 * itemSize by itemSize pixels and shows the picture that Utils.EMOTIONS maps its name to.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.liveplay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solronia.yitongjiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/** A page of the emotion grid: the emotions' pictures, then the delete key in the last cell. */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> names;
    private final int itemSize;

    public EmotionGridViewAdapter(Context context, List<String> names, int itemSize) {
        this.context = context;
        // Copied, so later changes to the caller's list don't change the count while the grid
        // shows.
        this.names = new ArrayList<>(names);
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // Example: 3 names give 4 cells, with positions 0 to 2 as emotions and position 3 as the
        // delete key.
        return names.size() + 1;
    }

    /** The emotion's name; null for the delete key. */
    @Override
    public String getItem(int position) {
        return position < names.size() ? names.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is an ImageView; otherwise a new one is made.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        // Every name must be a key of EMOTIONS, because the map's Integer is unboxed for
        // setImageResource.
        view.setImageResource(position < names.size() ? Utils.EMOTIONS.get(names.get(position)) : R.drawable.emotion_delete);
        return view;
    }
}
