/*
 * Binds the create-ticket layout, a LinearLayout root, to eight typed views. These are a close
 * ImageView, a plain EditText comment, two InputView fields for phone and title, a submit Button,
 * and a ProgressBar, a retry TextView and a Spinner. The inflate overloads inflate detached,
 * optionally attach, then call bind. bind checks each ID in turn and throws on the first one
 * missing, so a returned binding never has a null field.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.common.custom_view.InputView;

import com.galtevik.pharmacy.R;

public final class FragmentCreateTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText comment;

  @NonNull
  public final InputView phone;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final InputView titleIn;

  @NonNull
  public final ProgressBar typeProgress;

  @NonNull
  public final TextView typeRetryBtn;

  @NonNull
  public final Spinner types;

  /**
   * Arguments are stored as given; the order here must match the order bind passes them in.
   */
  private FragmentCreateTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull EditText comment, @NonNull InputView phone, @NonNull Button submitBtn, @NonNull InputView titleIn, @NonNull ProgressBar typeProgress, @NonNull TextView typeRetryBtn, @NonNull Spinner types) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.comment = comment;
    this.phone = phone;
    this.submitBtn = submitBtn;
    this.titleIn = titleIn;
    this.typeProgress = typeProgress;
    this.typeRetryBtn = typeRetryBtn;
    this.types = types;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, if asked for, is done by addView on the parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.fragment_create_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_btn, comment, phone, submit_btn, title_in, type_progress, type_retry_btn,
    // types. If title_in and types are both absent, the break fires at title_in and id holds
    // R.id.title_in. The phone ID here is read as an InputView; each binding casts by its own
    // field type, so the same ID name can hold a different class in another layout.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.phone;
      InputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_in;
      InputView titleIn = ViewBindings.findChildViewById(rootView, id);
      if (titleIn == null) {
        break missingId;
      }

      id = R.id.type_progress;
      ProgressBar typeProgress = ViewBindings.findChildViewById(rootView, id);
      if (typeProgress == null) {
        break missingId;
      }

      id = R.id.type_retry_btn;
      TextView typeRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (typeRetryBtn == null) {
        break missingId;
      }

      id = R.id.types;
      Spinner types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentCreateTicketBinding((LinearLayout) rootView, closeBtn, comment, phone, submitBtn, titleIn, typeProgress, typeRetryBtn, types);
    }
    // The exception message carries the resource name of the first missing ID, not a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
