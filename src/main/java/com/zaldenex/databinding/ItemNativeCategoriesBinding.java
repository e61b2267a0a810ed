/*
 * Binds the item_native_categories layout, whose LinearLayout root contains a card and a
 * TemplateView. inflate builds the tree and hands it to bind. bind finds the card, takes the root
 * as lytParent, then finds the template, and only then constructs the binding; otherwise it throws
 * with the missing view's resource name.
 */
package com.zaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenex.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemNativeCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem;

  /**
   * The same object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TemplateView nativeTemplate;

  private ItemNativeCategoriesBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItem,
      @NonNull LinearLayout lytParent, @NonNull TemplateView nativeTemplate) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.lytParent = lytParent;
    this.nativeTemplate = nativeTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The attach happens in addView, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      // This cast runs before the nativeTemplate lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when nativeTemplate is also missing.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.nativeTemplate;
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      return new ItemNativeCategoriesBinding((LinearLayout) rootView, cvItem, lytParent,
          nativeTemplate);
    }
    // id is the ID of the first failed lookup. For example, with cv_item found but nativeTemplate
    // absent, the message names nativeTemplate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
