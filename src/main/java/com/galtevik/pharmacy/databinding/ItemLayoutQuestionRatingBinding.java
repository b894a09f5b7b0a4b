/*
 * Wraps an inflated rating-question row, a LinearLayout with a question TextView and a RatingBar,
 * as typed fields. inflate builds the view and delegates to bind, and bind resolves both children
 * before building the object, so a returned binding never holds a null child.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutQuestionRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar answer;

  @NonNull
  public final TextView tvQuestion;

  private ItemLayoutQuestionRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingBar answer, @NonNull TextView tvQuestion) {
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
  public static ItemLayoutQuestionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself while parent still provides layout
    // params; the optional attach follows.
    View root = inflater.inflate(R.layout.item_layout_question_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutQuestionRatingBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order, answer first, so if both are absent the error reports answer.
    missingId: {
      id = R.id.answer;
      RatingBar answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemLayoutQuestionRatingBinding((LinearLayout) rootView, answer, tvQuestion);
    }
    // Reached only through a break, when id holds the missing child's id; the resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
