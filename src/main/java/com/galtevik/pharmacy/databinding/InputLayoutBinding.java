/*
 * Gives typed access to the views of the input_layout resource. inflate builds the view tree and
 * hands it to bind, which looks up the country picker, error text, input field, required marker
 * and title by id. bind then wraps them with the root in one holder whose fields never change.
 * Callers that already hold an inflated view can call bind directly. Either way, a missing child
 * stops construction with an exception naming it.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hbb20.CountryCodePicker;

import com.galtevik.pharmacy.R;

public final class InputLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a root of any other
   * type raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final EditText inputFiled;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView title;

  private InputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker countryCode, @NonNull TextView errorView, @NonNull EditText inputFiled, @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.errorView = errorView;
    this.inputFiled = inputFiled;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the call returns the inflated root rather than the parent. Attaching is done by hand below,
    // and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on break it names the first view not found. For
    // example, if error_view is absent the sequence stops there, input_filed and the later ids are
    // never searched, and the message names error_view.
    missingId: {
      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.input_filed;
      EditText inputFiled = ViewBindings.findChildViewById(rootView, id);
      if (inputFiled == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InputLayoutBinding((ConstraintLayout) rootView, countryCode, errorView, inputFiled, required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
