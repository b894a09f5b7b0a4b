/*
 * Binds the dialog_survey layout: a comment field, five numbered rating bars, each with a title
 * text and a ConstraintLayout Group, plus rate_btn and skip_btn. Both inflate overloads end in
 * bind, which searches under the root for all nineteen views in a fixed order and stores them in
 * final fields. The numbering is kept consistent throughout, so rateN, rateTitleN and rateGroupN
 * all come from IDs ending in N. If any lookup fails, bind throws a NullPointerException carrying
 * the resource name of the first ID not found.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class DialogSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText comment;

  /**
   * Five RatingBar fields, rate1 to rate5, are filled from R.id.rate1 to R.id.rate5 in that order.
   * Code that walks the ratings by number has to list these fields explicitly, because they are
   * separate fields rather than an array.
   */
  @NonNull
  public final RatingBar rate1;

  @NonNull
  public final RatingBar rate2;

  @NonNull
  public final RatingBar rate3;

  @NonNull
  public final RatingBar rate4;

  @NonNull
  public final RatingBar rate5;

  @NonNull
  public final Button rateBtn;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * rateGroupN to GONE or VISIBLE toggles those views together. Which views each group references
   * is set in the layout, not here.
   */
  @NonNull
  public final Group rateGroup1;

  @NonNull
  public final Group rateGroup2;

  @NonNull
  public final Group rateGroup3;

  @NonNull
  public final Group rateGroup4;

  @NonNull
  public final Group rateGroup5;

  /**
   * The title texts rateTitle1 to rateTitle5 share their numbering with the rate bars and groups
   * above.
   */
  @NonNull
  public final TextView rateTitle1;

  @NonNull
  public final TextView rateTitle2;

  @NonNull
  public final TextView rateTitle3;

  @NonNull
  public final TextView rateTitle4;

  @NonNull
  public final TextView rateTitle5;

  @NonNull
  public final Button skipBtn;

  /**
   * Private constructor with one parameter per view. bind calls it only after every lookup has
   * produced a non-null view, so each public field is set exactly once and never holds null.
   */
  private DialogSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comment, @NonNull RatingBar rate1, @NonNull RatingBar rate2, @NonNull RatingBar rate3, @NonNull RatingBar rate4, @NonNull RatingBar rate5, @NonNull Button rateBtn, @NonNull Group rateGroup1, @NonNull Group rateGroup2, @NonNull Group rateGroup3, @NonNull Group rateGroup4, @NonNull Group rateGroup5, @NonNull TextView rateTitle1, @NonNull TextView rateTitle2, @NonNull TextView rateTitle3, @NonNull TextView rateTitle4, @NonNull TextView rateTitle5, @NonNull Button skipBtn) {
    this.rootView = rootView;
    this.comment = comment;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.rateBtn = rateBtn;
    this.rateGroup1 = rateGroup1;
    this.rateGroup2 = rateGroup2;
    this.rateGroup3 = rateGroup3;
    this.rateGroup4 = rateGroup4;
    this.rateGroup5 = rateGroup5;
    this.rateTitle1 = rateTitle1;
    this.rateTitle2 = rateTitle2;
    this.rateTitle3 = rateTitle3;
    this.rateTitle4 = rateTitle4;
    this.rateTitle5 = rateTitle5;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the dialog's own root; when attachToParent is true, the
    // root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and breaks out on null, skipping the remaining searches. For
    // example, if rate1 through rate4 are found but rate5 is absent, id holds R.id.rate5 when
    // control reaches the throw below, and rate_btn and later IDs are never searched.
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rate1;
      RatingBar rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      RatingBar rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      RatingBar rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      RatingBar rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate5;
      RatingBar rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      // The groups are searched by ID like any other view, so a Group missing from the layout
      // fails binding just as a missing RatingBar would.
      id = R.id.rate_group1;
      Group rateGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (rateGroup1 == null) {
        break missingId;
      }

      id = R.id.rate_group2;
      Group rateGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rateGroup2 == null) {
        break missingId;
      }

      id = R.id.rate_group3;
      Group rateGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (rateGroup3 == null) {
        break missingId;
      }

      id = R.id.rate_group4;
      Group rateGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (rateGroup4 == null) {
        break missingId;
      }

      id = R.id.rate_group5;
      Group rateGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (rateGroup5 == null) {
        break missingId;
      }

      id = R.id.rate_title1;
      TextView rateTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle1 == null) {
        break missingId;
      }

      id = R.id.rate_title2;
      TextView rateTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle2 == null) {
        break missingId;
      }

      id = R.id.rate_title3;
      TextView rateTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle3 == null) {
        break missingId;
      }

      id = R.id.rate_title4;
      TextView rateTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle4 == null) {
        break missingId;
      }

      id = R.id.rate_title5;
      TextView rateTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle5 == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbouring parameters share a type, such as five RatingBars and five Groups, so a
      // swapped pair would still compile but bind the wrong views.
      return new DialogSurveyBinding((ConstraintLayout) rootView, comment, rate1, rate2, rate3, rate4, rate5, rateBtn, rateGroup1, rateGroup2, rateGroup3, rateGroup4, rateGroup5, rateTitle1, rateTitle2, rateTitle3, rateTitle4, rateTitle5, skipBtn);
    }
    // Reached only through a break; id still holds the ID that was not found, and getResourceName
    // converts it to a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
