/*
 * Binds the item_layout_status_line_ac layout, whose root is a plain View. bind stores that one
 * view as both the root and imageStatus. Since both are typed as View, any root type is accepted,
 * so bind can fail only on a null argument.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class ItemLayoutStatusLineAcBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View imageStatus;

  private ItemLayoutStatusLineAcBinding(@NonNull View rootView, @NonNull View imageStatus) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatusLineAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusLineAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, contributes layout params only; adding to it is deferred to the
    // attachToParent check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_status_line_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatusLineAcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to View cannot fail, so whatever view the layout's root is becomes imageStatus
    // unchanged.
    View imageStatus = (View) rootView;

    return new ItemLayoutStatusLineAcBinding(rootView, imageStatus);
  }
}
