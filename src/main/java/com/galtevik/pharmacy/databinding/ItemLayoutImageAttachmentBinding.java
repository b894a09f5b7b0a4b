/*
 * Holds the views of an attachment tile whose root is a FrameLayout with two ImageView children,
 * one for deleting and one showing the picture. Both inflate methods end in bind, which looks up
 * each child before the private constructor stores them, so a built instance carries every view.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutImageAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView sliderImage;

  private ItemLayoutImageAttachmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteBtn, @NonNull ImageView sliderImage) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.sliderImage = sliderImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; attaching
    // happens below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_image_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutImageAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.slider_image;
      ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      return new ItemLayoutImageAttachmentBinding((FrameLayout) rootView, deleteBtn, sliderImage);
    }
    // id still holds the lookup that failed, so the message names that resource; since delete_btn
    // is looked up first, it is the one reported when both children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
