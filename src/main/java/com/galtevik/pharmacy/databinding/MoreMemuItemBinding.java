/*
 * Binds the more_memu_item layout, whose root is a ConstraintLayout, and exposes only that root
 * with no named children. Both inflate overloads pass the inflated view to bind, which checks for
 * null and casts. Callers reach the row through getRoot.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class MoreMemuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MoreMemuItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMemuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMemuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here; the addView below runs just when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.more_memu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMemuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the sole type check: a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new MoreMemuItemBinding((ConstraintLayout) rootView);
  }
}
