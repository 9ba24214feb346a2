/*
 * Binds the activity_jiao_juan layout to typed final fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up every required id under the root and stops at the first one that is absent, naming it in the
 * error. Otherwise it passes all views to the private constructor. The root must be a
 * RelativeLayout. The view at activity_jiaojuan_toolbar is exposed as its own ToolbarLayoutBinding
 * rather than as a raw view. Each field is set once, so an instance stays tied to the tree it was
 * built from.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.MyGridView;

public final class ActivityJiaoJuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view found at activity_jiaojuan_toolbar, so that view's
   * children are reached through that binding's fields rather than through this class.
   */
  @NonNull
  public final ToolbarLayoutBinding activityJiaojuanToolbar;

  @NonNull
  public final ImageView ckztjlIv;

  @NonNull
  public final TextView csdfNumberTv;

  @NonNull
  public final TextView danxuantiTv;

  @NonNull
  public final RelativeLayout djsjjRl;

  /**
   * Typed as the app's own MyGridView, so the lookup in bind casts to that class and not to a
   * platform grid.
   */
  @NonNull
  public final MyGridView dxGl;

  @NonNull
  public final TextView jdaTv;

  @NonNull
  public final TextView jiandaTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout repeatQuestion;

  @NonNull
  public final TextView shi;

  @NonNull
  public final RelativeLayout shijuan;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timuliebiaoTv;

  @NonNull
  public final LinearLayout viewAnswer;

  @NonNull
  public final LinearLayout wcinfoRl;

  @NonNull
  public final TextView zcNumberTv;

  @NonNull
  public final TextView zhonggongNumberTv;

  @NonNull
  public final TextView zqlNumberTv;

  @NonNull
  public final TextView zuoduiNumberTv;

  private ActivityJiaoJuanBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding activityJiaojuanToolbar, @NonNull ImageView ckztjlIv,
      @NonNull TextView csdfNumberTv, @NonNull TextView danxuantiTv,
      @NonNull RelativeLayout djsjjRl, @NonNull MyGridView dxGl, @NonNull TextView jdaTv,
      @NonNull TextView jiandaTv, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout repeatQuestion, @NonNull TextView shi,
      @NonNull RelativeLayout shijuan, @NonNull TextView subject, @NonNull TextView time,
      @NonNull TextView timuliebiaoTv, @NonNull LinearLayout viewAnswer,
      @NonNull LinearLayout wcinfoRl, @NonNull TextView zcNumberTv,
      @NonNull TextView zhonggongNumberTv, @NonNull TextView zqlNumberTv,
      @NonNull TextView zuoduiNumberTv) {
    this.rootView = rootView;
    this.activityJiaojuanToolbar = activityJiaojuanToolbar;
    this.ckztjlIv = ckztjlIv;
    this.csdfNumberTv = csdfNumberTv;
    this.danxuantiTv = danxuantiTv;
    this.djsjjRl = djsjjRl;
    this.dxGl = dxGl;
    this.jdaTv = jdaTv;
    this.jiandaTv = jiandaTv;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.repeatQuestion = repeatQuestion;
    this.shi = shi;
    this.shijuan = shijuan;
    this.subject = subject;
    this.time = time;
    this.timuliebiaoTv = timuliebiaoTv;
    this.viewAnswer = viewAnswer;
    this.wcinfoRl = wcinfoRl;
    this.zcNumberTv = zcNumberTv;
    this.zhonggongNumberTv = zhonggongNumberTv;
    this.zqlNumberTv = zqlNumberTv;
    this.zuoduiNumberTv = zuoduiNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are not resolved against any
   * container; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static ActivityJiaoJuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiaoJuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params suited to the parent
    // while leaving attachment to this method; with false it returns the layout's own root, which
    // bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_jiao_juan, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, for example a root inflated elsewhere, and not
   * only on one from inflate.
   */
  @NonNull
  public static ActivityJiaoJuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // sought; reaching the return means every view was found. Lookups run in a fixed order, so
    // when several views are absent the message names the first in that order.
    missingId: {
      id = R.id.activity_jiaojuan_toolbar;
      // findViewById searches the root and its descendants; the typed assignments below rely on
      // generic inference, so a view with the right id but another class throws ClassCastException
      // instead of taking the null path.
      View activityJiaojuanToolbar = rootView.findViewById(id);
      if (activityJiaojuanToolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the toolbar view is known to be non-null.
      ToolbarLayoutBinding binding_activityJiaojuanToolbar = ToolbarLayoutBinding.bind(activityJiaojuanToolbar);

      // Worked case: if ckztjl_iv is absent, id equals R.id.ckztjl_iv when the break runs, so the
      // message names ckztjl_iv and none of the later lookups happen.
      id = R.id.ckztjl_iv;
      ImageView ckztjlIv = rootView.findViewById(id);
      if (ckztjlIv == null) {
        break missingId;
      }

      id = R.id.csdf_number_tv;
      TextView csdfNumberTv = rootView.findViewById(id);
      if (csdfNumberTv == null) {
        break missingId;
      }

      id = R.id.danxuanti_tv;
      TextView danxuantiTv = rootView.findViewById(id);
      if (danxuantiTv == null) {
        break missingId;
      }

      id = R.id.djsjj_rl;
      RelativeLayout djsjjRl = rootView.findViewById(id);
      if (djsjjRl == null) {
        break missingId;
      }

      id = R.id.dx_gl;
      MyGridView dxGl = rootView.findViewById(id);
      if (dxGl == null) {
        break missingId;
      }

      id = R.id.jda_tv;
      TextView jdaTv = rootView.findViewById(id);
      if (jdaTv == null) {
        break missingId;
      }

      id = R.id.jianda_tv;
      TextView jiandaTv = rootView.findViewById(id);
      if (jiandaTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.repeat_question;
      LinearLayout repeatQuestion = rootView.findViewById(id);
      if (repeatQuestion == null) {
        break missingId;
      }

      id = R.id.shi;
      TextView shi = rootView.findViewById(id);
      if (shi == null) {
        break missingId;
      }

      id = R.id.shijuan;
      RelativeLayout shijuan = rootView.findViewById(id);
      if (shijuan == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timuliebiao_tv;
      TextView timuliebiaoTv = rootView.findViewById(id);
      if (timuliebiaoTv == null) {
        break missingId;
      }

      id = R.id.view_answer;
      LinearLayout viewAnswer = rootView.findViewById(id);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.wcinfo_rl;
      LinearLayout wcinfoRl = rootView.findViewById(id);
      if (wcinfoRl == null) {
        break missingId;
      }

      id = R.id.zc_number_tv;
      TextView zcNumberTv = rootView.findViewById(id);
      if (zcNumberTv == null) {
        break missingId;
      }

      id = R.id.zhonggong_number_tv;
      TextView zhonggongNumberTv = rootView.findViewById(id);
      if (zhonggongNumberTv == null) {
        break missingId;
      }

      id = R.id.zql_number_tv;
      TextView zqlNumberTv = rootView.findViewById(id);
      if (zqlNumberTv == null) {
        break missingId;
      }

      id = R.id.zuodui_number_tv;
      TextView zuoduiNumberTv = rootView.findViewById(id);
      if (zuoduiNumberTv == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class throws
      // ClassCastException here even after all lookups succeed.
      return new ActivityJiaoJuanBinding((RelativeLayout) rootView, binding_activityJiaojuanToolbar,
          ckztjlIv, csdfNumberTv, danxuantiTv, djsjjRl, dxGl, jdaTv, jiandaTv, progressBar,
          progressBar1, repeatQuestion, shi, shijuan, subject, time, timuliebiaoTv, viewAnswer,
          wcinfoRl, zcNumberTv, zhonggongNumberTv, zqlNumberTv, zuoduiNumberTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
