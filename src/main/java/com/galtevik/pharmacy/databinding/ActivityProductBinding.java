/*
 * Holds the product screen: a FrameLayout root with a fragment container and a ProgressBar. bind
 * looks up product_host and then product_loading. It builds the binding only if both are found;
 * otherwise it throws a NullPointerException naming the first id that failed. Both inflate
 * overloads end in bind, so every path gets the same check.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView productHost;

  @NonNull
  public final ProgressBar productLoading;

  private ActivityProductBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView productHost, @NonNull ProgressBar productLoading) {
    this.rootView = rootView;
    this.productHost = productHost;
    this.productLoading = productLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The explicit addView below attaches it when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if product_host is missing, product_loading is never
    // searched and the message names product_host.
    missingId: {
      id = R.id.product_host;
      FragmentContainerView productHost = ViewBindings.findChildViewById(rootView, id);
      if (productHost == null) {
        break missingId;
      }

      id = R.id.product_loading;
      // The assignment checks the type, so a non-ProgressBar view under product_loading throws
      // ClassCastException instead of returning null.
      ProgressBar productLoading = ViewBindings.findChildViewById(rootView, id);
      if (productLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityProductBinding((FrameLayout) rootView, productHost, productLoading);
    }
    // id holds whichever of the two ids was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
