/*
 * Binds the delivery-area map layout, a FrameLayout root, to a confirm Button, a details TextView,
 * a LinearLayout, a FragmentContainerView, an ImageButton and a search TextView. Both inflate
 * overloads call bind on the new tree. bind checks six IDs in order and throws with the resource
 * name of the first one missing, so callers get either all six views or an exception.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class FragmentMapSelectDeliveryAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView locationDetails;

  @NonNull
  public final LinearLayout locationInfo;

  /**
   * Holds the container view only; whatever fragment is placed inside it is not reached through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final ImageButton myLocationBtn;

  @NonNull
  public final TextView searchView;

  /**
   * Parameters follow the field order; bind must pass them in this same sequence.
   */
  private FragmentMapSelectDeliveryAreaBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBtn, @NonNull TextView locationDetails, @NonNull LinearLayout locationInfo, @NonNull FragmentContainerView mapView, @NonNull ImageButton myLocationBtn, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.locationDetails = locationDetails;
    this.locationInfo = locationInfo;
    this.mapView = mapView;
    this.myLocationBtn = myLocationBtn;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSelectDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSelectDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only contributes layout params unless
    // attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.fragment_map_select_delivery_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSelectDeliveryAreaBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm_btn, location_details, location_info, mapView, my_location_btn,
    // search_view. If my_location_btn is absent, the first four resolve, id is set to
    // R.id.my_location_btn, and the break skips search_view. A view with a matching ID but a
    // different class throws ClassCastException at its assignment instead of breaking.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.location_details;
      TextView locationDetails = ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.location_info;
      LinearLayout locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.mapView;
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.my_location_btn;
      ImageButton myLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (myLocationBtn == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout at the layout root.
      return new FragmentMapSelectDeliveryAreaBinding((FrameLayout) rootView, confirmBtn, locationDetails, locationInfo, mapView, myLocationBtn, searchView);
    }
    // id still holds the absent view's ID here; getResourceName gives its package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
