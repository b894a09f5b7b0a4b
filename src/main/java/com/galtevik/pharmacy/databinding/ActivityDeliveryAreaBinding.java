/*
 * Binds the activity_delivery_area layout, a lone FragmentContainerView used both as the root and
 * as deliveryAreaNavHost. inflate creates the view and passes it to bind. bind only checks that
 * the root is not null before casting it, so no child id lookup can fail here.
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

public final class ActivityDeliveryAreaBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView deliveryAreaNavHost;

  private ActivityDeliveryAreaBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView deliveryAreaNavHost) {
    this.rootView = rootView;
    this.deliveryAreaNavHost = deliveryAreaNavHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the parent only lends layout params and attaching happens
    // in the next step. A null parent with attachToParent true therefore throws in addView.
    View root = inflater.inflate(R.layout.activity_delivery_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAreaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView deliveryAreaNavHost = (FragmentContainerView) rootView;
    return new ActivityDeliveryAreaBinding((FragmentContainerView) rootView, deliveryAreaNavHost);
  }
}
