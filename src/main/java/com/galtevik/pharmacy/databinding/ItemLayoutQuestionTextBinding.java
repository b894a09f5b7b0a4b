/*
 * Wraps an inflated free-text question row, a LinearLayout containing a question TextView and an
 * EditText for the reply. inflate creates the row and hands it to bind, and bind resolves each
 * required child or throws before any instance exists. getRoot returns the same root view that
 * bind received.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutQuestionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final TextView tvQuestion;

  private ItemLayoutQuestionTextBinding(@NonNull LinearLayout rootView, @NonNull EditText answer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.answer = answer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row, not parent, comes back for bind to cast;
    // attachment happens only when asked for.
    View root = inflater.inflate(R.layout.item_layout_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutQuestionTextBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the shared error path below with id
    // still set.
    missingId: {
      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root type throws ClassCastException even
      // when both children exist.
      return new ItemLayoutQuestionTextBinding((LinearLayout) rootView, answer, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
