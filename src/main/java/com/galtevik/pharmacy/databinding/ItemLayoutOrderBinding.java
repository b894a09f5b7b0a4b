/*
 * Holds the views of an order row under a LinearLayout root: three step images, two step dots and
 * five text views for address, creation date, date, ID and status. bind resolves the ten children
 * one by one in the listed order and builds the instance only when none is missing; both inflate
 * methods end in bind, and the private constructor is called only from there. A missing child
 * produces a NullPointerException naming the first absent ID.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageStep1;

  @NonNull
  public final ImageView imageStep2;

  @NonNull
  public final ImageView imageStep3;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderCreateDate;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ImageView stepDot1;

  @NonNull
  public final ImageView stepDot2;

  private ItemLayoutOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStep1, @NonNull ImageView imageStep2, @NonNull ImageView imageStep3, @NonNull TextView orderAddress, @NonNull TextView orderCreateDate, @NonNull TextView orderDate, @NonNull TextView orderId, @NonNull TextView orderStatus, @NonNull ImageView stepDot1, @NonNull ImageView stepDot2) {
    this.rootView = rootView;
    this.imageStep1 = imageStep1;
    this.imageStep2 = imageStep2;
    this.imageStep3 = imageStep3;
    this.orderAddress = orderAddress;
    this.orderCreateDate = orderCreateDate;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.stepDot1 = stepDot1;
    this.stepDot2 = stepDot2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters; the later addView attaches the row when
    // asked and throws if parent is null at that point.
    View root = inflater.inflate(R.layout.item_layout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with a single
    // break, skipping the constructor call at its end.
    missingId: {
      id = R.id.image_step1;
      ImageView imageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep1 == null) {
        break missingId;
      }

      id = R.id.image_step2;
      ImageView imageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep2 == null) {
        break missingId;
      }

      id = R.id.image_step3;
      ImageView imageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep3 == null) {
        break missingId;
      }

      // From here the lookups switch from images to the five text fields; a view of another class
      // under one of these IDs fails with ClassCastException at the assignment rather than taking
      // the missing-ID path.
      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_create_date;
      TextView orderCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateDate == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.step_dot1;
      ImageView stepDot1 = ViewBindings.findChildViewById(rootView, id);
      if (stepDot1 == null) {
        break missingId;
      }

      id = R.id.step_dot2;
      ImageView stepDot2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDot2 == null) {
        break missingId;
      }

      return new ItemLayoutOrderBinding((LinearLayout) rootView, imageStep1, imageStep2, imageStep3, orderAddress, orderCreateDate, orderDate, orderId, orderStatus, stepDot1, stepDot2);
    }
    // Trace: with the three step images and the address found but order_create_date absent, id was
    // last set to R.id.order_create_date, so that name is in the message and the later IDs are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
