/*
 * Wraps an inflated outgoing-image row, a LinearLayout with an ImageView held in the field
 * tvMessage and a TextView for the time. inflate inflates the layout and passes its root to bind;
 * bind resolves both children in order and returns a binding, or throws with the missing id's
 * resource name.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutSenderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView in spite of the tv prefix; it is found under the id tv_message.
   */
  @NonNull
  public final ImageView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemLayoutSenderImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSenderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSenderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row rather than parent, so bind receives the view it
    // casts.
    View root = inflater.inflate(R.layout.item_layout_sender_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSenderImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path below knows which of the two children was
    // null.
    missingId: {
      id = R.id.tv_message;
      ImageView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // were found.
      return new ItemLayoutSenderImageBinding((LinearLayout) rootView, tvMessage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
