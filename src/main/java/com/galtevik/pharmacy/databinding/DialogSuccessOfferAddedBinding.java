/*
 * Binds the views of the dialog_success_offer_added layout. inflate builds the view tree and
 * passes its root to bind, which looks up the saved_amount text and the track_order_btn button and
 * stores them with the root in one immutable holder. Because every inflate path ends in bind, a
 * required view that is absent always shows up as a NullPointerException naming its ID.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class DialogSuccessOfferAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView savedAmount;

  @NonNull
  public final Button trackOrderBtn;

  private DialogSuccessOfferAddedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView savedAmount, @NonNull Button trackOrderBtn) {
    this.rootView = rootView;
    this.savedAmount = savedAmount;
    this.trackOrderBtn = trackOrderBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessOfferAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessOfferAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout's own root rather than
    // the parent, while a non-null parent still supplies layout parameters. When attaching is
    // requested, the root is added by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_success_offer_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessOfferAddedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view that
    // was not found. For example, if saved_amount is present but track_order_btn is not, the
    // exception names track_order_btn.
    missingId: {
      id = R.id.saved_amount;
      TextView savedAmount = ViewBindings.findChildViewById(rootView, id);
      if (savedAmount == null) {
        break missingId;
      }

      id = R.id.track_order_btn;
      Button trackOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new DialogSuccessOfferAddedBinding((ConstraintLayout) rootView, savedAmount, trackOrderBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
