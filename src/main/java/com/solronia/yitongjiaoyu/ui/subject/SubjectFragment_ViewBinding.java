/*
 * Fills SubjectFragment's view fields by id from a root view passed in by the caller, and wires
 * the five option rows to the fragment's OnClick method. Each lookup is required: a missing id or
 * a view of the wrong type fails while binding, with the quoted description naming the field. The
 * five clickable rows are also kept in private fields. unbind uses them to remove their listeners
 * after it has set every fragment field to null, so the fragment keeps no views of this layout.
 * Calling unbind a second time throws.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked at its start, so it marks whether the bindings are still
   * active.
   */
  private SubjectFragment target;

  /**
   * These five references are held apart from the fragment's fields because unbind sets those
   * fields to null before it removes the listeners.
   */
  private View xuanxiang1View;

  private View xuanxiang2View;

  private View xuanxiang3View;

  private View xuanxiang4View;

  private View xuanxiang5View;

  /**
   * source is the root of the fragment's layout; unlike the activity binding there is no
   * decor-view constructor, so the caller must always supply it.
   */
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    // Plain text views are bound first; none of them gets a click listener.
    target.subject_name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_name'", TextView.class);
    target.user_daan_tv = Utils.findRequiredViewAsType(source, R.id.user_daan_tv, "field 'user_daan_tv'", TextView.class);
    target.user_answer_tv = Utils.findRequiredViewAsType(source, R.id.user_answer_tv, "field 'user_answer_tv'", TextView.class);
    target.daan_tv_right = Utils.findRequiredViewAsType(source, R.id.daan_tv, "field 'daan_tv_right'", TextView.class);
    // One local is reused for each clickable row, and the same view is stored in the fragment
    // field and in the matching private reference.
    View view;
    view = Utils.findRequiredView(source, R.id.xuanxiang_1_ll, "field 'xuanxiang_1_ll' and method 'OnClick'");
    target.xuanxiang_1_ll = view;
    xuanxiang1View = view;
    // All five rows call the same OnClick, so the fragment has to tell the rows apart by the id of
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as row 1: field, private reference and debounced click listener.
    view = Utils.findRequiredView(source, R.id.xuanxiang_2_ll, "field 'xuanxiang_2_ll' and method 'OnClick'");
    target.xuanxiang_2_ll = view;
    xuanxiang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanxiang_3_ll, "field 'xuanxiang_3_ll' and method 'OnClick'");
    target.xuanxiang_3_ll = view;
    xuanxiang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanxiang_4_ll, "field 'xuanxiang_4_ll' and method 'OnClick'");
    target.xuanxiang_4_ll = view;
    xuanxiang4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last clickable row; only these five views get listeners, matching the five
    // references that unbind clears.
    view = Utils.findRequiredView(source, R.id.xuanxiang_5_ll, "field 'xuanxiang_5_ll' and method 'OnClick'");
    target.xuanxiang_5_ll = view;
    xuanxiang5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Image views numbered 1 to 5 follow the row numbering; they are bound without click handling.
    target.xuanxiang1_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang1_iv, "field 'xuanxiang1_iv'", ImageView.class);
    target.xuanxiang2_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang2_iv, "field 'xuanxiang2_iv'", ImageView.class);
    target.xuanxiang3_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang3_iv, "field 'xuanxiang3_iv'", ImageView.class);
    target.xuanxiang4_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang4_iv, "field 'xuanxiang4_iv'", ImageView.class);
    target.xuanxiang5_iv = Utils.findRequiredViewAsType(source, R.id.xuanxiang5_iv, "field 'xuanxiang5_iv'", ImageView.class);
    // Option text views are bound in the same 1 to 5 order as the rows and images.
    target.xuanxiang1_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang1_tv, "field 'xuanxiang1_tv'", TextView.class);
    target.xuanxiang2_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang2_tv, "field 'xuanxiang2_tv'", TextView.class);
    target.xuanxiang3_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang3_tv, "field 'xuanxiang3_tv'", TextView.class);
    target.xuanxiang4_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang4_tv, "field 'xuanxiang4_tv'", TextView.class);
    target.xuanxiang5_tv = Utils.findRequiredViewAsType(source, R.id.xuanxiang5_tv, "field 'xuanxiang5_tv'", TextView.class);
    // Ids a to e fill optionLabelA to optionLabelE in that order; the descriptions quote the id
    // names, so a lookup error names 'a' to 'e', not the field names.
    target.optionLabelA = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", TextView.class);
    target.optionLabelB = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", TextView.class);
    target.optionLabelC = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", TextView.class);
    target.optionLabelD = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.optionLabelE = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", TextView.class);
    // img1 to img5, qus_iv and sta are bound with the same required ImageView lookup.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.qus_iv = Utils.findRequiredViewAsType(source, R.id.qus_iv, "field 'qus_iv'", ImageView.class);
    target.sta = Utils.findRequiredViewAsType(source, R.id.sta, "field 'sta'", ImageView.class);
    // jeixi_rl keeps the spelling of its id; field and id names match one to one here.
    target.answer_tv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answer_tv'", TextView.class);
    target.jiexi_tv = Utils.findRequiredViewAsType(source, R.id.jiexi_tv, "field 'jiexi_tv'", TextView.class);
    target.jeixi_rl = Utils.findRequiredViewAsType(source, R.id.jeixi_rl, "field 'jeixi_rl'", RelativeLayout.class);
    target.subject_title_name = Utils.findRequiredViewAsType(source, R.id.subject_title_name, "field 'subject_title_name'", TextView.class);
    // These two containers and the two edit texts below are typed lookups, so a layout change to
    // another view class fails at bind time, not when the views are used.
    target.danxuan_duoxuan_rl = Utils.findRequiredViewAsType(source, R.id.danxuan_duoxuan_rl, "field 'danxuan_duoxuan_rl'", RelativeLayout.class);
    target.jianda_rl = Utils.findRequiredViewAsType(source, R.id.jianda_rl, "field 'jianda_rl'", RelativeLayout.class);
    target.answer_et = Utils.findRequiredViewAsType(source, R.id.answer_et, "field 'answer_et'", EditText.class);
    target.zpf_et = Utils.findRequiredViewAsType(source, R.id.zpf_et, "field 'zpf_et'", EditText.class);
    target.btzgf_tv = Utils.findRequiredViewAsType(source, R.id.btzgf_tv, "field 'btzgf_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later call hits the exception above.
    this.target = null;

    // Every field set in the constructor is reset here, including the five row fields that share
    // views with the private references.
    target.subject_name = null;
    target.user_daan_tv = null;
    target.user_answer_tv = null;
    target.daan_tv_right = null;
    target.xuanxiang_1_ll = null;
    target.xuanxiang_2_ll = null;
    target.xuanxiang_3_ll = null;
    target.xuanxiang_4_ll = null;
    target.xuanxiang_5_ll = null;
    target.xuanxiang1_iv = null;
    target.xuanxiang2_iv = null;
    target.xuanxiang3_iv = null;
    target.xuanxiang4_iv = null;
    target.xuanxiang5_iv = null;
    target.xuanxiang1_tv = null;
    target.xuanxiang2_tv = null;
    target.xuanxiang3_tv = null;
    target.xuanxiang4_tv = null;
    target.xuanxiang5_tv = null;
    target.optionLabelA = null;
    target.optionLabelB = null;
    target.optionLabelC = null;
    target.optionLabelD = null;
    target.optionLabelE = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.qus_iv = null;
    target.sta = null;
    target.answer_tv = null;
    target.jiexi_tv = null;
    target.jeixi_rl = null;
    target.subject_title_name = null;
    target.danxuan_duoxuan_rl = null;
    target.jianda_rl = null;
    target.answer_et = null;
    target.zpf_et = null;
    target.btzgf_tv = null;

    // The listeners are removed through the private references because the fragment fields were
    // already set to null above; afterwards this object holds no views at all.
    xuanxiang1View.setOnClickListener(null);
    xuanxiang1View = null;
    xuanxiang2View.setOnClickListener(null);
    xuanxiang2View = null;
    xuanxiang3View.setOnClickListener(null);
    xuanxiang3View = null;
    xuanxiang4View.setOnClickListener(null);
    xuanxiang4View = null;
    xuanxiang5View.setOnClickListener(null);
    xuanxiang5View = null;
  }
}
