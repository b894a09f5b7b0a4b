/*
 * Binds the dialog_logout layout: a cancel button, a logout button and a message TextView inside a
 * ConstraintLayout root. Either inflate overload ends in bind, which looks up the three views in
 * declaration order. bind returns a binding only when all three are present, and otherwise throws
 * with the missing id's resource name.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView logoutMessage;

  /**
   * Invoked only from bind, after each argument was checked against null.
   */
  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn, @NonNull Button logoutBtn, @NonNull TextView logoutMessage) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.logoutBtn = logoutBtn;
    this.logoutMessage = logoutMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's LayoutParams are not generated from a container, so its sizing
    // comes from whatever container the caller later adds getRoot() to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the constructor and falls through to the throw,
    // with id still set to the failing lookup.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.logout_message;
      TextView logoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (logoutMessage == null) {
        break missingId;
      }

      return new DialogLogoutBinding((ConstraintLayout) rootView, cancelBtn, logoutBtn, logoutMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
