// Stands in for IAliyunVodPlayer of the old Aliyun VOD player SDK (not served): the player's states
// and the listeners the player view reports through.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Started, Paused
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnUrlTimeExpiredListener {
        void onUrlTimeExpired(String vid, String format);
    }

    interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }
}
