/*
 * Binds the main screen layout: the three tab buttons, the fragment container and the toolbar are
 * found once by id and kept as final fields. Construction happens only inside bind, after all five
 * lookups succeed, and both inflate overloads end in bind.
 */
package com.zaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenex.R;

/**
 * Holds the views of the activity_main layout rooted at a LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCategory;

  @NonNull
  public final Button buttonFavourite;

  @NonNull
  public final Button buttonLatest;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCategory,
      @NonNull Button buttonFavourite, @NonNull Button buttonLatest,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonCategory = buttonCategory;
    this.buttonFavourite = buttonFavourite;
    this.buttonLatest = buttonLatest;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent below instead, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks to the throw below, with id still holding the
    // resource id just searched for.
    missingId: {
      id = R.id.buttonCategory;
      // findChildViewById searches the root's descendants and yields null when none has the id,
      // for example if a layout variant drops buttonCategory.
      Button buttonCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategory == null) {
        break missingId;
      }

      id = R.id.buttonFavourite;
      Button buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.buttonLatest;
      Button buttonLatest = ViewBindings.findChildViewById(rootView, id);
      if (buttonLatest == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the bound root to be one; calling bind on a view of
      // another type throws.
      return new ActivityMainBinding((LinearLayout) rootView, buttonCategory, buttonFavourite,
          buttonLatest, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout missing its toolbar, the message ends with the full resource name, such as
    // com.zaldenex:id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
