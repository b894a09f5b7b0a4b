/*
 * Binds the dialog_start_chat layout, which holds a CountryCodePicker, two app InputView fields,
 * and skip and submit buttons under a ConstraintLayout root. inflate produces the tree and
 * delegates to bind. bind resolves the five children by id in declaration order, throwing a
 * NullPointerException that names the first absent one. Callers get a binding only when every view
 * exists, and can then read the fields and attach getRoot() where needed.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galtevik.pharmacy.common.custom_view.InputView;
import com.hbb20.CountryCodePicker;

import com.galtevik.pharmacy.R;

public final class DialogStartChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CountryCodePicker is imported from com.hbb20; the binding holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  /**
   * nameInput and phoneInput share the InputView type but are distinct views with the ids
   * name_input and phone_input.
   */
  @NonNull
  public final InputView nameInput;

  @NonNull
  public final InputView phoneInput;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; reached only through bind, after every view lookup succeeded.
   */
  private DialogStartChatBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker countryCode, @NonNull InputView nameInput, @NonNull InputView phoneInput, @NonNull Button skipBtn, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach set to false so the inflater hands back this layout's root instead of parent;
    // the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_start_chat, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_code;
      // A view with the id country_code but of another type would make this assignment throw
      // ClassCastException rather than break out.
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.name_input;
      InputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      InputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only once all five lookups returned a view; the root must be a ConstraintLayout.
      return new DialogStartChatBinding((ConstraintLayout) rootView, countryCode, nameInput, phoneInput, skipBtn, submitBtn);
    }
    // Gives the resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
