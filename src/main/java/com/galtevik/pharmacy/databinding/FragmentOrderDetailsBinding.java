/*
 * Wraps the inflated order-details layout and gives typed, non-null references to its views.
 * Callers either inflate the layout through one of the two inflate overloads, which hand the new
 * root to bind, or call bind directly on a view tree they already have. bind looks up each
 * required view by id in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id. Only when every lookup succeeds does the private constructor run,
 * storing each reference once in a final field.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;

/**
 * Each instance belongs to one inflated view tree. Its fields are final and set once in the
 * constructor, so they never change afterwards.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It is private and reached only through getRoot. Its type
   * relies on the cast bind makes when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addOrderItemBtn;

  @NonNull
  public final Button cancelOrderBtn;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TableRow discountRow;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final TextView orderCreatedAtValue;

  @NonNull
  public final TextView orderDeliveryDateTimeValue;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final RecyclerView orderItemRec;

  @NonNull
  public final TextView orderItemTitle;

  @NonNull
  public final TextView orderStatusValue;

  @NonNull
  public final TableLayout orderSummaryTable;

  @NonNull
  public final TableLayout otherDetails;

  @NonNull
  public final TextView paymentTypeValue;

  /**
   * This is a ConstraintLayout Group. It controls the visibility of the views it references as one
   * unit, so setting its visibility overrides whatever those member views set on their own.
   */
  @NonNull
  public final Group pointsGroup;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView pointsValue;

  /**
   * This wrapper holds the field below. It is found by id like every other child, not taken from
   * the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scroleContainer;

  @NonNull
  public final TextView shippingFees;

  @NonNull
  public final TextView subtotal;

  /**
   * This is bound by the layout id of the same name. The code gives no other role for it or for
   * the other numbered text views below.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final Button ticketBtn;

  @NonNull
  public final TextView total;

  @NonNull
  public final View totalBg;

  /**
   * Like pointsGroup, this is a Group, so its visibility applies to every view it references.
   */
  @NonNull
  public final Group totalGroup;

  @NonNull
  public final TextView voucher;

  @NonNull
  public final TableRow voucherRaw;

  /**
   * The constructor is private, and bind is its only caller, after every lookup has returned
   * non-null. That is what backs the NonNull annotations. The parameter order must match the
   * argument order in the call inside bind.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addOrderItemBtn, @NonNull Button cancelOrderBtn, @NonNull TextView discount,
      @NonNull TableRow discountRow, @NonNull MainHeader mainHeader,
      @NonNull TextView orderCreatedAtValue, @NonNull TextView orderDeliveryDateTimeValue,
      @NonNull TextView orderIdValue, @NonNull RecyclerView orderItemRec,
      @NonNull TextView orderItemTitle, @NonNull TextView orderStatusValue,
      @NonNull TableLayout orderSummaryTable, @NonNull TableLayout otherDetails,
      @NonNull TextView paymentTypeValue, @NonNull Group pointsGroup,
      @NonNull TextView pointsTitle, @NonNull TextView pointsValue,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ScrollView scroleContainer,
      @NonNull TextView shippingFees, @NonNull TextView subtotal, @NonNull TextView textView20,
      @NonNull TextView textView24, @NonNull TextView textView28, @NonNull TextView textView31,
      @NonNull TextView textView33, @NonNull TextView textView39, @NonNull Button ticketBtn,
      @NonNull TextView total, @NonNull View totalBg, @NonNull Group totalGroup,
      @NonNull TextView voucher, @NonNull TableRow voucherRaw) {
    this.rootView = rootView;
    this.addOrderItemBtn = addOrderItemBtn;
    this.cancelOrderBtn = cancelOrderBtn;
    this.discount = discount;
    this.discountRow = discountRow;
    this.mainHeader = mainHeader;
    this.orderCreatedAtValue = orderCreatedAtValue;
    this.orderDeliveryDateTimeValue = orderDeliveryDateTimeValue;
    this.orderIdValue = orderIdValue;
    this.orderItemRec = orderItemRec;
    this.orderItemTitle = orderItemTitle;
    this.orderStatusValue = orderStatusValue;
    this.orderSummaryTable = orderSummaryTable;
    this.otherDetails = otherDetails;
    this.paymentTypeValue = paymentTypeValue;
    this.pointsGroup = pointsGroup;
    this.pointsTitle = pointsTitle;
    this.pointsValue = pointsValue;
    this.refreshLayout = refreshLayout;
    this.scroleContainer = scroleContainer;
    this.shippingFees = shippingFees;
    this.subtotal = subtotal;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView28 = textView28;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView39 = textView39;
    this.ticketBtn = ticketBtn;
    this.total = total;
    this.totalBg = totalBg;
    this.totalGroup = totalGroup;
    this.voucher = voucher;
    this.voucherRaw = voucherRaw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attaching, so the root comes back detached, and no parent
    // layout params are used when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if one is given, only supplies layout
    // params here. Attaching is done by hand below, so that bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The view is added before the lookups run. If a required view turns out to be missing, the
      // exception is thrown with the root already attached to parent.
      parent.addView(root);
    }
    // Any missing-view exception from bind passes straight out of inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. For
      // example, if add_order_item_btn is found but cancel_order_btn is not, the break leaves id
      // equal to R.id.cancel_order_btn, and only that name appears in the message. Any later
      // missing views are not reported.
      id = R.id.add_order_item_btn;
      // findChildViewById is generic, so the assignment casts to Button. A view with this id but
      // of another class throws ClassCastException here instead of producing the missing-view
      // message.
      Button addOrderItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOrderItemBtn == null) {
        break missingId;
      }

      id = R.id.cancel_order_btn;
      Button cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_row;
      TableRow discountRow = ViewBindings.findChildViewById(rootView, id);
      if (discountRow == null) {
        break missingId;
      }

      // The result is cast to MainHeader, so the layout's view with this id must be that class or
      // a subclass of it.
      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.order_created_at_value;
      TextView orderCreatedAtValue = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatedAtValue == null) {
        break missingId;
      }

      id = R.id.order_delivery_date_time_value;
      TextView orderDeliveryDateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryDateTimeValue == null) {
        break missingId;
      }

      id = R.id.order_id_value;
      TextView orderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (orderIdValue == null) {
        break missingId;
      }

      id = R.id.order_item_rec;
      RecyclerView orderItemRec = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRec == null) {
        break missingId;
      }

      id = R.id.order_item_title;
      TextView orderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTitle == null) {
        break missingId;
      }

      id = R.id.order_status_value;
      TextView orderStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusValue == null) {
        break missingId;
      }

      id = R.id.order_summary_table;
      TableLayout orderSummaryTable = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTable == null) {
        break missingId;
      }

      id = R.id.other_details;
      TableLayout otherDetails = ViewBindings.findChildViewById(rootView, id);
      if (otherDetails == null) {
        break missingId;
      }

      id = R.id.payment_type_value;
      TextView paymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeValue == null) {
        break missingId;
      }

      // A Group found this way is matched by id like any other child. The Group object has to
      // exist in the tree, not only the views it references.
      id = R.id.points_group;
      Group pointsGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointsGroup == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // scroleContainer and scrole_container are used exactly as spelled. Renaming one without the
      // other breaks the lookup or the build.
      id = R.id.scrole_container;
      ScrollView scroleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scroleContainer == null) {
        break missingId;
      }

      id = R.id.shipping_fees;
      TextView shippingFees = ViewBindings.findChildViewById(rootView, id);
      if (shippingFees == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.ticket_btn;
      Button ticketBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketBtn == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_bg;
      // This is typed as plain View, so any view class with this id is accepted, and no cast can
      // fail here.
      View totalBg = ViewBindings.findChildViewById(rootView, id);
      if (totalBg == null) {
        break missingId;
      }

      id = R.id.total_group;
      Group totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      // voucherRaw and voucher_raw must keep the same spelling as the layout id.
      id = R.id.voucher_raw;
      TableRow voucherRaw = ViewBindings.findChildViewById(rootView, id);
      if (voucherRaw == null) {
        break missingId;
      }

      // Reaching this point means all thirty-three lookups succeeded. The cast of rootView is the
      // only unchecked step left, and it throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, addOrderItemBtn,
          cancelOrderBtn, discount, discountRow, mainHeader, orderCreatedAtValue,
          orderDeliveryDateTimeValue, orderIdValue, orderItemRec, orderItemTitle, orderStatusValue,
          orderSummaryTable, otherDetails, paymentTypeValue, pointsGroup, pointsTitle, pointsValue,
          refreshLayout, scroleContainer, shippingFees, subtotal, textView20, textView24, textView28,
          textView31, textView33, textView39, ticketBtn, total, totalBg, totalGroup, voucher,
          voucherRaw);
    }
    // This is reached only by a break, so id holds the failing lookup's id. getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException. A caller that catches the cast or lookup failures
    // separately from this one must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
