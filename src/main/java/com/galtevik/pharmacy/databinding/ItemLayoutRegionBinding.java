/*
 * Wraps an inflated region row whose root is itself a TextView, so there are no children to look
 * up. bind checks for null, then uses the same view both as the root and as the regionName field.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class ItemLayoutRegionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView regionName;

  private ItemLayoutRegionBinding(@NonNull TextView rootView, @NonNull TextView regionName) {
    this.rootView = rootView;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself instead of parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.item_layout_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutRegionBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // regionName and getRoot() refer to one object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView regionName = (TextView) rootView;
    return new ItemLayoutRegionBinding((TextView) rootView, regionName);
  }
}
