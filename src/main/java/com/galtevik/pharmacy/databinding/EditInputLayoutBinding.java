/*
 * Binds the edit_input_layout layout, whose root is a LinearLayout holding an EditText and an
 * error TextView. The inflate overloads create the tree detached, optionally add it to a parent,
 * and pass the root to bind, which finds edit_filed and error_view under it. The result is an
 * immutable holder; a missing view or a non-LinearLayout root makes bind throw.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class EditInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named editFiled because it is bound from R.id.edit_filed; renaming the field alone would break
   * callers that read binding.editFiled.
   */
  @NonNull
  public final EditText editFiled;

  @NonNull
  public final TextView errorView;

  private EditInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editFiled, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.editFiled = editFiled;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the LinearLayout root that bind casts. Passing
    // true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.edit_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // edit_filed is searched before error_view, so when both are absent the message names
    // edit_filed.
    missingId: {
      id = R.id.edit_filed;
      EditText editFiled = ViewBindings.findChildViewById(rootView, id);
      if (editFiled == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout; a different root type
      // raises ClassCastException instead of the missing-ID error.
      return new EditInputLayoutBinding((LinearLayout) rootView, editFiled, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
