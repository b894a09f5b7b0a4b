/*
 * Wraps an inflated related-item cart row, a LinearLayout with a counter TextView and a product
 * ImageView, as typed fields. inflate builds the row and hands it to bind, and bind looks up both
 * children in turn, throwing with the missing id's resource name if either is absent.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutRelatedCartProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView productImage;

  private ItemLayoutRelatedCartProductBinding(@NonNull LinearLayout rootView, @NonNull TextView counter, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.counter = counter;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRelatedCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRelatedCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the call returns the row itself; parent only supplies
    // layout params, and attachment happens below on request.
    View root = inflater.inflate(R.layout.item_layout_related_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRelatedCartProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error path after the block knows which child
    // failed.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Both children are present here; the cast still requires a LinearLayout root.
      return new ItemLayoutRelatedCartProductBinding((LinearLayout) rootView, counter, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing product_image the message ends in ":id/product_image", the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
