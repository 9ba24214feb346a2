/*
 * Generic over its view, so attachView accepts only that kind of BaseView.
 */
package com.solronia.yitongjiaoyu.baselibrary.listener;

/** A presenter that works for one view between attachView and detachView. */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
