/*
 * Holds typed references to the eighteen child views of the checkout_shipping_time_address layout,
 * plus its root, so callers reach them without findViewById lookups. Callers get an instance from
 * either inflate overload, which builds the layout and hands its root to bind, or by calling bind
 * directly on a view tree already inflated from that layout. bind resolves every view by resource
 * id and either returns a fully populated instance or throws. As a result, every public field is
 * non-null once construction succeeds. The layout's root must be a ConstraintLayout.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.galtevik.pharmacy.R;

public final class CheckoutShippingTimeAddressBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way out, and the type is fixed
   * by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAddressBtn;

  @NonNull
  public final ProgressBar addressProgress;

  @NonNull
  public final TextView brunchDetails;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views by id, and setting
   * its visibility applies to all of them at once.
   */
  @NonNull
  public final Group brunchDetailsGroup;

  @NonNull
  public final TextView brunchName;

  @NonNull
  public final TextView brunchPhone;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final Button dateSelectionBtn;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast; the
   * same holds for deliveryBg.
   */
  @NonNull
  public final View deliverTimeBg;

  @NonNull
  public final View deliveryBg;

  @NonNull
  public final MaterialButton deliveryBtn;

  @NonNull
  public final TextView deliveryTitle;

  /**
   * A MaterialButtonToggleGroup holds MaterialButton children and tracks which of them are
   * checked.
   */
  @NonNull
  public final MaterialButtonToggleGroup materialButtonToggleGroup;

  @NonNull
  public final MaterialButton pickupBtn;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final Button timeSelectionBtn;

  @NonNull
  public final TextView timesError;

  @NonNull
  public final ProgressBar timesProgress;

  private CheckoutShippingTimeAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button addAddressBtn, @NonNull ProgressBar addressProgress, @NonNull TextView brunchDetails, @NonNull Group brunchDetailsGroup, @NonNull TextView brunchName, @NonNull TextView brunchPhone, @NonNull Button changeBtn, @NonNull Button dateSelectionBtn, @NonNull View deliverTimeBg, @NonNull View deliveryBg, @NonNull MaterialButton deliveryBtn, @NonNull TextView deliveryTitle, @NonNull MaterialButtonToggleGroup materialButtonToggleGroup, @NonNull MaterialButton pickupBtn, @NonNull ImageView selectionIcon, @NonNull Button timeSelectionBtn, @NonNull TextView timesError, @NonNull ProgressBar timesProgress) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.addressProgress = addressProgress;
    this.brunchDetails = brunchDetails;
    this.brunchDetailsGroup = brunchDetailsGroup;
    this.brunchName = brunchName;
    this.brunchPhone = brunchPhone;
    this.changeBtn = changeBtn;
    this.dateSelectionBtn = dateSelectionBtn;
    this.deliverTimeBg = deliverTimeBg;
    this.deliveryBg = deliveryBg;
    this.deliveryBtn = deliveryBtn;
    this.deliveryTitle = deliveryTitle;
    this.materialButtonToggleGroup = materialButtonToggleGroup;
    this.pickupBtn = pickupBtn;
    this.selectionIcon = selectionIcon;
    this.timeSelectionBtn = timeSelectionBtn;
    this.timesError = timesError;
    this.timesProgress = timesProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, which is the top of the layout itself, not
    // a wrapper.
    return rootView;
  }

  @NonNull
  public static CheckoutShippingTimeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutShippingTimeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // supplies LayoutParams for the root's layout_ attributes, and the view is added separately
    // below so that bind receives the layout root rather than the parent LayoutInflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.checkout_shipping_time_address, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from checkout_shipping_time_address, whether it was inflated here
   * or elsewhere.
   */
  @NonNull
  public static CheckoutShippingTimeAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found. Lookups run in field order: with add_address_btn
    // present but address_progress absent, the error names address_progress.
    missingId: {
      id = R.id.add_address_btn;
      Button addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.address_progress;
      ProgressBar addressProgress = ViewBindings.findChildViewById(rootView, id);
      if (addressProgress == null) {
        break missingId;
      }

      id = R.id.brunch_details;
      TextView brunchDetails = ViewBindings.findChildViewById(rootView, id);
      if (brunchDetails == null) {
        break missingId;
      }

      id = R.id.brunch_details_group;
      Group brunchDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (brunchDetailsGroup == null) {
        break missingId;
      }

      id = R.id.brunch_name;
      TextView brunchName = ViewBindings.findChildViewById(rootView, id);
      if (brunchName == null) {
        break missingId;
      }

      id = R.id.brunch_phone;
      TextView brunchPhone = ViewBindings.findChildViewById(rootView, id);
      if (brunchPhone == null) {
        break missingId;
      }

      id = R.id.change_btn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.date_selection_btn;
      Button dateSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBtn == null) {
        break missingId;
      }

      id = R.id.deliver_time_bg;
      View deliverTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (deliverTimeBg == null) {
        break missingId;
      }

      id = R.id.delivery_bg;
      View deliveryBg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBg == null) {
        break missingId;
      }

      id = R.id.delivery_btn;
      MaterialButton deliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBtn == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.material_button_toggle_group;
      MaterialButtonToggleGroup materialButtonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonToggleGroup == null) {
        break missingId;
      }

      id = R.id.pickup_btn;
      MaterialButton pickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickupBtn == null) {
        break missingId;
      }

      id = R.id.selection_icon;
      ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.time_selection_btn;
      Button timeSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionBtn == null) {
        break missingId;
      }

      id = R.id.times_error;
      TextView timesError = ViewBindings.findChildViewById(rootView, id);
      if (timesError == null) {
        break missingId;
      }

      id = R.id.times_progress;
      ProgressBar timesProgress = ViewBindings.findChildViewById(rootView, id);
      if (timesProgress == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CheckoutShippingTimeAddressBinding((ConstraintLayout) rootView, addAddressBtn, addressProgress, brunchDetails, brunchDetailsGroup, brunchName, brunchPhone, changeBtn, dateSelectionBtn, deliverTimeBg, deliveryBg, deliveryBtn, deliveryTitle, materialButtonToggleGroup, pickupBtn, selectionIcon, timeSelectionBtn, timesError, timesProgress);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so the binding is never partially built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
