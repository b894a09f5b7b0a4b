/*
 * Binds the item_layout_times layout, whose root is a TextView. inflate passes the new view to
 * bind. bind casts it and stores it as both rootView and times, so the two fields always refer to
 * the same text view.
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

public final class ItemLayoutTimesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView times;

  private ItemLayoutTimesBinding(@NonNull TextView rootView, @NonNull TextView times) {
    this.rootView = rootView;
    this.times = times;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, parent only decides the root's layout params; addView below attaches it
    // on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTimesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since the root is the times view, a cast replaces any child search; a root of another type
    // throws ClassCastException.
    TextView times = (TextView) rootView;

    return new ItemLayoutTimesBinding((TextView) rootView, times);
  }
}
