package com.solronia.jetpackmvvm.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solronia.yitongjiaoyu.R;

/**
 * View binding for fragment_question. Its FrameLayout root contains an included layout wrapped by
 * IncludeViewpager2Binding.
 */
public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * The root of the inflated XML layout file
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IncludeViewpager2Binding includeViewpager;

  public FragmentQuestionBinding(@NonNull FrameLayout root,
      @NonNull IncludeViewpager2Binding includeViewpager) {
    this.root = root;

    this.includeViewpager = includeViewpager;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return this.root;
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentQuestionBinding } from the <code>layoutInflater</code>.</p>
   *
   * @param layoutInflater LayoutInflater
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentQuestionBinding } from the <code>layoutInflater</code>
   * with <code>parent</code> as its parent and attachToParent as the flag to tell if the inflated
   * hierarchy should be attached to the parent or not.</p>
   *
   * @param layoutInflater LayoutInflater
   * @param parent ViewGroup, the parent of the inflated layout (optional)
   * @param attachToParent boolean, Determines if the layout is to be attached to the <code>parent</code>
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind sees the layout root rather than the
    // parent.
    View view = layoutInflater.inflate(R.layout.fragment_mvvm_question, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  /**
   * <p> Binds a new {@link ViewBinding} with the child views.</p>
   * <p>
   * <code>rootView</code> must have the required children with appropriate ids otherwise a
   * <code>NullPointerException</code> is thrown.
   * </p>
   *
   * @param rootView The root view of the inflated layout
   * @return The new {@link ViewBinding} instance
   */
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // The following are the required Ids for this binding to work correctly,
    // if any view specified below is not found, a NullPointerException is thrown.


    int id;
    // Setting id before each lookup lets the code after the block name the absent view.
    missingId:
    {
      id = R.id.include_viewpager;
      View includeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (includeViewpager == null) {
        break missingId;
      }

      IncludeViewpager2Binding includeIncludeViewpager2;
      {
        // The nested binding checks the included layout's own children and throws if one is
        // absent.
        includeIncludeViewpager2 = IncludeViewpager2Binding.bind(includeViewpager);
      }

      // The cast requires a FrameLayout root in fragment_question.
      return new FragmentQuestionBinding((FrameLayout) rootView, includeIncludeViewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports the resource name of the absent id, for example include_viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
