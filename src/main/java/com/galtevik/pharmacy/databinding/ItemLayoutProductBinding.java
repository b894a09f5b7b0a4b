/*
 * Holds the thirteen child views of a product row under a FrameLayout root: a container, an
 * editable quantity counter with minus and plus controls, price, name, offer, note and loyalty
 * text, an image, a progress bar and a remove-from-cart control. bind finds them one at a time in
 * field order, and only when all thirteen exist does it pass them to the private constructor; the
 * inflate methods create the tree from item_layout_product and delegate to bind. Callers get the
 * whole set or a NullPointerException naming the first ID not found.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText counter;

  @NonNull
  public final TextView loyaltyView;

  @NonNull
  public final TextView minusBtn;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView plusBtn;

  @NonNull
  public final TextView priceAfter;

  @NonNull
  public final TextView priceBefore;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOffer;

  @NonNull
  public final ProgressBar productProgress;

  @NonNull
  public final ImageView removeCartBtn;

  /**
   * Every argument comes from bind after its null check, so the fields hold child views of
   * rootView.
   */
  private ItemLayoutProductBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull EditText counter, @NonNull TextView loyaltyView, @NonNull TextView minusBtn, @NonNull TextView note, @NonNull TextView plusBtn, @NonNull TextView priceAfter, @NonNull TextView priceBefore, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productOffer, @NonNull ProgressBar productProgress, @NonNull ImageView removeCartBtn) {
    this.rootView = rootView;
    this.container = container;
    this.counter = counter;
    this.loyaltyView = loyaltyView;
    this.minusBtn = minusBtn;
    this.note = note;
    this.plusBtn = plusBtn;
    this.priceAfter = priceAfter;
    this.priceBefore = priceBefore;
    this.productImage = productImage;
    this.productName = productName;
    this.productOffer = productOffer;
    this.productProgress = productProgress;
    this.removeCartBtn = removeCartBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout parameters only; attaching is the separate addView step, which throws on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.counter;
      // counter is typed EditText, unlike the TextView counter in the checkout binding, so the
      // view under R.id.counter in this layout must be an EditText or the assignment throws
      // ClassCastException.
      EditText counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.loyalty_view;
      TextView loyaltyView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyView == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      TextView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      TextView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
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

      id = R.id.product_offer;
      TextView productOffer = ViewBindings.findChildViewById(rootView, id);
      if (productOffer == null) {
        break missingId;
      }

      id = R.id.product_progress;
      // A ProgressBar-typed lookup; as with the others, a null here stops the scan and the
      // remove_cart_btn lookup is skipped.
      ProgressBar productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.remove_cart_btn;
      ImageView removeCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeCartBtn == null) {
        break missingId;
      }

      // The cast to FrameLayout must match the layout's root element, which is also the type
      // getRoot returns.
      return new ItemLayoutProductBinding((FrameLayout) rootView, container, counter, loyaltyView, minusBtn, note, plusBtn, priceAfter, priceBefore, productImage, productName, productOffer, productProgress, removeCartBtn);
    }
    // For instance, if the first seven lookups succeed and price_before is missing, id holds
    // R.id.price_before and getResourceName yields its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
