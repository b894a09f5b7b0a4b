/*
 * Gives typed access to the dialog_flash_deal layout: two ImageViews, a Lottie animation view and
 * a button under a ConstraintLayout root. Both inflate overloads lead to bind, which looks up the
 * four children in declaration order. bind either constructs the binding with all of them or
 * throws, naming the first absent id. Callers then read the public final fields and call getRoot()
 * to place or show the layout.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.galtevik.pharmacy.R;

public final class DialogFlashDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView flashImage;

  /**
   * flashImage and flashImageLottie have separate ids, so the layout must contain both an
   * ImageView and a LottieAnimationView; bind fails if either one is missing.
   */
  @NonNull
  public final LottieAnimationView flashImageLottie;

  @NonNull
  public final Button getBtn;

  private DialogFlashDealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView flashImage, @NonNull LottieAnimationView flashImageLottie, @NonNull Button getBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.flashImage = flashImage;
    this.flashImageLottie = flashImageLottie;
    this.getBtn = getBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; attaching, when
    // requested, is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_flash_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      // The target type is inferred from the assignment. If close_btn exists but is not an
      // ImageView, this line throws ClassCastException rather than yielding null.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.flash_image;
      ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.flash_image_lottie;
      LottieAnimationView flashImageLottie = ViewBindings.findChildViewById(rootView, id);
      if (flashImageLottie == null) {
        break missingId;
      }

      id = R.id.get_btn;
      Button getBtn = ViewBindings.findChildViewById(rootView, id);
      if (getBtn == null) {
        break missingId;
      }

      // All four views were found; the root cast assumes the layout's top element is a
      // ConstraintLayout.
      return new DialogFlashDealBinding((ConstraintLayout) rootView, closeBtn, flashImage, flashImageLottie, getBtn);
    }
    // Builds the message "Missing required view with ID:" followed by the resource name of
    // whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
