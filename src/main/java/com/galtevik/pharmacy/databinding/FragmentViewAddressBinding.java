/*
 * Binds the address detail screen, a LinearLayout with a MainHeader, a Google Maps MapView, edit,
 * delete and set-as-default Buttons, and TextViews for the address parts and phone numbers.
 * inflate creates the tree from R.layout.fragment_view_address and calls bind, which looks up all
 * fourteen children in alphabetical order of their ids and stops at the first absent one. The
 * private constructor only stores what bind found, and getRoot returns the LinearLayout that was
 * bound.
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
import com.galtevik.pharmacy.common.custom_view.MainHeader;
import com.google.android.gms.maps.MapView;

public final class FragmentViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalPhoneValue;

  @NonNull
  public final TextView appartementValue;

  @NonNull
  public final TextView areaValue;

  @NonNull
  public final TextView buildingValue;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final TextView floorValue;

  @NonNull
  public final MainHeader mainHeader;

  /**
   * The binding only exposes the MapView; nothing in this class forwards lifecycle events to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView regionValue;

  @NonNull
  public final Button setAsDefaultBtn;

  @NonNull
  public final TextView streetValue;

  /**
   * Fourteen views plus the root, stored unchanged; argument order is the same as in the return at
   * the end of bind.
   */
  private FragmentViewAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalPhoneValue, @NonNull TextView appartementValue, @NonNull TextView areaValue, @NonNull TextView buildingValue, @NonNull TextView cityValue, @NonNull Button deleteBtn, @NonNull Button editBtn, @NonNull TextView floorValue, @NonNull MainHeader mainHeader, @NonNull MapView mapView, @NonNull TextView phoneValue, @NonNull TextView regionValue, @NonNull Button setAsDefaultBtn, @NonNull TextView streetValue) {
    this.rootView = rootView;
    this.additionalPhoneValue = additionalPhoneValue;
    this.appartementValue = appartementValue;
    this.areaValue = areaValue;
    this.buildingValue = buildingValue;
    this.cityValue = cityValue;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.floorValue = floorValue;
    this.mainHeader = mainHeader;
    this.mapView = mapView;
    this.phoneValue = phoneValue;
    this.regionValue = regionValue;
    this.setAsDefaultBtn = setAsDefaultBtn;
    this.streetValue = streetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.fragment_view_address, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAddressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the view that was missing.
    int id;
    // Fourteen lookups, each followed by a break on null; reaching the return proves all were
    // found.
    missingId: {
      id = R.id.additional_phone_value;
      TextView additionalPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoneValue == null) {
        break missingId;
      }

      id = R.id.appartement_value;
      TextView appartementValue = ViewBindings.findChildViewById(rootView, id);
      if (appartementValue == null) {
        break missingId;
      }

      id = R.id.area_value;
      TextView areaValue = ViewBindings.findChildViewById(rootView, id);
      if (areaValue == null) {
        break missingId;
      }

      id = R.id.building_value;
      TextView buildingValue = ViewBindings.findChildViewById(rootView, id);
      if (buildingValue == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.floor_value;
      TextView floorValue = ViewBindings.findChildViewById(rootView, id);
      if (floorValue == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      // The MapView is looked up like any other child; a layout without map_view fails here even
      // if all the text fields exist.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.region_value;
      TextView regionValue = ViewBindings.findChildViewById(rootView, id);
      if (regionValue == null) {
        break missingId;
      }

      id = R.id.set_as_default_btn;
      Button setAsDefaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultBtn == null) {
        break missingId;
      }

      id = R.id.street_value;
      TextView streetValue = ViewBindings.findChildViewById(rootView, id);
      if (streetValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentViewAddressBinding((LinearLayout) rootView, additionalPhoneValue, appartementValue, areaValue, buildingValue, cityValue, deleteBtn, editBtn, floorValue, mainHeader, mapView, phoneValue, regionValue, setAsDefaultBtn, streetValue);
    }
    // Example: with street_value missing, all thirteen earlier lookups pass, id ends as
    // R.id.street_value, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
