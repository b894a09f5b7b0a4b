/*
 * Binds the dialog_success_order_creation layout to a holder for its title and body texts and its
 * two buttons, track_order_btn and go_to_home_order. The no-parent inflate delegates to the
 * three-argument inflate, which inflates detached, optionally adds the root to the parent, and
 * hands it to bind. bind checks the four views in a fixed order and either builds the holder or
 * throws for the first one missing.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class DialogSuccessOrderCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodySuccess;

  @NonNull
  public final Button goToHomeOrder;

  @NonNull
  public final TextView titleSuccess;

  @NonNull
  public final Button trackOrderBtn;

  /**
   * Private, so bind is the only way to get an instance, and it passes a view for every field only
   * after all four lookups succeed; the fields are therefore never null.
   */
  private DialogSuccessOrderCreationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodySuccess, @NonNull Button goToHomeOrder, @NonNull TextView titleSuccess, @NonNull Button trackOrderBtn) {
    this.rootView = rootView;
    this.bodySuccess = bodySuccess;
    this.goToHomeOrder = goToHomeOrder;
    this.titleSuccess = titleSuccess;
    this.trackOrderBtn = trackOrderBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessOrderCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessOrderCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root as the layout's top view,
    // which bind needs for its ConstraintLayout cast. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_success_order_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessOrderCreationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run body_success, go_to_home_order, title_success, track_order_btn. Since id is
    // updated before each search, the error reports whichever of these fails first; a layout
    // missing both buttons reports go_to_home_order.
    missingId: {
      id = R.id.body_success;
      TextView bodySuccess = ViewBindings.findChildViewById(rootView, id);
      if (bodySuccess == null) {
        break missingId;
      }

      id = R.id.go_to_home_order;
      Button goToHomeOrder = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeOrder == null) {
        break missingId;
      }

      id = R.id.title_success;
      TextView titleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (titleSuccess == null) {
        break missingId;
      }

      id = R.id.track_order_btn;
      Button trackOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogSuccessOrderCreationBinding((ConstraintLayout) rootView, bodySuccess, goToHomeOrder, titleSuccess, trackOrderBtn);
    }
    // getResourceName turns the failing int ID into its full package:type/entry name, so the
    // message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
