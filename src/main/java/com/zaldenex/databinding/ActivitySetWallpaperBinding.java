/*
 * Binds the crop screen layout: a crop view, an ads container, six buttons and a toolbar are found
 * by id and stored as final fields next to the root. Both inflate overloads end in bind. bind
 * checks the nine views in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws, naming the first absent id.
 */
package com.zaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.zaldenex.R;

/**
 * Holds the views of the activity_set_wallpaper layout rooted at a LinearLayout.
 */
public final class ActivitySetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with its type, CropImageView, and is read as binding.CropImageView.
   */
  @NonNull
  public final CropImageView CropImageView;

  @NonNull
  public final LinearLayout adsView;

  @NonNull
  public final Button buttonAspectRatio;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonFlipHorizontal;

  @NonNull
  public final Button buttonFlipVertical;

  @NonNull
  public final Button buttonRotateLeft;

  @NonNull
  public final Button buttonRotateRight;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySetWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView CropImageView, @NonNull LinearLayout adsView,
      @NonNull Button buttonAspectRatio, @NonNull Button buttonDone,
      @NonNull Button buttonFlipHorizontal, @NonNull Button buttonFlipVertical,
      @NonNull Button buttonRotateLeft, @NonNull Button buttonRotateRight,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CropImageView = CropImageView;
    this.adsView = adsView;
    this.buttonAspectRatio = buttonAspectRatio;
    this.buttonDone = buttonDone;
    this.buttonFlipHorizontal = buttonFlipHorizontal;
    this.buttonFlipVertical = buttonFlipVertical;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
    // The root is attached only here; passing true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order of the ids below. If both buttonDone and toolbar are absent,
      // only buttonDone is reported, because the block is left at the first miss.
      id = R.id.CropImageView;
      // From this line on inside the block, the name CropImageView refers to this local variable,
      // while the declared type is the cropper class.
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, id);
      if (CropImageView == null) {
        break missingId;
      }

      id = R.id.adsView;
      LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.buttonAspectRatio;
      Button buttonAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAspectRatio == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonFlipHorizontal;
      Button buttonFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.buttonFlipVertical;
      Button buttonFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipVertical == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      Button buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      Button buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. All six buttons share the Button type,
      // so the compiler cannot catch two of them swapped here.
      return new ActivitySetWallpaperBinding((LinearLayout) rootView, CropImageView, adsView,
          buttonAspectRatio, buttonDone, buttonFlipHorizontal, buttonFlipVertical,
          buttonRotateLeft, buttonRotateRight, toolbar);
    }
    // Turns the numeric id into its package:type/name string for the message; a missing
    // buttonRotateLeft gives com.zaldenex:id/buttonRotateLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
