/*
 * Binds the item_native layout, a ConstraintLayout root holding a card and a TemplateView. inflate
 * builds the tree and passes it to bind, which finds the two children by ID in order and then
 * reuses the root as the public root field. If any lookup fails, bind throws with that view's
 * resource name.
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

public final class ItemNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView nativeCard;

  @NonNull
  public final TemplateView nativeTemplate;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, because bind passes the cast root
   * for both.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemNativeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView nativeCard,
      @NonNull TemplateView nativeTemplate, @NonNull ConstraintLayout root) {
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
  public static ItemNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below decides; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.nativeCard;
      CardView nativeCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeCard == null) {
        break missingId;
      }

      id = R.id.nativeTemplate;
      // Checked only after nativeCard is found, so a layout missing both views reports nativeCard.
      TemplateView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemNativeBinding((ConstraintLayout) rootView, nativeCard, nativeTemplate, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
