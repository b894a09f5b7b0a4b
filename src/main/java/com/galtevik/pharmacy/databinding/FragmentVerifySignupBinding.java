/*
 * Binds the signup verification layout, a ScrollView holding confirm and send-code Buttons, a
 * SmsConfirmationView for the code, and TextViews for the error, timer, policy link and skip
 * action. Both inflate overloads end in bind, which fetches these seven children by id and only
 * then calls the private constructor, so every field is set and non-null on any returned binding.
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

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;
import com.galtevik.pharmacy.R;

public final class FragmentVerifySignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView readPolicyBtn;

  @NonNull
  public final Button sendCodeBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final SmsConfirmationView smsCodeView;

  @NonNull
  public final TextView timerTv;

  /**
   * Argument order matches the lookup order in bind and the field order; reordering one without
   * the others would assign views to the wrong fields where types coincide, such as confirmBtn and
   * sendCodeBtn, which are both Buttons.
   */
  private FragmentVerifySignupBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmBtn,
      @NonNull TextView errorView,
      @NonNull TextView readPolicyBtn,
      @NonNull Button sendCodeBtn,
      @NonNull TextView skipBtn,
      @NonNull SmsConfirmationView smsCodeView,
      @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.errorView = errorView;
    this.readPolicyBtn = readPolicyBtn;
    this.sendCodeBtn = sendCodeBtn;
    this.skipBtn = skipBtn;
    this.smsCodeView = smsCodeView;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the flag only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifySignupBinding bind(@NonNull View rootView) {
    // The first statement in the block assigns it, so it is always defined when the throw path
    // runs.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.read_policy_btn;
      TextView readPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (readPolicyBtn == null) {
        break missingId;
      }

      id = R.id.send_code_btn;
      Button sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.sms_code_view;
      SmsConfirmationView smsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeView == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentVerifySignupBinding((ScrollView) rootView, confirmBtn, errorView, readPolicyBtn, sendCodeBtn, skipBtn, smsCodeView, timerTv);
    }
    // For example, a layout without sms_code_view passes the first five lookups, breaks with id
    // set to R.id.sms_code_view, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
