/*
 * Wraps the continue-signup layout, whose ScrollView root holds a CountryCodePicker, a phone
 * InputView, a send-code Button and a skip TextView, in one object of typed fields. Both inflate
 * overloads feed bind, which checks the four views in a fixed order and throws on the first absent
 * one instead of returning a partly filled binding.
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
import com.hbb20.CountryCodePicker;

public final class FragmentContinueSignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final InputView phoneInput;

  @NonNull
  public final Button sendCodeBtn;

  @NonNull
  public final TextView skipBtn;

  private FragmentContinueSignupBinding(@NonNull ScrollView rootView,
      @NonNull CountryCodePicker countryCode,
      @NonNull InputView phoneInput,
      @NonNull Button sendCodeBtn,
      @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.phoneInput = phoneInput;
    this.sendCodeBtn = sendCodeBtn;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinueSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinueSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; when attachToParent is true the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_continue_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinueSignupBinding bind(@NonNull View rootView) {
    int id;
    // If only send_code_btn is absent, the country_code and phone_input checks pass, id is set to
    // R.id.send_code_btn, that lookup returns null, and the break leaves this value in id for the
    // message below.
    missingId: {
      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.phone_input;
      InputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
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

      // Needs a ScrollView at the layout root, or this cast throws ClassCastException.
      return new FragmentContinueSignupBinding((ScrollView) rootView, countryCode, phoneInput, sendCodeBtn, skipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
