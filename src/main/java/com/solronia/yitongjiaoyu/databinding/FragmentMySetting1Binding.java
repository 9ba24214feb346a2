/*
 * Holds direct references to the views of the fragment_my_setting1 layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves every required child id in a fixed order and only constructs an instance
 * once all of them are found. The first id that cannot be found ends the lookups and is reported
 * by resource name in a NullPointerException, so a returned binding never holds a null view.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.widget.ZQImageViewRoundOval;

/**
 * Immutable after construction: every view reference is a public final field assigned once by the
 * private constructor, and only bind calls that constructor.
 */
public final class FragmentMySetting1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind obtains it by casting the view it was given, so
   * the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout al1;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final LinearLayout exitAll;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final RelativeLayout headerCenterview0;

  @NonNull
  public final RelativeLayout headerCenterview2;

  @NonNull
  public final LinearLayout historyVideo;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Typed with the project's own ZQImageViewRoundOval class, so the element with id iv_icon2 must
   * be that class or a subclass of it.
   */
  @NonNull
  public final ZQImageViewRoundOval ivIcon2;

  @NonNull
  public final LinearLayout myOrder;

  @NonNull
  public final LinearLayout questionCenter;

  @NonNull
  public final TextView safe;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView signintimes;

  @NonNull
  public final TextView signintimesTitle;

  @NonNull
  public final TextView surname;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final ImageView toeditIv;

  @NonNull
  public final LinearLayout topAll;

  @NonNull
  public final TextView userinfo;

  @NonNull
  public final TextView username2;

  @NonNull
  public final LinearLayout viewPdf;

  @NonNull
  public final LinearLayout web;

  /**
   * Takes the root and each child in the same order as the fields are declared, and bind passes
   * them positionally; many parameters share the TextView type, so swapping two of them would
   * compile and silently bind the wrong views.
   */
  private FragmentMySetting1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout al1,
      @NonNull CardView cardview, @NonNull LinearLayout exitAll, @NonNull TextView feedback,
      @NonNull RelativeLayout headerCenterview0, @NonNull RelativeLayout headerCenterview2,
      @NonNull LinearLayout historyVideo, @NonNull ImageView ivHeader,
      @NonNull ZQImageViewRoundOval ivIcon2, @NonNull LinearLayout myOrder,
      @NonNull LinearLayout questionCenter, @NonNull TextView safe, @NonNull ScrollView scrollview,
      @NonNull TextView signintimes, @NonNull TextView signintimesTitle, @NonNull TextView surname,
      @NonNull TextView time, @NonNull TextView timeTitle, @NonNull TextView title2,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull TextView title7,
      @NonNull TextView title8, @NonNull ImageView toeditIv, @NonNull LinearLayout topAll,
      @NonNull TextView userinfo, @NonNull TextView username2, @NonNull LinearLayout viewPdf,
      @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.al1 = al1;
    this.cardview = cardview;
    this.exitAll = exitAll;
    this.feedback = feedback;
    this.headerCenterview0 = headerCenterview0;
    this.headerCenterview2 = headerCenterview2;
    this.historyVideo = historyVideo;
    this.ivHeader = ivHeader;
    this.ivIcon2 = ivIcon2;
    this.myOrder = myOrder;
    this.questionCenter = questionCenter;
    this.safe = safe;
    this.scrollview = scrollview;
    this.signintimes = signintimes;
    this.signintimesTitle = signintimesTitle;
    this.surname = surname;
    this.time = time;
    this.timeTitle = timeTitle;
    this.title2 = title2;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.toeditIv = toeditIv;
    this.topAll = topAll;
    this.userinfo = userinfo;
    this.username2 = username2;
    this.viewPdf = viewPdf;
    this.web = web;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, letting callers use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * parameters until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentMySetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentMySetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated top view itself rather than parent;
    // when parent is given, it still supplies matching layout parameters for that view.
    View root = inflater.inflate(R.layout.fragment_my_setting1, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view, which
    // bind needs as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, including one inflated elsewhere;
   * findViewById searches the given view and all its descendants, so nested elements are found
   * too.
   */
  @NonNull
  public static FragmentMySetting1Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is declared outside the labeled block so the
    // error path after the block can still read it.
    int id;
    // Every failed lookup breaks out of this block, and only the return at its end leaves the
    // method normally, so reaching the code after the block means a view was missing.
    missingId: {
      // Lookups run in a fixed order, and if several ids are missing only the first in this
      // sequence is reported. For example, if feedback and web are both absent, al1, cardview and
      // exitAll resolve, id becomes R.id.feedback, the block is left, and web is never checked.
      id = R.id.al1;
      // findViewById is generic, so the cast to the declared type happens on assignment; a layout
      // element of the wrong type fails here with a ClassCastException rather than the
      // missing-view exception.
      LinearLayout al1 = rootView.findViewById(id);
      if (al1 == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.exit_all;
      LinearLayout exitAll = rootView.findViewById(id);
      if (exitAll == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.header_centerview0;
      RelativeLayout headerCenterview0 = rootView.findViewById(id);
      if (headerCenterview0 == null) {
        break missingId;
      }

      id = R.id.header_centerview2;
      RelativeLayout headerCenterview2 = rootView.findViewById(id);
      if (headerCenterview2 == null) {
        break missingId;
      }

      id = R.id.history_video;
      LinearLayout historyVideo = rootView.findViewById(id);
      if (historyVideo == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ZQImageViewRoundOval ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.my_order;
      LinearLayout myOrder = rootView.findViewById(id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.question_center;
      LinearLayout questionCenter = rootView.findViewById(id);
      if (questionCenter == null) {
        break missingId;
      }

      id = R.id.safe;
      TextView safe = rootView.findViewById(id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.signintimes;
      TextView signintimes = rootView.findViewById(id);
      if (signintimes == null) {
        break missingId;
      }

      id = R.id.signintimes_title;
      TextView signintimesTitle = rootView.findViewById(id);
      if (signintimesTitle == null) {
        break missingId;
      }

      id = R.id.surname;
      TextView surname = rootView.findViewById(id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = rootView.findViewById(id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = rootView.findViewById(id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = rootView.findViewById(id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = rootView.findViewById(id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.toedit_iv;
      ImageView toeditIv = rootView.findViewById(id);
      if (toeditIv == null) {
        break missingId;
      }

      id = R.id.top_all;
      LinearLayout topAll = rootView.findViewById(id);
      if (topAll == null) {
        break missingId;
      }

      id = R.id.userinfo;
      TextView userinfo = rootView.findViewById(id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.username2;
      TextView username2 = rootView.findViewById(id);
      if (username2 == null) {
        break missingId;
      }

      id = R.id.view_pdf;
      LinearLayout viewPdf = rootView.findViewById(id);
      if (viewPdf == null) {
        break missingId;
      }

      // Last required lookup; once web resolves, every id has been found and id is not read again.
      id = R.id.web;
      LinearLayout web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast of the root happens only after all children are found, so a layout whose root is
      // not a RelativeLayout fails here with a ClassCastException instead of a missing-view
      // message.
      return new FragmentMySetting1Binding((RelativeLayout) rootView, al1, cardview, exitAll,
          feedback, headerCenterview0, headerCenterview2, historyVideo, ivHeader, ivIcon2, myOrder,
          questionCenter, safe, scrollview, signintimes, signintimesTitle, surname, time, timeTitle,
          title2, title5, title6, title7, title8, toeditIv, topAll, userinfo, username2, viewPdf,
          web);
    }
    // getResourceName turns the saved integer id into its full package:type/entry name, so for a
    // missing feedback view the message ends in a name of the form package:id/feedback rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Also propagates out of both inflate overloads, since they return bind's result directly;
    // nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
