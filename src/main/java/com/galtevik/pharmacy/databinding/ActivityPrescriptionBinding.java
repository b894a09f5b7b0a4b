/*
 * Holds the prescription screen, whose layout root is itself a FragmentContainerView. bind does no
 * child lookup: it checks the root for null and stores that one view as both the root and
 * prescriptionNavHost. Calls follow the same inflate-then-bind path as the other bindings.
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

public final class ActivityPrescriptionBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object getRoot() returns, not a child of it.
   */
  @NonNull
  public final FragmentContainerView prescriptionNavHost;

  private ActivityPrescriptionBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView prescriptionNavHost) {
    this.rootView = rootView;
    this.prescriptionNavHost = prescriptionNavHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used for layout params. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionBinding bind(@NonNull View rootView) {
    // Required because casting null succeeds, which would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView prescriptionNavHost = (FragmentContainerView) rootView;
    return new ActivityPrescriptionBinding((FragmentContainerView) rootView, prescriptionNavHost);
  }
}
