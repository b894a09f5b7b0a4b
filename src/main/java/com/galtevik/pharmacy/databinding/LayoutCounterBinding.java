/*
 * Binds the single counter text view of layout_counter, whose contents are inflated into a
 * caller's parent so that the parent serves as the root. inflate requires a non-null parent and
 * returns a binding over it. bind can also be pointed at any view that already contains a child
 * with the counter_tv ID.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class LayoutCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView counterTv;

  private LayoutCounterBinding(@NonNull View rootView, @NonNull TextView counterTv) {
    this.rootView = rootView;
    this.counterTv = counterTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter_tv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      // rootView is kept as passed, with no cast, so any View containing the child is accepted.
      return new LayoutCounterBinding(rootView, counterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
