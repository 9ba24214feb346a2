/*
 * Supplies one shared click listener for emoji grids that edits a single attached EditText. In any
 * grid, the last cell sends a delete key and every other cell inserts its name at the cursor, then
 * re-renders the text. attachToEditText must be called before any click, because the listener
 * reads the field at click time.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.liveplay;

import android.content.Context;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

public class GlobalOnItemClickManagerUtils {
    private EditText mEditText;
    private static GlobalOnItemClickManagerUtils instance;
    /**
     * Static and replaced on every getInstance call, so the listener uses the context from the
     * most recent call.
     */
    private static Context mContext;

    /**
     * Builds the single instance once under a class lock; later calls return it but still swap the
     * context.
     */
    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param editText 编辑框获取表情数据源
     */

    public void attachToEditText(EditText editText) {
        // Listeners already handed out read this field on each click, so a later call redirects
        // them to the new EditText.
        mEditText = editText;
    }


    public AdapterView.OnItemClickListener getOnItemClickListener() {
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGridViewAdapter) {
                    //判断是否是删除键
                    EmotionGridViewAdapter gridViewAdapter = (EmotionGridViewAdapter) adapter;
                    // The final cell is the delete key: with 21 cells, position 20 deletes.
                    if (position == gridViewAdapter.getCount() - 1) {
                        //如果是，执行删除操作
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        //不是删除键，显示表情
                        String emotionName = gridViewAdapter.getItem(position);
                        int curPosition = mEditText.getSelectionStart();

                        //插入到EditText
                        StringBuilder sb = new StringBuilder(mEditText.getText()
                                .toString());
                        // With text "hello", the cursor at 2 and a 4-character name, the result is
                        // "he" + name + "llo" and the cursor moves to 2 + 4 = 6.
                        sb.insert(curPosition, emotionName);
                        SpannableString spannableString = Utils.getEmotionContent(mContext,
                                mEditText, sb.toString());
                        // setText replaces the whole content, so the cursor is set again right
                        // after.
                        mEditText.setText(spannableString);
                        // 设置新的光标所在位置
                        mEditText.setSelection(curPosition + emotionName.length());
                    }
                }
            }
        };
        return itemClickListener;
    }

}
