/*
 * Binds the fragment_region_selection layout to three Chips, a MainHeader, a RecyclerView and a
 * TextView inside a LinearLayout root. The inflate overloads build the tree and call bind. bind
 * finds the six children by ID and constructs the binding only when all are present; otherwise it
 * throws with the missing ID's name. The references do not change after construction.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;
import com.google.android.material.chip.Chip;

public final class FragmentRegionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cityChip, governateChip and regionsChip are all Chips, so only their IDs in bind keep them
   * apart.
   */
  @NonNull
  public final Chip cityChip;

  @NonNull
  public final Chip governateChip;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final Chip regionsChip;

  @NonNull
  public final RecyclerView regionsRec;

  /**
   * selectedChip is typed as a TextView, so Chip methods are not available on it without a cast.
   */
  @NonNull
  public final TextView selectedChip;

  /**
   * Parameters follow alphabetical field order, which matches bind's lookup order.
   */
  private FragmentRegionSelectionBinding(@NonNull LinearLayout rootView, @NonNull Chip cityChip, @NonNull Chip governateChip, @NonNull MainHeader mainHeader, @NonNull Chip regionsChip, @NonNull RecyclerView regionsRec, @NonNull TextView selectedChip) {
    this.rootView = rootView;
    this.cityChip = cityChip;
    this.governateChip = governateChip;
    this.mainHeader = mainHeader;
    this.regionsChip = regionsChip;
    this.regionsRec = regionsRec;
    this.selectedChip = selectedChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the inflated LinearLayout; the addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_region_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set. For example, a layout lacking regions_chip
    // gives a message naming regions_chip even if selected_chip is missing too.
    missingId: {
      id = R.id.city_chip;
      Chip cityChip = ViewBindings.findChildViewById(rootView, id);
      if (cityChip == null) {
        break missingId;
      }

      id = R.id.governate_chip;
      Chip governateChip = ViewBindings.findChildViewById(rootView, id);
      if (governateChip == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.regions_chip;
      Chip regionsChip = ViewBindings.findChildViewById(rootView, id);
      if (regionsChip == null) {
        break missingId;
      }

      id = R.id.regions_rec;
      RecyclerView regionsRec = ViewBindings.findChildViewById(rootView, id);
      if (regionsRec == null) {
        break missingId;
      }

      id = R.id.selected_chip;
      TextView selectedChip = ViewBindings.findChildViewById(rootView, id);
      if (selectedChip == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the root is not a LinearLayout.
      return new FragmentRegionSelectionBinding((LinearLayout) rootView, cityChip, governateChip, mainHeader, regionsChip, regionsRec, selectedChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
