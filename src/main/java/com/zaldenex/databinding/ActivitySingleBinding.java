/*
 * Binds the wallpaper detail layout: the pager, the action row and its three buttons are found by
 * id and kept as final fields with the root. inflate always ends in bind, which builds the binding
 * only once all five views are found and throws otherwise.
 */
package com.zaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldenex.R;

/**
 * Holds the views of the activity_single layout rooted at a LinearLayout.
 */
public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final Button buttonFavourite;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySingleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actions,
      @NonNull Button buttonDownload, @NonNull Button buttonFavourite, @NonNull Button buttonSet,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actions = actions;
    this.buttonDownload = buttonDownload;
    this.buttonFavourite = buttonFavourite;
    this.buttonSet = buttonSet;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, ready to pass to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching; the attachToParent flag is handled by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the throw, with id holding the
    // id of the first view not found.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonFavourite;
      Button buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is checked last; if every earlier view is present but viewPager is not, bind
      // reports com.zaldenex:id/viewPager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw.
      return new ActivitySingleBinding((LinearLayout) rootView, actions, buttonDownload,
          buttonFavourite, buttonSet, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
