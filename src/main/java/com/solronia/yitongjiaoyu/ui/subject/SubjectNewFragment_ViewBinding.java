/*
 * Wires the views of one SubjectNewFragment layout into that fragment's fields, and later clears
 * them. The constructor looks up each view by id in the given root view and casts it to the
 * field's type. unbind nulls every one of those fields and can run only once per binding object.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class SubjectNewFragment_ViewBinding implements Unbinder {
  private SubjectNewFragment target;

  /**
   * Every lookup is required. If an id is missing from source, or the view there has a different
   * type, the lookup throws with the quoted field name in its message. So the layout must contain
   * all nineteen ids.
   */
  public SubjectNewFragment_ViewBinding(SubjectNewFragment target, View source) {
    this.target = target;

    target.subject_name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_name'", TextView.class);
    target.danxuan_duoxuan_rl = Utils.findRequiredViewAsType(source, R.id.danxuan_duoxuan_rl, "field 'danxuan_duoxuan_rl'", RecyclerView.class);
    target.chooes_rl = Utils.findRequiredViewAsType(source, R.id.chooes_rl, "field 'chooes_rl'", RelativeLayout.class);
    target.user_daan_tv = Utils.findRequiredViewAsType(source, R.id.user_daan_tv, "field 'user_daan_tv'", TextView.class);
    target.user_answer_tv = Utils.findRequiredViewAsType(source, R.id.user_answer_tv, "field 'user_answer_tv'", TextView.class);
    target.daan_tv = Utils.findRequiredViewAsType(source, R.id.daan_tv, "field 'daan_tv'", TextView.class);
    target.answer_tv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answer_tv'", TextView.class);
    target.jiexi_tv = Utils.findRequiredViewAsType(source, R.id.jiexi_tv, "field 'jiexi_tv'", TextView.class);
    target.jeixi_rl = Utils.findRequiredViewAsType(source, R.id.jeixi_rl, "field 'jeixi_rl'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // From here on a field name can differ from its id (answerEt for answer_et). The quoted string
    // names the field, not the id.
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.answer_et, "field 'answerEt'", EditText.class);
    target.zpfTv = Utils.findRequiredViewAsType(source, R.id.zpf_tv, "field 'zpfTv'", TextView.class);
    target.zpfEt = Utils.findRequiredViewAsType(source, R.id.zpf_et, "field 'zpfEt'", EditText.class);
    target.zgfTv = Utils.findRequiredViewAsType(source, R.id.zgf_tv, "field 'zgfTv'", TextView.class);
    target.btzgfTv = Utils.findRequiredViewAsType(source, R.id.btzgf_tv, "field 'btzgfTv'", TextView.class);
    target.jiandaRl = Utils.findRequiredViewAsType(source, R.id.jianda_rl, "field 'jiandaRl'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", RelativeLayout.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectNewFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on these views, even if the fragment object
    // itself lives on.
    target.subject_name = null;
    target.danxuan_duoxuan_rl = null;
    target.chooes_rl = null;
    target.user_daan_tv = null;
    target.user_answer_tv = null;
    target.daan_tv = null;
    target.answer_tv = null;
    target.jiexi_tv = null;
    target.jeixi_rl = null;
    target.scrollview = null;
    target.answerEt = null;
    target.zpfTv = null;
    target.zpfEt = null;
    target.zgfTv = null;
    target.btzgfTv = null;
    target.jiandaRl = null;
    target.linear = null;
    target.view1 = null;
    target.view2 = null;
  }
}
