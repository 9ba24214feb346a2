/*
 * Connects FileClearActivity's annotated fields and its click handler to views found under a root
 * view. The constructor looks up each required id, assigns the typed fields, and gives seven views
 * a debouncing listener that forwards to target.OnClick. Those seven views are also kept in fields
 * so unbind can detach the listeners. unbind sets every bound field and kept view to null, and a
 * second call throws IllegalStateException.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class FileClearActivity_ViewBinding implements Unbinder {
  private FileClearActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View clearAllVediosView;
  private View clearAllAudiosView;
  private View clearAllPdffilesView;
  private View changeFilepathView;
  private View backIvView;
  private View backTvView;
  private View clearAllFilesView;

  public FileClearActivity_ViewBinding(FileClearActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FileClearActivity_ViewBinding(final FileClearActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has a different type; the description string names
    // the field in that error message.
    target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
    target.video_size_tv = Utils.findRequiredViewAsType(source, R.id.video_size_tv, "field 'video_size_tv'", TextView.class);
    target.audio_size_tv = Utils.findRequiredViewAsType(source, R.id.audio_size_tv, "field 'audio_size_tv'", TextView.class);
    target.pdf_size_tv = Utils.findRequiredViewAsType(source, R.id.pdf_size_tv, "field 'pdf_size_tv'", TextView.class);
    // This view is both assigned to a field and wired for clicks, so its description mentions the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.clear_all_vedios, "field 'clear_all_vedios' and method 'OnClick'");
    target.clear_all_vedios = Utils.castView(view, R.id.clear_all_vedios, "field 'clear_all_vedios'", Button.class);
    clearAllVediosView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_audios, "field 'clear_all_audios' and method 'OnClick'");
    target.clear_all_audios = Utils.castView(view, R.id.clear_all_audios, "field 'clear_all_audios'", Button.class);
    clearAllAudiosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_pdffiles, "field 'clear_all_pdffiles' and method 'OnClick'");
    target.clear_all_pdffiles = Utils.castView(view, R.id.clear_all_pdffiles, "field 'clear_all_pdffiles'", Button.class);
    clearAllPdffilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_filepath, "field 'change_filepath' and method 'OnClick'");
    target.change_filepath = Utils.castView(view, R.id.change_filepath, "field 'change_filepath'", Button.class);
    changeFilepathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cur_rootpath = Utils.findRequiredViewAsType(source, R.id.cur_rootpath, "field 'cur_rootpath'", TextView.class);
    target.sys_size_tv = Utils.findRequiredViewAsType(source, R.id.sys_size_tv, "field 'sys_size_tv'", TextView.class);
    // back_iv, back_tv and clear_all_files have no field in the activity, so they are only looked
    // up and given a click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_files, "method 'OnClick'");
    clearAllFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileClearActivity target = this.target;
    // A null target means unbind has already run, so calling it twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tollbar_title = null;
    target.video_size_tv = null;
    target.audio_size_tv = null;
    target.pdf_size_tv = null;
    target.clear_all_vedios = null;
    target.clear_all_audios = null;
    target.clear_all_pdffiles = null;
    target.change_filepath = null;
    target.cur_rootpath = null;
    target.sys_size_tv = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the forwarding callbacks.
    clearAllVediosView.setOnClickListener(null);
    clearAllVediosView = null;
    clearAllAudiosView.setOnClickListener(null);
    clearAllAudiosView = null;
    clearAllPdffilesView.setOnClickListener(null);
    clearAllPdffilesView = null;
    changeFilepathView.setOnClickListener(null);
    changeFilepathView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    clearAllFilesView.setOnClickListener(null);
    clearAllFilesView = null;
  }
}
