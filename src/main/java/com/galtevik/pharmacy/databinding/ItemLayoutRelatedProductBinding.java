/*
 * Wraps an inflated related-product card whose root is a ConstraintLayout, exposing the name and
 * price texts, stock message, image, progress bar, a Group and the plus, minus, remove and update
 * buttons as typed fields. inflate creates the card and passes its root to bind. bind checks
 * twelve child ids in a fixed order and throws a NullPointerException naming the first missing
 * one, so a returned binding has every field set. The container field is not looked up: it is the
 * root view itself.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutRelatedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, so toggling this one
   * shows or hides all of them together.
   */
  @NonNull
  public final Group actionCountGroup;

  /**
   * Always the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final TextView outOfStockMessage;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView priceAfter;

  @NonNull
  public final TextView priceBefore;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar productProgress;

  @NonNull
  public final ImageView removeCartBtn;

  @NonNull
  public final ImageView updateCartBtn;

  /**
   * Arguments are positional and several share a type, such as the TextViews and ImageViews, so
   * their order must match the call in bind exactly.
   */
  private ItemLayoutRelatedProductBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionCountGroup, @NonNull ConstraintLayout container, @NonNull TextView counter, @NonNull ImageView minusBtn, @NonNull TextView outOfStockMessage, @NonNull ImageView plusBtn, @NonNull TextView priceAfter, @NonNull TextView priceBefore, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull ProgressBar productProgress, @NonNull ImageView removeCartBtn, @NonNull ImageView updateCartBtn) {
    this.rootView = rootView;
    this.actionCountGroup = actionCountGroup;
    this.container = container;
    this.counter = counter;
    this.minusBtn = minusBtn;
    this.outOfStockMessage = outOfStockMessage;
    this.plusBtn = plusBtn;
    this.priceAfter = priceAfter;
    this.priceBefore = priceBefore;
    this.productImage = productImage;
    this.productName = productName;
    this.productProgress = productProgress;
    this.removeCartBtn = removeCartBtn;
    this.updateCartBtn = updateCartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself; with true it would return
    // parent and the ConstraintLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.item_layout_related_product, parent, false);
    // An attach request needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRelatedProductBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked from action_count_group to update_cart_btn; if counter and plus_btn are
    // both absent, the exception reports counter because it comes first.
    missingId: {
      id = R.id.action_count_group;
      Group actionCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionCountGroup == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.out_of_stock_message;
      TextView outOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockMessage == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.product_progress;
      ProgressBar productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.remove_cart_btn;
      ImageView removeCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeCartBtn == null) {
        break missingId;
      }

      id = R.id.update_cart_btn;
      ImageView updateCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCartBtn == null) {
        break missingId;
      }

      // No lookup is needed for container because it is the root; this cast fails if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Reached only when all twelve lookups succeed; rootView is passed twice in effect, once as
      // the root and once as container.
      return new ItemLayoutRelatedProductBinding((ConstraintLayout) rootView, actionCountGroup, container, counter, minusBtn, outOfStockMessage, plusBtn, priceAfter, priceBefore, productImage, productName, productProgress, removeCartBtn, updateCartBtn);
    }
    // Only reached through a break, when id holds the id that came back null; its full
    // "package:type/entry" name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
