/*
 * Holds the views of a product grid cell under a ConstraintLayout root: add-to-cart, favourite and
 * remove-from-cart image controls, a loading progress bar, the product image, and text for name,
 * offer, loyalty and the before and after prices. bind looks up the ten children in field order
 * and builds the instance through the private constructor only when every one is found, otherwise
 * throwing with the first missing ID; both inflate methods produce the tree from
 * item_layout_product_grid and then call bind.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutProductGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToCartBtn;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loyaltyView;

  @NonNull
  public final TextView offerMessage;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPriceAfter;

  @NonNull
  public final TextView productPriceBefore;

  @NonNull
  public final ImageView removeCartBtn;

  /**
   * Takes bind's already-checked views; the parameter order mirrors the lookup order in bind.
   */
  private ItemLayoutProductGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToCartBtn, @NonNull ImageView favBtn, @NonNull ProgressBar loadingProgress, @NonNull TextView loyaltyView, @NonNull TextView offerMessage, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productPriceAfter, @NonNull TextView productPriceBefore, @NonNull ImageView removeCartBtn) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.favBtn = favBtn;
    this.loadingProgress = loadingProgress;
    this.loyaltyView = loyaltyView;
    this.offerMessage = offerMessage;
    this.productImage = productImage;
    this.productName = productName;
    this.productPriceAfter = productPriceAfter;
    this.productPriceBefore = productPriceBefore;
    this.removeCartBtn = removeCartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned without being attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout parameters here; the addView that follows attaches when
    // requested and fails if parent is null.
    View root = inflater.inflate(R.layout.item_layout_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductGridBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever lookup fails leaves its own ID in place after
    // the break.
    missingId: {
      id = R.id.add_to_cart_btn;
      ImageView addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // A view with this ID must be a ProgressBar; a view of another class throws
      // ClassCastException on assignment rather than reaching the missing-ID path.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loyalty_view;
      TextView loyaltyView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyView == null) {
        break missingId;
      }

      id = R.id.offer_message;
      TextView offerMessage = ViewBindings.findChildViewById(rootView, id);
      if (offerMessage == null) {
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

      id = R.id.product_price_after;
      TextView productPriceAfter = ViewBindings.findChildViewById(rootView, id);
      if (productPriceAfter == null) {
        break missingId;
      }

      id = R.id.product_price_before;
      TextView productPriceBefore = ViewBindings.findChildViewById(rootView, id);
      if (productPriceBefore == null) {
        break missingId;
      }

      id = R.id.remove_cart_btn;
      ImageView removeCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeCartBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches getRoot's declared return type, so a view with a
      // different root type fails here.
      return new ItemLayoutProductGridBinding((ConstraintLayout) rootView, addToCartBtn, favBtn, loadingProgress, loyaltyView, offerMessage, productImage, productName, productPriceAfter, productPriceBefore, removeCartBtn);
    }
    // Trace: with add_to_cart_btn, fav_btn and loading_progress found but loyalty_view absent, the
    // fourth check breaks out, id equals R.id.loyalty_view, and the remaining six IDs are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
