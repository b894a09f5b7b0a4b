/*
 * Binds the counter input and the minus, plus and remove buttons of layout_cart_counter, which is
 * inflated straight into a caller-supplied parent instead of under a root of its own. The root is
 * therefore the parent itself, typed only as View, and bind searches that parent for the four
 * children. There is no parent-less inflate overload, so every use needs a container.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class LayoutCartCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText counter;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final ImageView removeCartBtn;

  private LayoutCartCounterBinding(@NonNull View rootView, @NonNull EditText counter, @NonNull ImageView minusBtn, @NonNull ImageView plusBtn, @NonNull ImageView removeCartBtn) {
    this.rootView = rootView;
    this.counter = counter;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.removeCartBtn = removeCartBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check runs because @NonNull is not enforced at runtime. Without a parent there
    // would be nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cart_counter, parent);
    // Binding parent, rather than an inflated root, means lookups scan all of parent's children in
    // order and take the first match. An earlier child of parent carrying the same ID would be
    // bound instead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutCartCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      EditText counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.remove_cart_btn;
      ImageView removeCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeCartBtn == null) {
        break missingId;
      }

      return new LayoutCartCounterBinding(rootView, counter, minusBtn, plusBtn, removeCartBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
