/*
 * Holds the insurance-card screen's views. inflate creates the tree and passes the root to bind.
 * bind resolves six children by id in a fixed order, then builds a holder with one final field per
 * view. The first id that cannot be found ends the search and is reported by name in a
 * NullPointerException, so any returned binding has every field non-null. Three fields share the
 * DocumentSection type and are told apart only by their ids.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.DocumentSection;

public final class ActivityInsuranceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DocumentSection approvalDoc;

  @NonNull
  public final DocumentSection companyDoc;

  @NonNull
  public final TextView insuranceTitle;

  /**
   * Bound as a LottieAnimationView. The type is checked when the lookup result is assigned, so a
   * view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadingProgress;

  @NonNull
  public final DocumentSection nationalDoc;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references. It is
   * bound by id like any other child.
   */
  @NonNull
  public final Group sectionDataGroup;

  private ActivityInsuranceCardBinding(@NonNull ConstraintLayout rootView, @NonNull DocumentSection approvalDoc, @NonNull DocumentSection companyDoc, @NonNull TextView insuranceTitle, @NonNull LottieAnimationView loadingProgress, @NonNull DocumentSection nationalDoc, @NonNull Group sectionDataGroup) {
    this.rootView = rootView;
    this.approvalDoc = approvalDoc;
    this.companyDoc = companyDoc;
    this.insuranceTitle = insuranceTitle;
    this.loadingProgress = loadingProgress;
    this.nationalDoc = nationalDoc;
    this.sectionDataGroup = sectionDataGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent used only for layout params. Attaching is done
    // by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_insurance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run approval_doc, company_doc, insurance_title, loading_progress, national_doc,
    // section_data_group. If both approval_doc and national_doc were absent, only approval_doc
    // would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.approval_doc;
      DocumentSection approvalDoc = ViewBindings.findChildViewById(rootView, id);
      if (approvalDoc == null) {
        break missingId;
      }

      id = R.id.company_doc;
      DocumentSection companyDoc = ViewBindings.findChildViewById(rootView, id);
      if (companyDoc == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.national_doc;
      DocumentSection nationalDoc = ViewBindings.findChildViewById(rootView, id);
      if (nationalDoc == null) {
        break missingId;
      }

      id = R.id.section_data_group;
      Group sectionDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionDataGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityInsuranceCardBinding((ConstraintLayout) rootView, approvalDoc, companyDoc, insuranceTitle, loadingProgress, nationalDoc, sectionDataGroup);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
