/*
 * Binds the forgot-password layout, a ScrollView root, to a back TextView, a CountryCodePicker, a
 * phone InputView and a send-code Button. The inflate overloads create the view tree and pass it
 * to bind. bind checks the four IDs in a fixed order, stops at the first absent one and throws
 * with its resource name. Every instance it returns has all four fields set.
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

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final InputView phoneInput;

  @NonNull
  public final Button sendCodeBtn;

  private FragmentForgetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView backBtn,
      @NonNull CountryCodePicker countryCode,
      @NonNull InputView phoneInput,
      @NonNull Button sendCodeBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.countryCode = countryCode;
    this.phoneInput = phoneInput;
    this.sendCodeBtn = sendCodeBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // back_btn is checked first and send_code_btn last. If country_code alone is absent, back_btn
    // resolves, id becomes R.id.country_code, its lookup returns null, and the break skips
    // phone_input and send_code_btn.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      // Needs a ScrollView at the layout root, or the cast throws ClassCastException.
      return new FragmentForgetPasswordBinding((ScrollView) rootView, backBtn, countryCode, phoneInput, sendCodeBtn);
    }
    // Only a break reaches here, so id is the first missing view and getResourceName yields its
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
