/*
 * Binds the change-password layout to typed fields: a ScrollView root holding two InputView
 * fields, a confirm Button and a skip TextView. Both inflate overloads end in bind, and callers
 * holding an already inflated root can call bind directly. bind resolves every child by ID and
 * throws on the first one it cannot find, so a returned instance holds all four views and never a
 * partial set.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.InputView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final InputView confirmPasswordInput;

  @NonNull
  public final InputView passwordInput;

  @NonNull
  public final TextView skipBtn;

  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmBtn,
      @NonNull InputView confirmPasswordInput,
      @NonNull InputView passwordInput,
      @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // happens in the next step, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. With
    // confirm_btn present but confirm_password_input absent, the block exits holding
    // R.id.confirm_password_input and skips the remaining two lookups.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      InputView confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      InputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentChangePasswordBinding((ScrollView) rootView, confirmBtn, confirmPasswordInput, passwordInput, skipBtn);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
