// Stands in for ShowMoreView of the old Aliyun player view demo (not served): the "more" panel with
// download, screen cast and barrage buttons, the four speeds (radio buttons carrying the app's ids
// rb_speed_normal, rb_speed_onequartern, rb_speed_onehalf, rb_speed_twice, which the listener
// compares) and brightness and volume bars, each reporting to its listener.
package com.aliyun.vodplayerview.view.more;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

public class ShowMoreView extends LinearLayout {
    private static final String[] SPEED_IDS = {"rb_speed_normal", "rb_speed_onequartern", "rb_speed_onehalf", "rb_speed_twice"};
    private static final String[] SPEED_TEXTS = {"1.0x", "1.25x", "1.5x", "2.0x"};
    private OnDownloadButtonClickListener onDownloadButtonClickListener;
    private OnScreenCastButtonClickListener onScreenCastButtonClickListener;
    private OnBarrageButtonClickListener onBarrageButtonClickListener;
    private OnSpeedCheckedChangedListener onSpeedCheckedChangedListener;
    private OnLightSeekChangeListener onLightSeekChangeListener;
    private OnVoiceSeekChangeListener onVoiceSeekChangeListener;

    public interface OnDownloadButtonClickListener {
        void onDownloadClick();
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button("\u4e0b\u8f7d", new OnClickListener() { // download
            @Override
            public void onClick(View v) {
                if (onDownloadButtonClickListener != null) {
                    onDownloadButtonClickListener.onDownloadClick();
                }
            }
        }));
        buttons.addView(button("\u6295\u5c4f", new OnClickListener() { // screen cast
            @Override
            public void onClick(View v) {
                if (onScreenCastButtonClickListener != null) {
                    onScreenCastButtonClickListener.onScreenCastClick();
                }
            }
        }));
        buttons.addView(button("\u5f39\u5e55", new OnClickListener() { // barrage
            @Override
            public void onClick(View v) {
                if (onBarrageButtonClickListener != null) {
                    onBarrageButtonClickListener.onBarrageClick();
                }
            }
        }));
        addView(buttons);

        RadioGroup speeds = new RadioGroup(context);
        speeds.setOrientation(HORIZONTAL);
        for (int i = 0; i < SPEED_IDS.length; i++) {
            RadioButton speed = new RadioButton(context);
            int id = getResources().getIdentifier(SPEED_IDS[i], "id", context.getPackageName());
            speed.setId(id != 0 ? id : View.generateViewId());
            speed.setText(SPEED_TEXTS[i]);
            speeds.addView(speed);
            if (value.getSpeed() != null && value.getSpeed().ordinal() == i) {
                speeds.check(speed.getId());
            }
        }
        speeds.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (onSpeedCheckedChangedListener != null) {
                    onSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });
        addView(speeds);

        SeekBar light = new SeekBar(context);
        light.setProgress(value.getScreenBrightness());
        light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onLightSeekChangeListener != null) {
                    onLightSeekChangeListener.onStop(seekBar);
                }
            }
        });
        addView(light);

        SeekBar voice = new SeekBar(context);
        voice.setProgress(value.getVolume());
        voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onVoiceSeekChangeListener != null) {
                    onVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });
        addView(voice);
    }

    private Button button(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void setOnDownloadButtonClickListener(OnDownloadButtonClickListener listener) {
        onDownloadButtonClickListener = listener;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        onScreenCastButtonClickListener = listener;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        onBarrageButtonClickListener = listener;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        onSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        onLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        onVoiceSeekChangeListener = listener;
    }
}
