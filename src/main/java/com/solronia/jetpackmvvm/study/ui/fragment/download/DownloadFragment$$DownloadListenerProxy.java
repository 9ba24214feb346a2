/*
 * Routes nine Aria download-task events, from pre and wait through running, stop, cancel, fail and
 * complete, to handler methods on one DownloadFragment, passing the task unchanged.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import java.lang.Object;
import java.lang.Override;

/**
 * Aria's listener proxy of DownloadFragment (what Aria's annotation processor makes, written by hand:
 * its compiler is not served): hands each task event to the fragment's @Download method.
 */
public final class DownloadFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Set only by setListener; every event method dereferences it, so an event before that call
   * throws a NullPointerException.
   */
  private DownloadFragment obj;

  @Override
  public void onPre(final DownloadTask task) {
    // onPre maps to onTaskPre and onWait to onTaskWait; the other events keep their own names.
    obj.onTaskPre((DownloadTask)task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onTaskWait((DownloadTask)task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.onTaskRunning((DownloadTask)task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.onTaskCancel((DownloadTask)task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.onTaskComplete((DownloadTask)task);
  }

  @Override
  public void onTaskFail(final DownloadTask task) {
    obj.onTaskFail((DownloadTask)task);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.onTaskResume((DownloadTask)task);
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.onTaskStart((DownloadTask)task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.onTaskStop((DownloadTask)task);
  }

  @Override
  public void setListener(final Object obj) {
    // Any object that is not a DownloadFragment fails this cast with ClassCastException.
    this.obj = (DownloadFragment)obj;
  }
}
