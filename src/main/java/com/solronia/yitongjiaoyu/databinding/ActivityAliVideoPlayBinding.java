/*
 * Binds the video play screen and exposes the player view, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. Both inflate methods create the tree unattached and then call bind. bind
 * resolves the three ids in order and builds a binding only if all three are present; otherwise it
 * throws with the name of the first absent id. The fields are final, so a binding always refers to
 * the views of the one tree it was built from.
 */
package com.solronia.yitongjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.solronia.yitongjiaoyu.R;

public final class ActivityAliVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AliyunVodPlayerView aliyunVodPlayerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAliVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AliyunVodPlayerView aliyunVodPlayerView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aliyunVodPlayerView = aliyunVodPlayerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ali_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aliyunVodPlayerView;
      // findViewById returns the match cast to the variable's type. A view with this id but of
      // another class therefore fails with ClassCastException rather than null.
      AliyunVodPlayerView aliyunVodPlayerView = rootView.findViewById(id);
      if (aliyunVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityAliVideoPlayBinding((ConstraintLayout) rootView, aliyunVodPlayerView,
          tabLayout, viewPager);
    }
    // id still holds whichever lookup failed. If tabLayout is missing, for example, viewPager is
    // never searched and the message names tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
