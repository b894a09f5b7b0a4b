/*
 * Wraps one inflated yes/no question row, a LinearLayout holding the question text, a RadioGroup
 * and two RadioButtons, and exposes each as a typed field. Callers get an instance either from
 * inflate, which inflates the layout and passes its root to bind, or from bind on a view they
 * already have. bind looks up every required child and stops at the first one that is missing.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutQuestionBoolenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup answer;

  @NonNull
  public final RadioButton ntbFalse;

  @NonNull
  public final RadioButton ntbTrue;

  @NonNull
  public final TextView tvQuestion;

  private ItemLayoutQuestionBoolenBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup answer, @NonNull RadioButton ntbFalse, @NonNull RadioButton ntbTrue, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.answer = answer;
    this.ntbFalse = ntbFalse;
    this.ntbTrue = ntbTrue;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutQuestionBoolenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutQuestionBoolenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new row itself rather than the
    // parent, while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_layout_question_boolen, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutQuestionBoolenBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the child that came back
    // null.
    int id;
    missingId: {
      id = R.id.answer;
      RadioGroup answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.ntb_false;
      RadioButton ntbFalse = ViewBindings.findChildViewById(rootView, id);
      if (ntbFalse == null) {
        break missingId;
      }

      id = R.id.ntb_true;
      RadioButton ntbTrue = ViewBindings.findChildViewById(rootView, id);
      if (ntbTrue == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemLayoutQuestionBoolenBinding((LinearLayout) rootView, answer, ntbFalse, ntbTrue, tvQuestion);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing ntb_true yields a
    // message ending in ":id/ntb_true".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
