/*
 * Three calls a presenter can make on its view without knowing the screen's class.
 */
package com.solronia.yitongjiaoyu.baselibrary.listener;

/** The view side of a screen's presenter: what every such view can show. */
public interface BaseView {

    void showLoading();

    void showToastBaseView(String string);

    void dismissLoading();
}
