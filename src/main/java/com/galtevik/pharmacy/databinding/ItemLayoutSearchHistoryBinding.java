/*
 * Gives typed access to the item_layout_search_history layout, whose root is a single TextView, so
 * callers avoid findViewById. Both inflate overloads end in bind. bind casts the root and stores
 * it twice, as the root and as tvName, so both fields refer to the same view.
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

public final class ItemLayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemLayoutSearchHistoryBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left false, so the inflater uses parent only to build
    // the root's layout params. Attaching is governed by attachToParent alone, and passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the name view, so there is no child lookup; a root of any other
    // type throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new ItemLayoutSearchHistoryBinding((TextView) rootView, tvName);
  }
}
