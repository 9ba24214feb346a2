/*
 * Lists the answer choices of one question as rows, each with a letter label, the option text
 * rendered as HTML with images, and a selected or unselected icon. With from equal to 0 the rows
 * are editable: tapping a row changes the answer string of the AnswerBean at position index in
 * AnswerBeanListData. Question types 3 and 5 toggle letters, and other types keep a single letter.
 * With from equal to 1 the rows are read-only and only mark the user's picks as right or wrong
 * against the correct answer.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionsBean;
import com.solronia.yitongjiaoyu.mycourse.bean.AnswerBeanListData;
import com.solronia.yitongjiaoyu.mycourse.widge.URLImageGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {


    private Context context;
    private int index = 0;
    private int from = 0;
    private LayoutInflater layoutInflater;
    /**
     * Row position maps straight to a letter, so positions 0 to 25 are labelled A to Z, and
     * answers are stored as strings of these letters.
     */
    private final String ABC[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    private QuestionsBean qb;

    /**
     * index picks the AnswerBean in the shared answer list that edit mode reads and writes; from
     * chooses the mode, where 0 means editing and 1 means reviewing, and any other value binds
     * nothing.
     */
    public MyRecyclerAdapter(QuestionsBean qb,Context context , int index , int from) {
        this.qb = qb;
        this.context = context;
        this.index = index;
        this.from = from;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.recycler_subject, viewGroup, false);
        MyRecyclerAdapter.ViewHolder viewHolder = new MyRecyclerAdapter.ViewHolder(view);
        return viewHolder;
    }


    /**
     * A non-empty payload comes from the notifyItemChanged calls in the click handler, so only the
     * icon is refreshed from the current answer instead of re-rendering the HTML text.
     */
    @Override
    public void onBindViewHolder(MyRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder,position,payloads);
        } else {
            holder.item.setImageResource(AnswerBeanListData.getAnswerList().get(index).answer.contains(ABC[position])?R.drawable.button_xuanze:R.drawable.button_weixuan);

        }
    }

    @Override
    public void onBindViewHolder( final MyRecyclerAdapter.ViewHolder viewHolder, final int i) {
        if (from == 0) {

            // If the shared answer list has no entry for this question yet, the row is left
            // unbound.
            if (index >=AnswerBeanListData.getAnswerList().size())
                return;

            final AnswerBean answerBean = AnswerBeanListData.getAnswerList().get(index);

            String data = ABC[i] + "." + qb.choose_new.get(i);
            viewHolder.content.setText(Html.fromHtml(data, new URLImageGetter(viewHolder.content), null));

            if (answerBean.answer.contains(ABC[i]))
                viewHolder.item.setImageResource(R.drawable.button_xuanze);
            else
                viewHolder.item.setImageResource(R.drawable.button_weixuan);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types 3 and 5 toggle the tapped letter and re-sort the rest, so with answer
                    // "AC" a tap on B gives "ACB", which sorts to "ABC", and a tap on A then gives
                    // "BC"; only the tapped row needs refreshing.
                    if (qb.texttype.equals("3") || qb.texttype.equals("5"))
                    {
                        if (answerBean.answer.contains(ABC[i])){
                            answerBean.answer = OptionSort(answerBean.answer.replace(ABC[i], ""));
                        }else{
                            answerBean.answer = OptionSort(answerBean.answer+ABC[i]);
                        }

                        notifyItemChanged(i, "1");
                    }else
                    {
                        // The other types keep one letter, and tapping the letter already chosen
                        // does nothing. Otherwise the old letter's position is looked up before it
                        // is overwritten, so both the new row and the old row redraw their icons.
                        if (!answerBean.answer.contains(ABC[i]))
                        {
                            int oldi = Arrays.asList(ABC).indexOf(answerBean.answer);
                            answerBean.answer = ABC[i];
                            notifyItemChanged(i, "1");
                            notifyItemChanged(oldi, "1");
                        }
                    }
                }
            });

        } else if (from == 1) {

            String data = ABC[i] + "." + qb.choose_new.get(i);
            viewHolder.content.setText(Html.fromHtml(data, new URLImageGetter(viewHolder.content), null));

            // In review mode an icon is set only for letters the user picked: the right-answer
            // icon when the letter is also in the correct answer, and the wrong-answer icon when
            // it is not.
            if (qb.my_answer != null && qb.my_answer.contains(ABC[i])) {
                if (qb.answer != null && qb.answer.contains(ABC[i])) {
                    viewHolder.item.setImageResource(R.drawable.button_xuandui);
                } else {
                    viewHolder.item.setImageResource(R.drawable.button_cuoxuan);
                }
            }


        }
    }

    /**
     * 排序选择
     *
     * @param Option 选项字母
     */
    private String OptionSort(String Option) {
        // Splits the string into one-character strings, sorts them in natural string order and
        // joins them again, so "CA" becomes "AC"; null or empty input gives "".
        if (TextUtils.isEmpty(Option))
            return "";
        List<String> onlineoption = new ArrayList<String>();
        char option[] = Option.toCharArray();
        for(int i = 0 ; i < option.length ;i++){
            onlineoption.add(option[i]+"");
        }
        //对选项排序
        Collections.sort(onlineoption);
        StringBuilder stringBuilder = new StringBuilder();
        for(String o : onlineoption) {
            stringBuilder.append(o);
        }
        return stringBuilder.toString();
    }
    @Override
    public int getItemCount() {
        // A question without a choice list shows no rows.
        return qb.choose_new == null ? 0 : qb.choose_new.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            item = (ImageView) itemView.findViewById(R.id.item);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
