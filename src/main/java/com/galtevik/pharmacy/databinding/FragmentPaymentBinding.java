/*
 * Connects the payment screen's layout to code by finding each of its named child views once and
 * keeping them as typed, non-null fields. A caller either inflates the layout resource through one
 * of the two inflate methods or hands an already inflated root to bind. Both paths end in bind,
 * which looks up every view in turn and builds the instance only when all are present. If any
 * lookup fails, it throws instead of returning a partly filled object. The fields are final and
 * are set only in the private constructor, so each binding points at one view tree for its whole
 * life.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;

/**
 * Each public field is a direct reference to a view inside the tree whose root getRoot returns.
 * Reading or changing a field acts on that live view, so the binding is only useful while its tree
 * is in use.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalNote;

  @NonNull
  public final TextView brunchDetails;

  @NonNull
  public final TextView brunchName;

  @NonNull
  public final TextView brunchPhone;

  @NonNull
  public final CheckBox callCheckItem;

  @NonNull
  public final RadioButton cashOnDeliveryBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * A ConstraintLayout Group draws nothing and holds no children of its own. Changing its
   * visibility applies that visibility to every view it references, so the views it lists are
   * shown or hidden together through this one field rather than one by one.
   */
  @NonNull
  public final Group deliverPickupGroup;

  @NonNull
  public final TextView deliverTime;

  @NonNull
  public final View deliveryBg;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView discount;

  /**
   * Also a ConstraintLayout Group. Hiding it hides each view it references, so code that toggles
   * the views separately can be overridden the next time the group's visibility is set.
   */
  @NonNull
  public final Group discountGroup;

  @NonNull
  public final TextView itemsCount;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final View noteBg;

  /**
   * The only editable text field here; its current text is read from this view, not stored by the
   * binding.
   */
  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView orderDeliveryTitle;

  @NonNull
  public final View orderSummaryBg;

  @NonNull
  public final Group orderSummeryGroup;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked. Checking one
   * unchecks the others, and its checked-id listener reports the change.
   */
  @NonNull
  public final RadioGroup paymentGroup;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final Group pointsGroup;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final ScrollView scroleContainer;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final TextView shippingFees;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView textView15;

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
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView total;

  @NonNull
  public final View totalBg;

  @NonNull
  public final Group totalGroup;

  @NonNull
  public final RadioButton visaOnDeliveryBtn;

  @NonNull
  public final RadioButton visaOnlineBtn;

  @NonNull
  public final TextView voucherDiscount;

  @NonNull
  public final Group voucherGroup;

  /**
   * Private so that bind is the only way to create an instance, which runs only after every lookup
   * has returned non-null. That is why every field can carry the NonNull annotation.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalNote, @NonNull TextView brunchDetails,
      @NonNull TextView brunchName, @NonNull TextView brunchPhone, @NonNull CheckBox callCheckItem,
      @NonNull RadioButton cashOnDeliveryBtn, @NonNull Button confirmBtn,
      @NonNull Group deliverPickupGroup, @NonNull TextView deliverTime, @NonNull View deliveryBg,
      @NonNull TextView deliveryDate, @NonNull TextView discount, @NonNull Group discountGroup,
      @NonNull TextView itemsCount, @NonNull MainHeader mainHeader, @NonNull View noteBg,
      @NonNull EditText noteInput, @NonNull TextView orderDeliveryTitle,
      @NonNull View orderSummaryBg, @NonNull Group orderSummeryGroup,
      @NonNull RadioGroup paymentGroup, @NonNull TextView paymentTitle,
      @NonNull Group pointsGroup, @NonNull TextView pointsTitle, @NonNull TextView pointsValue,
      @NonNull ScrollView scroleContainer, @NonNull ImageView selectionIcon,
      @NonNull TextView shippingFees, @NonNull TextView subtotal, @NonNull TextView textView15,
      @NonNull TextView textView20, @NonNull TextView textView24, @NonNull TextView textView28,
      @NonNull TextView textView31, @NonNull TextView textView33, @NonNull TextView textView35,
      @NonNull TextView textView37, @NonNull TextView textView39, @NonNull TextView total,
      @NonNull View totalBg, @NonNull Group totalGroup, @NonNull RadioButton visaOnDeliveryBtn,
      @NonNull RadioButton visaOnlineBtn, @NonNull TextView voucherDiscount,
      @NonNull Group voucherGroup) {
    // References are stored as passed; the binding does not own the views or detach them later.
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.brunchDetails = brunchDetails;
    this.brunchName = brunchName;
    this.brunchPhone = brunchPhone;
    this.callCheckItem = callCheckItem;
    this.cashOnDeliveryBtn = cashOnDeliveryBtn;
    this.confirmBtn = confirmBtn;
    this.deliverPickupGroup = deliverPickupGroup;
    this.deliverTime = deliverTime;
    this.deliveryBg = deliveryBg;
    this.deliveryDate = deliveryDate;
    this.discount = discount;
    this.discountGroup = discountGroup;
    this.itemsCount = itemsCount;
    this.mainHeader = mainHeader;
    this.noteBg = noteBg;
    this.noteInput = noteInput;
    this.orderDeliveryTitle = orderDeliveryTitle;
    this.orderSummaryBg = orderSummaryBg;
    this.orderSummeryGroup = orderSummeryGroup;
    this.paymentGroup = paymentGroup;
    this.paymentTitle = paymentTitle;
    this.pointsGroup = pointsGroup;
    this.pointsTitle = pointsTitle;
    this.pointsValue = pointsValue;
    this.scroleContainer = scroleContainer;
    this.selectionIcon = selectionIcon;
    this.shippingFees = shippingFees;
    this.subtotal = subtotal;
    this.textView15 = textView15;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView28 = textView28;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.total = total;
    this.totalBg = totalBg;
    this.totalGroup = totalGroup;
    this.visaOnDeliveryBtn = visaOnDeliveryBtn;
    this.visaOnlineBtn = visaOnlineBtn;
    this.voucherDiscount = voucherDiscount;
    this.voucherGroup = voucherGroup;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which a caller typically places on
   * screen or returns as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies layout parameters for the inflated root; attachToParent
   * decides whether the root is also added to it. Passing true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here on purpose. With true, LayoutInflater.inflate returns the parent
    // rather than the inflated root, and bind would then search the wrong tree and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so root stays the layout's own top view for bind below.
      parent.addView(root);
    }
    // Both inflate overloads share bind's lookups and its failure behaviour.
    return bind(root);
  }

  /**
   * Fails fast: the lookups run in a fixed order and stop at the first missing view, and the error
   * path reports only that one id.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup just
    // failed, for the error message below.
    int id;
    // A labeled block used as a single exit: any failed lookup breaks out past the return and
    // falls through to the exception. For example, if brunch_name and total were both absent, the
    // break at brunch_name fires first and total is never checked.
    missingId: {
      id = R.id.additional_note;
      // The result is null when no matching view is found. The assignment's target type fixes the
      // expected class, so a view of another type under this id throws a ClassCastException here
      // rather than breaking to the error path.
      TextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.brunch_details;
      TextView brunchDetails = ViewBindings.findChildViewById(rootView, id);
      if (brunchDetails == null) {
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

      id = R.id.call_check_item;
      CheckBox callCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (callCheckItem == null) {
        break missingId;
      }

      id = R.id.cash_on_delivery_btn;
      RadioButton cashOnDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deliver_pickup_group;
      // A Group is looked up like any other view by its id; if the id exists but names a different
      // view class, the cast fails here.
      Group deliverPickupGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliverPickupGroup == null) {
        break missingId;
      }

      id = R.id.deliver_time;
      TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.delivery_bg;
      View deliveryBg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBg == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_group;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.items_count;
      TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      id = R.id.main_header;
      // The custom header must be found as a MainHeader; a plain view under this id would fail the
      // cast at this assignment.
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.note_bg;
      View noteBg = ViewBindings.findChildViewById(rootView, id);
      if (noteBg == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.order_delivery_title;
      TextView orderDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.order_summary_bg;
      View orderSummaryBg = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryBg == null) {
        break missingId;
      }

      id = R.id.order_summery_group;
      Group orderSummeryGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderSummeryGroup == null) {
        break missingId;
      }

      id = R.id.payment_group;
      // Looked up as a RadioGroup, so the id must belong to that container; the three RadioButton
      // fields are found by their own ids, not through this group.
      RadioGroup paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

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

      id = R.id.scrole_container;
      // Found as a ScrollView; since a ScrollView may hold only one direct child, the views inside
      // it still need their own ids to be looked up here.
      ScrollView scroleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scroleContainer == null) {
        break missingId;
      }

      id = R.id.selection_icon;
      ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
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

      id = R.id.textView15;
      // These fields follow the same lookup rule as the rest; each id must be present or binding
      // fails.
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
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

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_bg;
      View totalBg = ViewBindings.findChildViewById(rootView, id);
      if (totalBg == null) {
        break missingId;
      }

      id = R.id.total_group;
      Group totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.visa_on_delivery_btn;
      RadioButton visaOnDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (visaOnDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.visa_online_btn;
      RadioButton visaOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (visaOnlineBtn == null) {
        break missingId;
      }

      id = R.id.voucher_discount;
      TextView voucherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (voucherDiscount == null) {
        break missingId;
      }

      id = R.id.voucher_group;
      // Last check; reaching the return below means every lookup in the block returned a view.
      Group voucherGroup = ViewBindings.findChildViewById(rootView, id);
      if (voucherGroup == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException at this point, not the missing-view exception.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, additionalNote, brunchDetails,
          brunchName, brunchPhone, callCheckItem, cashOnDeliveryBtn, confirmBtn,
          deliverPickupGroup, deliverTime, deliveryBg, deliveryDate, discount, discountGroup,
          itemsCount, mainHeader, noteBg, noteInput, orderDeliveryTitle, orderSummaryBg,
          orderSummeryGroup, paymentGroup, paymentTitle, pointsGroup, pointsTitle, pointsValue,
          scroleContainer, selectionIcon, shippingFees, subtotal, textView15, textView20,
          textView24, textView28, textView31, textView33, textView35, textView37, textView39, total,
          totalBg, totalGroup, visaOnDeliveryBtn, visaOnlineBtn, voucherDiscount, voucherGroup);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, for example
    // com.galtevik.pharmacy:id/total, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no try block, but an app whose layout lacks
    // any listed id fails at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
