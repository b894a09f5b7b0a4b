/*
 * Binds the fragment_change_address layout, a LinearLayout root holding the address RecyclerView
 * and a sub-layout found by change_btn. That sub-layout is wrapped in its own
 * ItemLayoutChangeDeleveryAddressBinding rather than stored as a plain view. inflate creates the
 * tree, optionally attaches it, and calls bind. bind checks both IDs in order, then builds the
 * nested binding and the holder.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class FragmentChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressRec;

  /**
   * changeBtn is a nested binding, not a View, so the views inside the change_btn sub-layout are
   * reached through its fields.
   */
  @NonNull
  public final ItemLayoutChangeDeleveryAddressBinding changeBtn;

  /**
   * Private; only bind creates instances, passing the RecyclerView and the already-built nested
   * binding.
   */
  private FragmentChangeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressRec,
      @NonNull ItemLayoutChangeDeleveryAddressBinding changeBtn) {
    this.rootView = rootView;
    this.addressRec = addressRec;
    this.changeBtn = changeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root that bind casts. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAddressBinding bind(@NonNull View rootView) {
    int id;
    // address_rec is checked first, then change_btn; a break leaves id at whichever was not found.
    missingId: {
      id = R.id.address_rec;
      RecyclerView addressRec = ViewBindings.findChildViewById(rootView, id);
      if (addressRec == null) {
        break missingId;
      }

      id = R.id.change_btn;
      // The lookup is typed as a plain View because this binding only checks that the view exists.
      // Interpreting its contents is left to the nested binding.
      View changeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (changeBtnView == null) {
        break missingId;
      }
      // Runs only once change_btn is known to be non-null. Any exception thrown inside the nested
      // bind propagates as is and does not go through the missing-ID message below.
      ItemLayoutChangeDeleveryAddressBinding changeBtn = ItemLayoutChangeDeleveryAddressBinding.bind(changeBtnView);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentChangeAddressBinding((LinearLayout) rootView, addressRec, changeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
