/*
 * Wraps item_layout_all_brand, whose bound content is only its CardView root, so the holder
 * carries no child fields and bind performs no id lookups.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class ItemLayoutAllBrandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemLayoutAllBrandBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAllBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAllBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the card itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_layout_all_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAllBrandBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message is the parameter name. Any non-null
    // view passes this check, and a view that is not a CardView then fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLayoutAllBrandBinding((CardView) rootView);
  }
}
