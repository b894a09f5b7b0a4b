/*
 * Holds the views of a checkout product line under a LinearLayout root: an image and five text
 * views for quantity, name, prices before and after, and an offer message. bind resolves the six
 * children in the listed order and constructs the instance only after all are present; both
 * inflate overloads create the tree from item_layout_product_checkout and pass it to bind.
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

public final class ItemLayoutProductCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView priceAfter;

  @NonNull
  public final TextView priceBefore;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvOfferMessage;

  private ItemLayoutProductCheckoutBinding(@NonNull LinearLayout rootView, @NonNull TextView counter, @NonNull TextView priceAfter, @NonNull TextView priceBefore, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView tvOfferMessage) {
    this.rootView = rootView;
    this.counter = counter;
    this.priceAfter = priceAfter;
    this.priceBefore = priceBefore;
    this.productImage = productImage;
    this.productName = productName;
    this.tvOfferMessage = tvOfferMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout parameters without attaching; addView below attaches on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_product_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      // counter is declared as TextView in this binding, so any TextView subclass under that ID
      // satisfies the lookup.
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.price_after;
      TextView priceAfter = ViewBindings.findChildViewById(rootView, id);
      if (priceAfter == null) {
        break missingId;
      }

      id = R.id.price_before;
      TextView priceBefore = ViewBindings.findChildViewById(rootView, id);
      if (priceBefore == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_offer_message;
      TextView tvOfferMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferMessage == null) {
        break missingId;
      }

      // All six lookups succeeded; the LinearLayout cast ties this binding to layouts rooted in
      // that type.
      return new ItemLayoutProductCheckoutBinding((LinearLayout) rootView, counter, priceAfter, priceBefore, productImage, productName, tvOfferMessage);
    }
    // Example: if tv_offer_message alone is missing, the first five lookups pass, id is left at
    // R.id.tv_offer_message, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
