/*
 * Holds the three text views of a loyalty row (date, description and points) under a LinearLayout
 * root. bind looks them up in that order, stopping at the first one absent, and the private
 * constructor receives them only after all three are found; both inflate methods funnel into bind.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView points;

  private ItemLayoutLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView description, @NonNull TextView points) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here; attaching is the separate
    // addView step, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_layout_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so a break leaves the failing ID behind
      // for the error message.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      return new ItemLayoutLoyaltyBinding((LinearLayout) rootView, date, description, points);
    }
    // For example, if date and description are found but points is not, id equals R.id.points here
    // and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
