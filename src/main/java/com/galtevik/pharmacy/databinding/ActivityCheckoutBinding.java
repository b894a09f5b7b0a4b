/*
 * Binds the activity_checkout layout, whose root FragmentContainerView doubles as the checkout nav
 * host, so getRoot and checkoutNavHost return the same object. bind only checks for a null root
 * and casts it, throwing ClassCastException if the root has another type.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView checkoutNavHost;

  private ActivityCheckoutBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView checkoutNavHost) {
    this.rootView = rootView;
    this.checkoutNavHost = checkoutNavHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater just for layout params. The root is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView checkoutNavHost = (FragmentContainerView) rootView;
    return new ActivityCheckoutBinding((FragmentContainerView) rootView, checkoutNavHost);
  }
}
