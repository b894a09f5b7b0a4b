/*
 * Holds the two buttons of the dialog_layout_file layout, cameraBtn and fileBtn, under a
 * ConstraintLayout root. inflate builds the layout and delegates to bind, which requires both
 * buttons to exist and otherwise throws, naming the missing id.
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

import com.galtevik.pharmacy.R;

public final class DialogLayoutFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraBtn;

  @NonNull
  public final Button fileBtn;

  /**
   * Private, so every instance comes through bind, which guarantees that neither button is null.
   */
  private DialogLayoutFileBinding(@NonNull ConstraintLayout rootView, @NonNull Button cameraBtn, @NonNull Button fileBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.fileBtn = fileBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of attachToParent, so that the inflater returns this
    // layout's root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.dialog_layout_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFileBinding bind(@NonNull View rootView) {
    int id;
    // camera_btn is checked before file_btn; when both are absent, the message names camera_btn.
    missingId: {
      id = R.id.camera_btn;
      Button cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.file_btn;
      Button fileBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileBtn == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root element is not a ConstraintLayout.
      return new DialogLayoutFileBinding((ConstraintLayout) rootView, cameraBtn, fileBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
