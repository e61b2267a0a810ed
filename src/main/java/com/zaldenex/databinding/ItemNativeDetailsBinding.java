/*
 * Binds the item_native_details layout, a ConstraintLayout root around a card and a TemplateView.
 * The one-argument inflate delegates to the three-argument one, which inflates the layout and
 * calls bind. bind resolves the two children by ID in order and passes the root in twice. It
 * throws naming the first view not found.
 */
package com.zaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenex.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemNativeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView nativeCard;

  @NonNull
  public final TemplateView nativeTemplate;

  /**
   * Same instance as rootView; both come from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemNativeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView nativeCard, @NonNull TemplateView nativeTemplate,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.nativeCard = nativeCard;
    this.nativeTemplate = nativeTemplate;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.item_native_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.nativeCard;
      CardView nativeCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeCard == null) {
        break missingId;
      }

      id = R.id.nativeTemplate;
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another view type throws ClassCastException
      // after both lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemNativeDetailsBinding((ConstraintLayout) rootView, nativeCard, nativeTemplate,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
