/*
 * Binds a zoom dialog layout that exposes only its ConstraintLayout root. inflate always inflates
 * detached, so the parent only supplies layout parameters, and attaches the root with addView only
 * when asked; bind casts the root and fails on a view of any other type.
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

public final class ZoomImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZoomImageDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zoom_image_dialog, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageDialogBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZoomImageDialogBinding((ConstraintLayout) rootView);
  }
}
