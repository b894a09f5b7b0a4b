/*
 * Maps the fragment_checkout layout, whose root is a ConstraintLayout, to typed view fields.
 * inflate builds the layout and hands its root to bind, and bind resolves each required child by
 * id in a fixed order. The first child that cannot be found stops bind with a NullPointerException
 * naming its resource. The address_times_layout child is not kept as a plain View; it is wrapped
 * in its own CheckoutShippingTimeAddressBinding, so callers reach that section through a nested
 * binding object.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Built only through the private constructor called from bind. All fields are final, so a binding
 * never switches to different views.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View. bind built it from the address_times_layout child before
   * it looked up any later id.
   */
  @NonNull
  public final CheckoutShippingTimeAddressBinding addressTimesLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View deliverVoucherBg;

  @NonNull
  public final View headerBg;

  /**
   * A ConstraintLayout Group, as is voucherGroup. Setting its visibility applies to every view it
   * references at once.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final SpinKitView itemsProgress;

  @NonNull
  public final RecyclerView itemsRec;

  @NonNull
  public final TextView itemsTitle;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final Button promoCodeCheckBtn;

  /**
   * An EditText, so its text is editable input that the user can change after bind.
   */
  @NonNull
  public final EditText promoCodeTv;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Group voucherGroup;

  @NonNull
  public final TextView voucherStatusMessage;

  @NonNull
  public final TextView voucherTitle;

  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckoutShippingTimeAddressBinding addressTimesLayout,
      @NonNull TextView cancelBtn, @NonNull View deliverVoucherBg, @NonNull View headerBg,
      @NonNull Group headerGroup, @NonNull SpinKitView itemsProgress,
      @NonNull RecyclerView itemsRec, @NonNull TextView itemsTitle, @NonNull Button paymentBtn,
      @NonNull Button promoCodeCheckBtn, @NonNull EditText promoCodeTv,
      @NonNull ScrollView scrollContainer, @NonNull TextView title, @NonNull Group voucherGroup,
      @NonNull TextView voucherStatusMessage, @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.addressTimesLayout = addressTimesLayout;
    this.cancelBtn = cancelBtn;
    this.deliverVoucherBg = deliverVoucherBg;
    this.headerBg = headerBg;
    this.headerGroup = headerGroup;
    this.itemsProgress = itemsProgress;
    this.itemsRec = itemsRec;
    this.itemsTitle = itemsTitle;
    this.paymentBtn = paymentBtn;
    this.promoCodeCheckBtn = promoCodeCheckBtn;
    this.promoCodeTv = promoCodeTv;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.voucherGroup = voucherGroup;
    this.voucherStatusMessage = voucherStatusMessage;
    this.voucherTitle = voucherTitle;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the ConstraintLayout type, so no cast is
   * needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately so that the inflated root, not parent, comes back. Attaching is
    // then done by hand just below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned immediately before each lookup. After any break it names the view that
    // failed, and because the order is fixed, only the first absent id is ever reported.
    missingId: {
      id = R.id.address_times_layout;
      View addressTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTimesLayout == null) {
        break missingId;
      }
      // Wraps the found child at once, so any exception from the nested bind surfaces before
      // cancel_btn and the later ids are checked. The outer binding keeps only this wrapper, not
      // the raw View.
      CheckoutShippingTimeAddressBinding binding_addressTimesLayout = CheckoutShippingTimeAddressBinding.bind(addressTimesLayout);

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deliver_voucher_bg;
      View deliverVoucherBg = ViewBindings.findChildViewById(rootView, id);
      if (deliverVoucherBg == null) {
        break missingId;
      }

      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.items_progress;
      SpinKitView itemsProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemsProgress == null) {
        break missingId;
      }

      id = R.id.items_rec;
      RecyclerView itemsRec = ViewBindings.findChildViewById(rootView, id);
      if (itemsRec == null) {
        break missingId;
      }

      id = R.id.items_title;
      TextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      id = R.id.payment_btn;
      Button paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.promo_code_check_btn;
      Button promoCodeCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeCheckBtn == null) {
        break missingId;
      }

      id = R.id.promo_code_tv;
      EditText promoCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTv == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucher_group;
      Group voucherGroup = ViewBindings.findChildViewById(rootView, id);
      if (voucherGroup == null) {
        break missingId;
      }

      id = R.id.voucher_status_message;
      TextView voucherStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatusMessage == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even when no view is missing.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, binding_addressTimesLayout,
          cancelBtn, deliverVoucherBg, headerBg, headerGroup, itemsProgress, itemsRec, itemsTitle,
          paymentBtn, promoCodeCheckBtn, promoCodeTv, scrollContainer, title, voucherGroup,
          voucherStatusMessage, voucherTitle);
    }
    // getResourceName returns the package:id/name form. For example, if promo_code_tv is the first
    // absent view, the message ends with id/promo_code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
