/*
 * Binds the dialog_flash_deal_counter layout, which adds a LinearLayout row and four CounterView
 * instances to a close button, an image and a Lottie view. inflate produces the view tree and
 * delegates to bind. bind resolves all eight children by id, in the order the fields are declared,
 * and aborts with NullPointerException on the first missing one. Because construction happens only
 * after every lookup succeeds, callers can use each field without null checks for the lifetime of
 * the binding. The root is exposed through getRoot() and must be a ConstraintLayout.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.common.custom_view.CounterView;

import com.galtevik.pharmacy.R;

public final class DialogFlashDealCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * counterRow is bound separately from the CounterView fields; bind checks each one by its own id
   * and does not verify that the counters sit inside this row.
   */
  @NonNull
  public final LinearLayout counterRow;

  /**
   * CounterView is an app type; the binding only stores the reference and calls nothing on it.
   */
  @NonNull
  public final CounterView daysView;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final LottieAnimationView flashImageLottie;

  @NonNull
  public final CounterView hoursView;

  @NonNull
  public final CounterView minutesView;

  @NonNull
  public final CounterView secondView;

  /**
   * Only bind calls this private constructor, after all eight lookups returned non-null.
   */
  private DialogFlashDealCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull LinearLayout counterRow, @NonNull CounterView daysView, @NonNull ImageView flashImage, @NonNull LottieAnimationView flashImageLottie, @NonNull CounterView hoursView, @NonNull CounterView minutesView, @NonNull CounterView secondView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.counterRow = counterRow;
    this.daysView = daysView;
    this.flashImage = flashImage;
    this.flashImageLottie = flashImageLottie;
    this.hoursView = hoursView;
    this.minutesView = minutesView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashDealCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashDealCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the root's layout_width and layout_height
    // be read against the parent's LayoutParams type, while the returned view stays the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.dialog_flash_deal_counter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashDealCounterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error. If both hours_view and minutes_view are missing,
    // hours_view is reported, because it is checked first and the block is left at once.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.counter_row;
      LinearLayout counterRow = ViewBindings.findChildViewById(rootView, id);
      if (counterRow == null) {
        break missingId;
      }

      id = R.id.days_view;
      CounterView daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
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

      id = R.id.hours_view;
      CounterView hoursView = ViewBindings.findChildViewById(rootView, id);
      if (hoursView == null) {
        break missingId;
      }

      id = R.id.minutes_view;
      CounterView minutesView = ViewBindings.findChildViewById(rootView, id);
      if (minutesView == null) {
        break missingId;
      }

      id = R.id.second_view;
      CounterView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new DialogFlashDealCounterBinding((ConstraintLayout) rootView, closeBtn, counterRow, daysView, flashImage, flashImageLottie, hoursView, minutesView, secondView);
    }
    // getResourceName resolves the failing id through the root's Resources, giving the package,
    // type and entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
