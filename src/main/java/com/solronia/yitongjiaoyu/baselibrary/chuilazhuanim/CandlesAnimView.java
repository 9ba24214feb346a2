/*
 * Draws three candles at a quarter, a half and three quarters of the width. While the view is
 * shown it redraws every 50 ms, and each draw advances frame, so the top of each flame moves along
 * a sine wave.
 */
package com.solronia.yitongjiaoyu.baselibrary.chuilazhuanim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A waiting animation: three candles whose flames flicker while the view is shown. */
public class CandlesAnimView extends View {

    private final Paint candle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    public CandlesAnimView(Context context) {
        this(context, null);
    }

    public CandlesAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        candle.setColor(Color.rgb(0xf4, 0xe4, 0xc1));
        flame.setColor(Color.rgb(0xff, 0x98, 0x00));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int i = 0; i < 3; i++) {
            // Candle i is centred at (i+1)/4 of the width; with w = 320 the centres are 80, 160
            // and 240 and each candle is 20 wide.
            float cx = w * (i + 1) / 4f, cw = w / 16f;
            float top = h * 0.45f;
            canvas.drawRect(cx - cw / 2, top, cx + cw / 2, h * 0.9f, candle);
            // The i*7 offset puts the three flames out of step. One cycle spans about 19 frames,
            // close to a second at 50 ms a frame, and the swing is a fifth of the candle width.
            float flicker = (float) Math.sin((frame + i * 7) / 3.0) * cw * 0.2f;
            canvas.drawOval(cx - cw / 2, top - cw * 2.2f + flicker, cx + cw / 2, top - cw * 0.2f, flame);
        }
        frame++;
        // Once the view is hidden no new frame is posted, and the animation resumes only when the
        // view is invalidated again.
        if (isShown()) {
            postInvalidateDelayed(50);
        }
    }
}
