/*
 * Holds the reward screen: a LinearLayout root with two TextViews, a RecyclerView, a ProgressBar
 * and a MainHeader. bind resolves them in the order cash, history_rec, loading_progress,
 * main_header, points. It throws a NullPointerException naming the first id not found. Otherwise
 * it returns a binding whose final fields are all non-null.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.common.custom_view.MainHeader;

import com.galtevik.pharmacy.R;

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cash;

  /**
   * Bound as found. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView historyRec;

  /**
   * Typed as ProgressBar here, while the insurance-card binding uses a LottieAnimationView for a
   * view with the same id name. Each binding checks only its own layout.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final TextView points;

  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView cash, @NonNull RecyclerView historyRec, @NonNull ProgressBar loadingProgress, @NonNull MainHeader mainHeader, @NonNull TextView points) {
    this.rootView = rootView;
    this.cash = cash;
    this.historyRec = historyRec;
    this.loadingProgress = loadingProgress;
    this.mainHeader = mainHeader;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching is done by the explicit addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks the view up and breaks on null, so later ids are never searched
    // once one fails.
    missingId: {
      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.history_rec;
      RecyclerView historyRec = ViewBindings.findChildViewById(rootView, id);
      if (historyRec == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // The assignment casts the result, so a view of another class under loading_progress throws
      // ClassCastException.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRewardBinding((LinearLayout) rootView, cash, historyRec, loadingProgress, mainHeader, points);
    }
    // id holds the last id assigned before the break, e.g. R.id.points if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
