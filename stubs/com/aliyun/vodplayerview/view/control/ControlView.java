// Stands in for ControlView of the old Aliyun player view demo (not served): only its "more" button
// listener is used, through AliyunVodPlayerView.
package com.aliyun.vodplayerview.view.control;

public class ControlView {

    public interface OnShowMoreClickListener {
        void showMore();
    }
}
