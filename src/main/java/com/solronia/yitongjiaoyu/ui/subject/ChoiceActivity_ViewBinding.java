/*
 * Looks up every view that ChoiceActivity needs under a root view and stores each one in the
 * matching field of the activity. Ten of those views also get a debounced click listener, and
 * every listener forwards the click to target.OnClick, so that one method tells the clicks apart
 * by view. The binding keeps its own reference to each clickable view so that unbind can later
 * detach the listeners. unbind reverses the whole setup: it clears the activity fields, removes
 * the listeners and drops the references. It may run only once per binding.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class ChoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, and unbind uses that null
   * to detect a second call.
   */
  private ChoiceActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * nine View fields below.
   */
  private View zitiView;

  private View menuView;

  private View shangyitiBtView;

  private View daanBtView;

  private View jiaojuanBtView;

  private View xiayitiBtView;

  private View questionView;

  /**
   * back_tv, back_iv and datika_bt get no field on the activity, so these references are the only
   * handles the binding keeps on them.
   */
  private View backTvView;

  private View backIvView;

  private View datikaBtView;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's whole view tree.
   */
  public ChoiceActivity_ViewBinding(ChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception whose message names the field or method when the
   * id is absent or the view has the wrong type, so a layout that lacks any of these ids cannot be
   * bound.
   */
  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_main = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar_main'", Toolbar.class);
    // The view is fetched once and then cast, so the same instance ends up in the activity field,
    // in zitiView and as the owner of the listener.
    View view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'OnClick'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", TextView.class);
    zitiView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so rapid taps on these buttons reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.favorite_iv = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favorite_iv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'OnClick'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangyiti_bt, "field 'shangyiti_bt' and method 'OnClick'");
    target.shangyiti_bt = Utils.castView(view, R.id.shangyiti_bt, "field 'shangyiti_bt'", Button.class);
    shangyitiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daan_bt, "field 'daan_bt' and method 'OnClick'");
    target.daan_bt = Utils.castView(view, R.id.daan_bt, "field 'daan_bt'", Button.class);
    daanBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaojuan_bt, "field 'jiaojuan_bt' and method 'OnClick'");
    target.jiaojuan_bt = Utils.castView(view, R.id.jiaojuan_bt, "field 'jiaojuan_bt'", Button.class);
    jiaojuanBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiayiti_bt, "field 'xiayiti_bt' and method 'OnClick'");
    target.xiayiti_bt = Utils.castView(view, R.id.xiayiti_bt, "field 'xiayiti_bt'", Button.class);
    xiayitiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.curcount_tv = Utils.findRequiredViewAsType(source, R.id.curcount_tv, "field 'curcount_tv'", TextView.class);
    target.totalcount_tv = Utils.findRequiredViewAsType(source, R.id.totalcount_tv, "field 'totalcount_tv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'OnClick'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", RelativeLayout.class);
    // Only the click handler is bound here, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datika_bt, "method 'OnClick'");
    datikaBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears target before touching anything else, so a second call throws IllegalStateException
   * instead of dereferencing the null views.
   */
  @Override
  public void unbind() {
    ChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_main = null;
    target.ziti = null;
    target.favorite_iv = null;
    target.menu = null;
    target.shangyiti_bt = null;
    target.daan_bt = null;
    target.jiaojuan_bt = null;
    target.xiayiti_bt = null;
    target.curcount_tv = null;
    target.totalcount_tv = null;
    target.viewPager = null;
    target.recycler = null;
    target.cardView = null;
    target.question = null;
    target.title = null;
    target.linear = null;

    // The listeners hold the activity through the final target captured in the constructor, so
    // removing them is what breaks the link from the views back to the activity.
    zitiView.setOnClickListener(null);
    zitiView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    shangyitiBtView.setOnClickListener(null);
    shangyitiBtView = null;
    daanBtView.setOnClickListener(null);
    daanBtView = null;
    jiaojuanBtView.setOnClickListener(null);
    jiaojuanBtView = null;
    xiayitiBtView.setOnClickListener(null);
    xiayitiBtView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    datikaBtView.setOnClickListener(null);
    datikaBtView = null;
  }
}
