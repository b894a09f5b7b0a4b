/*
 * Binds the date_input_layout layout, whose FrameLayout root holds a single EditText reached
 * through editFiled; inflate builds the layout, and bind resolves and checks that one child.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class DateInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The name must match the edit_filed id looked up in bind.
   */
  @NonNull
  public final EditText editFiled;

  private DateInputLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText editFiled) {
    this.rootView = rootView;
    this.editFiled = editFiled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the FrameLayout root rather than parent; parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.date_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_filed;
      EditText editFiled = ViewBindings.findChildViewById(rootView, id);
      if (editFiled == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DateInputLayoutBinding((FrameLayout) rootView, editFiled);
    }
    // Reached only when edit_filed is absent, since it is the single required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
