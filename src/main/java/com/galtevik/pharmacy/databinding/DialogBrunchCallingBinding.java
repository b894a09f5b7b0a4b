/*
 * Exposes the cancel button and the two phone text views of the dialog_brunch_calling layout as
 * final fields. inflate builds the layout, optionally adds it to a parent, and passes its root to
 * bind. bind finds the three children by id in a fixed order and throws on the first one that is
 * missing, so a returned instance never holds a null view.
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

public final class DialogBrunchCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * phoneValue and phoneValue2 are separate TextViews with the distinct ids phone_value and
   * phone_value2; the binding attaches no meaning to either.
   */
  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView phoneValue2;

  private DialogBrunchCallingBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn, @NonNull TextView phoneValue, @NonNull TextView phoneValue2) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.phoneValue = phoneValue;
    this.phoneValue2 = phoneValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrunchCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrunchCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_brunch_calling, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrunchCallingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; after a break it still holds the id that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.phone_value2;
      TextView phoneValue2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue2 == null) {
        break missingId;
      }

      // Requires the root of dialog_brunch_calling to be a ConstraintLayout.
      return new DialogBrunchCallingBinding((ConstraintLayout) rootView, cancelBtn, phoneValue, phoneValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
