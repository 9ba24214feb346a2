/*
 * Gives typed, non-null references to the ten required views of the activity_file_clear layout,
 * five TextViews and five Buttons under a LinearLayout root. inflate builds the tree from that
 * layout and passes its root to bind, which finds each child by ID in a fixed order and only then
 * calls the private constructor, so a binding never holds a partial set of views.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;

public final class ActivityFileClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioSizeTv;

  @NonNull
  public final Button changeFilepath;

  @NonNull
  public final Button clearAllAudios;

  @NonNull
  public final Button clearAllFiles;

  @NonNull
  public final Button clearAllPdffiles;

  @NonNull
  public final Button clearAllVedios;

  @NonNull
  public final TextView curRootpath;

  @NonNull
  public final TextView pdfSizeTv;

  @NonNull
  public final TextView sysSizeTv;

  @NonNull
  public final TextView videoSizeTv;

  /**
   * Private so that an instance exists only through bind, after all ten lookups succeeded.
   */
  private ActivityFileClearBinding(@NonNull LinearLayout rootView, @NonNull TextView audioSizeTv,
      @NonNull Button changeFilepath, @NonNull Button clearAllAudios,
      @NonNull Button clearAllFiles, @NonNull Button clearAllPdffiles,
      @NonNull Button clearAllVedios, @NonNull TextView curRootpath, @NonNull TextView pdfSizeTv,
      @NonNull TextView sysSizeTv, @NonNull TextView videoSizeTv) {
    this.rootView = rootView;
    this.audioSizeTv = audioSizeTv;
    this.changeFilepath = changeFilepath;
    this.clearAllAudios = clearAllAudios;
    this.clearAllFiles = clearAllFiles;
    this.clearAllPdffiles = clearAllPdffiles;
    this.clearAllVedios = clearAllVedios;
    this.curRootpath = curRootpath;
    this.pdfSizeTv = pdfSizeTv;
    this.sysSizeTv = sysSizeTv;
    this.videoSizeTv = videoSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below instead of by the inflater, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_file_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileClearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup; a break leaves it at the first absent view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.audio_size_tv;
      TextView audioSizeTv = rootView.findViewById(id);
      if (audioSizeTv == null) {
        break missingId;
      }

      id = R.id.change_filepath;
      // The declared type drives findViewById's result type, so a view of another class under
      // change_filepath throws ClassCastException here instead of breaking out.
      Button changeFilepath = rootView.findViewById(id);
      if (changeFilepath == null) {
        break missingId;
      }

      id = R.id.clear_all_audios;
      Button clearAllAudios = rootView.findViewById(id);
      if (clearAllAudios == null) {
        break missingId;
      }

      id = R.id.clear_all_files;
      Button clearAllFiles = rootView.findViewById(id);
      if (clearAllFiles == null) {
        break missingId;
      }

      id = R.id.clear_all_pdffiles;
      Button clearAllPdffiles = rootView.findViewById(id);
      if (clearAllPdffiles == null) {
        break missingId;
      }

      id = R.id.clear_all_vedios;
      Button clearAllVedios = rootView.findViewById(id);
      if (clearAllVedios == null) {
        break missingId;
      }

      id = R.id.cur_rootpath;
      TextView curRootpath = rootView.findViewById(id);
      if (curRootpath == null) {
        break missingId;
      }

      id = R.id.pdf_size_tv;
      TextView pdfSizeTv = rootView.findViewById(id);
      if (pdfSizeTv == null) {
        break missingId;
      }

      id = R.id.sys_size_tv;
      TextView sysSizeTv = rootView.findViewById(id);
      if (sysSizeTv == null) {
        break missingId;
      }

      id = R.id.video_size_tv;
      TextView videoSizeTv = rootView.findViewById(id);
      if (videoSizeTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException.
      return new ActivityFileClearBinding((LinearLayout) rootView, audioSizeTv, changeFilepath,
          clearAllAudios, clearAllFiles, clearAllPdffiles, clearAllVedios, curRootpath, pdfSizeTv,
          sysSizeTv, videoSizeTv);
    }
    // Example: if cur_rootpath is absent, the six lookups before it succeed, id is
    // R.id.cur_rootpath, and the message ends with its full name, such as package:id/cur_rootpath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
