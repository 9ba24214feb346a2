/*
 * Supplies rows to an XMarqueeView, each inflated from marqueeview_item and showing a countdown
 * label and a number. Two parallel lists drive it, both read at the same position: year supplies
 * the exam year in the label and data supplies the number text. Positions 0 to 3 each name a fixed
 * exam, and any later position gets a generic label.
 */
package com.solronia.yitongjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.R;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<String> {
    /**
     * The same list that was passed to super, giving the number text for each position.
     */
    List<String> data = new ArrayList<>();
    /**
     * Read at the same index as data. It needs an entry for each position from 0 to 3 that is
     * shown; later positions do not read it.
     */
    List<String> year = new ArrayList<>();
    private Context mContext;


    public MarqueeViewAdapter(List<String> datas, List<String> year, Context context) {
        super(datas);
        this.mContext = context;
        data = datas;
        this.year = year;

    }


    @Override
    public View onCreateView(final XMarqueeView parent) {
        // Inflated with a null parent, so layout params on the root of marqueeview_item are not
        // applied.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeview_item, null);
        return item;
    }


    @Override
    public void onBindView(View parent, View convertView, final int position) {
        TextView string = (TextView) convertView.findViewById(R.id.string);
        TextView number = (TextView) convertView.findViewById(R.id.number);

        // The position picks the exam: 0 is the licensed pharmacist exam, 1 the first-level fire
        // safety exam, 2 the licensed physician exam and 3 the nurse qualification exam. For
        // example, position 2 with year.get(2) equal to Y gives "距Y年执业医师考试还有：", meaning time left
        // until the Y physician exam.
        switch (position) {
            case 0:
                string.setText("距" + year.get(position) + "年执业药师考试还有：");
                break;
            case 1:
                string.setText("距" + year.get(position) + "年一级消防考试还有：");
                break;
            case 2:
                string.setText("距" + year.get(position) + "年执业医师考试还有：");
                break;
            case 3:
                string.setText("距" + year.get(position) + "年护士资格考试还有：");
                break;
            // A fixed label that does not read year.
            default:
                string.setText("距2020考试还有：");
                break;

        }
        // data must have an entry for every position the view shows.
        number.setText(data.get(position));

    }
}
