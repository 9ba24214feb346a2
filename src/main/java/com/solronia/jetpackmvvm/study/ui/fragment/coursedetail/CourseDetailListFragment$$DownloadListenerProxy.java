/*
 * Forwards three Aria download events (wait, start and complete) to matching methods of one
 * CourseDetailListFragment; other events keep the base listener's behaviour.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import java.lang.Object;
import java.lang.Override;

/**
 * Aria's listener proxy of CourseDetailListFragment (what Aria's annotation processor makes, written
 * by hand: its compiler is not served): hands each task event to the fragment's @Download method.
 */
public final class CourseDetailListFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Null until setListener runs, so an event that arrives earlier throws a NullPointerException.
   */
  private CourseDetailListFragment obj;

  @Override
  public void onWait(final DownloadTask task) {
    obj.onDownloadWait((DownloadTask)task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onDownloadComplete((DownloadTask)task);
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.onDownloadStart((DownloadTask)task);
  }

  @Override
  public void setListener(final Object obj) {
    // The cast throws ClassCastException if any other object is passed.
    this.obj = (CourseDetailListFragment)obj;
  }
}
