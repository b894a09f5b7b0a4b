/*
 * Binds the dialog_product_with_related_added layout: an ImageView close control, a button and an
 * offer name TextView under a ConstraintLayout root. Both inflate overloads end in bind, which
 * fetches the three views by id in declaration order. bind builds the binding only when all three
 * are present and otherwise throws with the missing id's name.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class DialogProductWithRelatedAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so only ImageView and View methods apply through this field.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button getItBtn;

  @NonNull
  public final TextView offerName;

  private DialogProductWithRelatedAddedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull Button getItBtn, @NonNull TextView offerName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.getItBtn = getItBtn;
    this.offerName = offerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductWithRelatedAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductWithRelatedAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is this layout's root even when parent is set, which bind
    // relies on.
    View root = inflater.inflate(R.layout.dialog_product_with_related_added, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductWithRelatedAddedBinding bind(@NonNull View rootView) {
    int id;
    // If close_btn and offer_name were both missing, close_btn is named, since the checks stop at
    // the first failure.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.get_it_btn;
      Button getItBtn = ViewBindings.findChildViewById(rootView, id);
      if (getItBtn == null) {
        break missingId;
      }

      id = R.id.offer_name;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogProductWithRelatedAddedBinding((ConstraintLayout) rootView, closeBtn, getItBtn, offerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
