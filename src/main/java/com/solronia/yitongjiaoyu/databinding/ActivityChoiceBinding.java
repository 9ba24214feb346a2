/*
 * Binds the views of the activity_choice layout, whose root is a RelativeLayout, to typed fields.
 * The inflate methods create the layout and hand its root to bind. bind finds each required child
 * by id and builds the binding through the private constructor, or throws, naming the first id it
 * could not find. One field, linear, is not looked up at all but is the root itself. As a result,
 * getRoot and linear return the same object.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solronia.yitongjiaoyu.R;

/**
 * Instances come only from bind, because the constructor is private. All view fields are final and
 * set once.
 */
public final class ActivityChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers must cast it themselves to reach any subtype behaviour.
   */
  @NonNull
  public final View activityChoiceToolbar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView curcountTv;

  @NonNull
  public final TextView curcountTvLine;

  @NonNull
  public final Button daanBt;

  @NonNull
  public final Button datikaBt;

  @NonNull
  public final LinearLayout dibuLl;

  @NonNull
  public final CheckBox favoriteIv;

  @NonNull
  public final Button jiaojuanBt;

  @NonNull
  public final View line;

  /**
   * Same object as rootView and the value of getRoot; it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView question;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button shangyitiBt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalcountTv;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final Button xiayitiBt;

  /**
   * Parameter order matches the call in bind. Swapping two arguments of the same type, such as two
   * Buttons, would still compile but would bind the wrong views.
   */
  private ActivityChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull View activityChoiceToolbar, @NonNull CardView cardView,
      @NonNull TextView curcountTv, @NonNull TextView curcountTvLine, @NonNull Button daanBt,
      @NonNull Button datikaBt, @NonNull LinearLayout dibuLl, @NonNull CheckBox favoriteIv,
      @NonNull Button jiaojuanBt, @NonNull View line, @NonNull RelativeLayout linear,
      @NonNull ImageView question, @NonNull RecyclerView recycler, @NonNull Button shangyitiBt,
      @NonNull TextView title, @NonNull TextView totalcountTv, @NonNull ViewPager viewpager,
      @NonNull Button xiayitiBt) {
    this.rootView = rootView;
    this.activityChoiceToolbar = activityChoiceToolbar;
    this.cardView = cardView;
    this.curcountTv = curcountTv;
    this.curcountTvLine = curcountTvLine;
    this.daanBt = daanBt;
    this.datikaBt = datikaBt;
    this.dibuLl = dibuLl;
    this.favoriteIv = favoriteIv;
    this.jiaojuanBt = jiaojuanBt;
    this.line = line;
    this.linear = linear;
    this.question = question;
    this.recycler = recycler;
    this.shangyitiBt = shangyitiBt;
    this.title = title;
    this.totalcountTv = totalcountTv;
    this.viewpager = viewpager;
    this.xiayitiBt = xiayitiBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because LayoutInflater returns the parent, not the new root, when
    // attaching. bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_choice, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup. After a break it names the view that was missing.
      // Example: if card_view is absent, the second check breaks with id holding the card_view id.
      id = R.id.activity_choice_toolbar;
      View activityChoiceToolbar = rootView.findViewById(id);
      if (activityChoiceToolbar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.curcount_tv;
      TextView curcountTv = rootView.findViewById(id);
      if (curcountTv == null) {
        break missingId;
      }

      id = R.id.curcount_tv_line;
      TextView curcountTvLine = rootView.findViewById(id);
      if (curcountTvLine == null) {
        break missingId;
      }

      id = R.id.daan_bt;
      Button daanBt = rootView.findViewById(id);
      if (daanBt == null) {
        break missingId;
      }

      id = R.id.datika_bt;
      Button datikaBt = rootView.findViewById(id);
      if (datikaBt == null) {
        break missingId;
      }

      id = R.id.dibu_ll;
      LinearLayout dibuLl = rootView.findViewById(id);
      if (dibuLl == null) {
        break missingId;
      }

      id = R.id.favorite_iv;
      CheckBox favoriteIv = rootView.findViewById(id);
      if (favoriteIv == null) {
        break missingId;
      }

      id = R.id.jiaojuan_bt;
      Button jiaojuanBt = rootView.findViewById(id);
      if (jiaojuanBt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root layout itself is the "linear" view.
      RelativeLayout linear = (RelativeLayout) rootView;

      // linear is taken from rootView without a lookup, so id is not updated for it and a
      // missing-id message can never name it. A root that is not a RelativeLayout fails with
      // ClassCastException on the line above, before this lookup runs.
      id = R.id.question;
      ImageView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shangyiti_bt;
      Button shangyitiBt = rootView.findViewById(id);
      if (shangyitiBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalcount_tv;
      TextView totalcountTv = rootView.findViewById(id);
      if (totalcountTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.xiayiti_bt;
      Button xiayitiBt = rootView.findViewById(id);
      if (xiayitiBt == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The eighteenth field, linear, is the
      // root cast above.
      return new ActivityChoiceBinding((RelativeLayout) rootView, activityChoiceToolbar, cardView,
          curcountTv, curcountTvLine, daanBt, datikaBt, dibuLl, favoriteIv, jiaojuanBt, line,
          linear, question, recycler, shangyitiBt, title, totalcountTv, viewpager, xiayitiBt);
    }
    // getResourceName turns the stored id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view, because the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
