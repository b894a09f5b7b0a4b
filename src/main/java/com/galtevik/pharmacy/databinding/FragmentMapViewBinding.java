/*
 * Binds the map-view layout, a LinearLayout root, to a MainHeader, a MapView and a nested
 * LayoutMapAddressBinding for the address_layout child. bind finds the address_layout view and
 * binds it through LayoutMapAddressBinding.bind, then resolves the header and the map. Any ID
 * missing at this level throws with its resource name, and a returned instance holds all three
 * fields.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;
import com.google.android.gms.maps.MapView;

public final class FragmentMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMapAddressBinding addressLayout;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final MapView mapView3;

  private FragmentMapViewBinding(@NonNull LinearLayout rootView, @NonNull LayoutMapAddressBinding addressLayout, @NonNull MainHeader mainHeader, @NonNull MapView mapView3) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.mainHeader = mainHeader;
    this.mapView3 = mapView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_layout;
      // Kept as a plain View because it is only used to build the nested binding on the next step.
      View addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // Runs before main_header and map_view3 are looked up, so any exception from
      // LayoutMapAddressBinding.bind propagates from here ahead of this method's own checks.
      LayoutMapAddressBinding binding_addressLayout = LayoutMapAddressBinding.bind(addressLayout);

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.map_view3;
      MapView mapView3 = ViewBindings.findChildViewById(rootView, id);
      if (mapView3 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentMapViewBinding((LinearLayout) rootView, binding_addressLayout, mainHeader, mapView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
