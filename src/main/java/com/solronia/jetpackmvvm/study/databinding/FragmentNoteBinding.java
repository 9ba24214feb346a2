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
 * View binding for fragment_note. Its FrameLayout root contains an included layout bound through
 * IncludeViewpager2Binding.
 */
public final class FragmentNoteBinding implements ViewBinding {
  /**
   * The root of the inflated XML layout file
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IncludeViewpager2Binding includeViewpager;

  public FragmentNoteBinding(@NonNull FrameLayout root,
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
   * <p> Inflates an instance of {@link FragmentNoteBinding } from the <code>layoutInflater</code>.</p>
   *
   * @param layoutInflater LayoutInflater
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  /**
   * <p> Inflates an instance of {@link FragmentNoteBinding } from the <code>layoutInflater</code>
   * with <code>parent</code> as its parent and attachToParent as the flag to tell if the inflated
   * hierarchy should be attached to the parent or not.</p>
   *
   * @param layoutInflater LayoutInflater
   * @param parent ViewGroup, the parent of the inflated layout (optional)
   * @param attachToParent boolean, Determines if the layout is to be attached to the <code>parent</code>
   * @return The inflated {@link ViewBinding} instance
   */
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. The parent,
    // if any, is added afterwards.
    View view = layoutInflater.inflate(R.layout.fragment_note, parent, false);
    // parent must be non-null whenever attachToParent is true.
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
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // The following are the required Ids for this binding to work correctly,
    // if any view specified below is not found, a NullPointerException is thrown.


    int id;
    // id is set before each lookup so that, after a break, the error can name the view that is
    // absent.
    missingId:
    {
      id = R.id.include_viewpager;
      View includeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (includeViewpager == null) {
        break missingId;
      }

      IncludeViewpager2Binding includeIncludeViewpager2;
      {
        // The included view is bound by its own binding. That call throws if its required children
        // are absent.
        includeIncludeViewpager2 = IncludeViewpager2Binding.bind(includeViewpager);
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentNoteBinding((FrameLayout) rootView, includeIncludeViewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the absent id, for example include_viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
