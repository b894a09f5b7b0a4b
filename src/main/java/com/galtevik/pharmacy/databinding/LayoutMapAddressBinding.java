/*
 * Binds the address title, address details and save-location button of layout_map_address under a
 * LinearLayout root. The constructor is private, so instances come only from inflate or bind. bind
 * checks addressDetails, addressTitle and saveLocationBtn in that order and throws at the first
 * absent ID, so a returned binding always holds all three. Text and click handling are left to
 * whoever holds the binding.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class LayoutMapAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button saveLocationBtn;

  private LayoutMapAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDetails, @NonNull TextView addressTitle, @NonNull Button saveLocationBtn) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressTitle = addressTitle;
    this.saveLocationBtn = saveLocationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_address, parent, false);
    // When attachToParent is true the parent must be non-null. The view is appended after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_details;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.save_location_btn;
      // Button is assigned from the generic lookup. A view with this ID that is not a Button fails
      // with a ClassCastException rather than the missing-ID error.
      Button saveLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationBtn == null) {
        break missingId;
      }

      return new LayoutMapAddressBinding((LinearLayout) rootView, addressDetails, addressTitle, saveLocationBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
