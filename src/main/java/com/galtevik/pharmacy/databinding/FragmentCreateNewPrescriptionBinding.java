/*
 * Binds the fragment_create_new_prescription layout, whose root is a ConstraintLayout, to typed
 * fields. These cover platform widgets, a Material TabLayout, two view classes from the app's
 * custom_view package and a nested address binding. inflate creates the layout and delegates to
 * bind, which finds every required child by id in a fixed order and builds the binding only when
 * none is missing. The first absent id aborts bind with a NullPointerException naming that
 * resource. Four fields share the PrescriptionSection type and differ only in the id each was
 * found under.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;
import com.galtevik.pharmacy.common.custom_view.PrescriptionSection;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only through bind. Each field is final and non-null for as long as the binding
 * lives.
 */
public final class FragmentCreateNewPrescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalNote;

  /**
   * The same binding type as the checkout screen's addressTimesLayout, built here from this
   * layout's own address_times_layout child. Code that takes a CheckoutShippingTimeAddressBinding
   * accepts either one.
   */
  @NonNull
  public final CheckoutShippingTimeAddressBinding addressTimesLayout;

  /**
   * One of four PrescriptionSection fields, along with companyId, nationalDi and prescriptionView.
   * Which section a field refers to depends only on the id bind matched for it, approval_image in
   * this case.
   */
  @NonNull
  public final PrescriptionSection approvalImage;

  @NonNull
  public final CheckBox callCheckItem;

  /**
   * This button, visaOnDeliveryBtn and visaOnlineBtn are each exposed as separate fields, beside
   * paymentGroup. This class does not check whether they sit inside that RadioGroup; that depends
   * on the layout.
   */
  @NonNull
  public final RadioButton cashOnDeliveryBtn;

  @NonNull
  public final PrescriptionSection companyId;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final PrescriptionSection nationalDi;

  @NonNull
  public final View noteBg;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final RadioGroup paymentGroup;

  @NonNull
  public final TextView paymentTitle;

  /**
   * A Material TabLayout. Its tabs are not read or set here, so whatever the layout defines is
   * what callers get.
   */
  @NonNull
  public final TabLayout prescriptionTypeTabs;

  @NonNull
  public final TextView prescriptionTypeTitle;

  @NonNull
  public final PrescriptionSection prescriptionView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final RadioButton visaOnDeliveryBtn;

  @NonNull
  public final RadioButton visaOnlineBtn;

  private FragmentCreateNewPrescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalNote,
      @NonNull CheckoutShippingTimeAddressBinding addressTimesLayout,
      @NonNull PrescriptionSection approvalImage, @NonNull CheckBox callCheckItem,
      @NonNull RadioButton cashOnDeliveryBtn, @NonNull PrescriptionSection companyId,
      @NonNull Button confirmBtn, @NonNull MainHeader mainHeader,
      @NonNull PrescriptionSection nationalDi, @NonNull View noteBg,
      @NonNull EditText noteInput, @NonNull RadioGroup paymentGroup,
      @NonNull TextView paymentTitle, @NonNull TabLayout prescriptionTypeTabs,
      @NonNull TextView prescriptionTypeTitle, @NonNull PrescriptionSection prescriptionView,
      @NonNull ScrollView scrollContainer, @NonNull RadioButton visaOnDeliveryBtn,
      @NonNull RadioButton visaOnlineBtn) {
    this.rootView = rootView;
    this.additionalNote = additionalNote;
    this.addressTimesLayout = addressTimesLayout;
    this.approvalImage = approvalImage;
    this.callCheckItem = callCheckItem;
    this.cashOnDeliveryBtn = cashOnDeliveryBtn;
    this.companyId = companyId;
    this.confirmBtn = confirmBtn;
    this.mainHeader = mainHeader;
    this.nationalDi = nationalDi;
    this.noteBg = noteBg;
    this.noteInput = noteInput;
    this.paymentGroup = paymentGroup;
    this.paymentTitle = paymentTitle;
    this.prescriptionTypeTabs = prescriptionTypeTabs;
    this.prescriptionTypeTitle = prescriptionTypeTitle;
    this.prescriptionView = prescriptionView;
    this.scrollContainer = scrollContainer;
    this.visaOnDeliveryBtn = visaOnDeliveryBtn;
    this.visaOnlineBtn = visaOnlineBtn;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing ViewBinding's View return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the caller must
    // place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the call returns the layout root that bind needs.
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_create_new_prescription, parent, false);
    // addView runs before bind. If bind then throws for a missing view, the root has already been
    // added to parent. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPrescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written right before each lookup, and a break carries that latest value to the throw.
    // For example, a layout that has every earlier view but lacks note_input reports note_input,
    // and the views after it are never looked up.
    missingId: {
      id = R.id.additional_note;
      TextView additionalNote = ViewBindings.findChildViewById(rootView, id);
      if (additionalNote == null) {
        break missingId;
      }

      id = R.id.address_times_layout;
      View addressTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTimesLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the child is found, so an exception from it propagates
      // before approval_image and the later ids are checked. Only the wrapper is stored, not the
      // raw View.
      CheckoutShippingTimeAddressBinding binding_addressTimesLayout = CheckoutShippingTimeAddressBinding.bind(addressTimesLayout);

      id = R.id.approval_image;
      PrescriptionSection approvalImage = ViewBindings.findChildViewById(rootView, id);
      if (approvalImage == null) {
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

      id = R.id.company_id;
      PrescriptionSection companyId = ViewBindings.findChildViewById(rootView, id);
      if (companyId == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.national_di;
      PrescriptionSection nationalDi = ViewBindings.findChildViewById(rootView, id);
      if (nationalDi == null) {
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

      id = R.id.payment_group;
      RadioGroup paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.prescription_type_tabs;
      TabLayout prescriptionTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTypeTabs == null) {
        break missingId;
      }

      id = R.id.prescription_type_title;
      TextView prescriptionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTypeTitle == null) {
        break missingId;
      }

      id = R.id.prescription_view;
      PrescriptionSection prescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      // Reached only after all required views were found. The root cast happens last, so a root of
      // the wrong class throws ClassCastException here rather than a missing-view error.
      return new FragmentCreateNewPrescriptionBinding((ConstraintLayout) rootView,
          additionalNote, binding_addressTimesLayout, approvalImage, callCheckItem,
          cashOnDeliveryBtn, companyId, confirmBtn, mainHeader, nationalDi, noteBg, noteInput,
          paymentGroup, paymentTitle, prescriptionTypeTabs, prescriptionTypeTitle, prescriptionView,
          scrollContainer, visaOnDeliveryBtn, visaOnlineBtn);
    }
    // Resolves the failing id to its package:id/name resource name for the message. With
    // note_input absent, the message ends in id/note_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
