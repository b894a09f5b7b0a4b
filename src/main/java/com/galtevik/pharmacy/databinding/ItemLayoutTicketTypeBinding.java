/*
 * Binds the item_layout_ticket_type layout, whose root is a TextView. Both inflate overloads hand
 * the inflated root to bind. bind casts it and stores it as both rootView and typeTv, so text set
 * on typeTv is shown by the root and vice versa, because they are one view.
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

public final class ItemLayoutTicketTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView typeTv;

  private ItemLayoutTicketTypeBinding(@NonNull TextView rootView, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTicketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTicketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is left to the attachToParent branch, which
    // throws at addView when parent is null.
    View root = inflater.inflate(R.layout.item_layout_ticket_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTicketTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The type label is the root itself, so it is cast rather than found by id; a non-TextView
    // root throws ClassCastException.
    TextView typeTv = (TextView) rootView;

    return new ItemLayoutTicketTypeBinding((TextView) rootView, typeTv);
  }
}
