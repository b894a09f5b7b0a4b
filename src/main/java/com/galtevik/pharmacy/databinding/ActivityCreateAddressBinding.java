/*
 * Binds the activity_create_address layout. Its only view is the root FragmentContainerView, held
 * twice, as the root and as createAddressNavHost. Both inflate overloads end in bind, which
 * rejects a null root with a NullPointerException and casts it, failing with ClassCastException
 * for any other root type.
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

public final class ActivityCreateAddressBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView createAddressNavHost;

  private ActivityCreateAddressBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView createAddressNavHost) {
    this.rootView = rootView;
    this.createAddressNavHost = createAddressNavHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, which gives a detached
    // view. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView createAddressNavHost = (FragmentContainerView) rootView;
    return new ActivityCreateAddressBinding((FragmentContainerView) rootView, createAddressNavHost);
  }
}
