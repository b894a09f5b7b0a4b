/*
 * Wraps the fragment_medicine_reminder layout, whose only bound view is its FrameLayout root.
 * inflate inflates the layout and passes the root to bind, which wraps it without looking up any
 * children.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class FragmentMedicineReminderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMedicineReminderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that, so bind receives the FrameLayout
    // itself.
    View root = inflater.inflate(R.layout.fragment_medicine_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineReminderBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without it a binding with a null root could
    // be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMedicineReminderBinding((FrameLayout) rootView);
  }
}
