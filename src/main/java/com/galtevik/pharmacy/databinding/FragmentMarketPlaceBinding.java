/*
 * Binds the marketplace layout, a LinearLayout root, to two RecyclerViews, a LottieAnimationView
 * and a search EditText. The inflate overloads create the tree and hand it to bind. bind resolves
 * the four IDs in order and throws with the resource name of the first absent one, so a returned
 * instance has every field set.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.R;

public final class FragmentMarketPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRec;

  @NonNull
  public final LottieAnimationView loadingProgress;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView storeRec;

  private FragmentMarketPlaceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryRec, @NonNull LottieAnimationView loadingProgress, @NonNull EditText searchEt, @NonNull RecyclerView storeRec) {
    this.rootView = rootView;
    this.categoryRec = categoryRec;
    this.loadingProgress = loadingProgress;
    this.searchEt = searchEt;
    this.storeRec = storeRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is a separate addView that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_market_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Order is category_rec, loading_progress, search_et, store_rec. If loading_progress is
    // absent, category_rec resolves, id becomes R.id.loading_progress, and the break skips the
    // last two lookups, so store_rec is never checked even if it is also missing.
    missingId: {
      id = R.id.category_rec;
      RecyclerView categoryRec = ViewBindings.findChildViewById(rootView, id);
      if (categoryRec == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.store_rec;
      RecyclerView storeRec = ViewBindings.findChildViewById(rootView, id);
      if (storeRec == null) {
        break missingId;
      }

      // Needs a LinearLayout at the layout root for this cast to succeed.
      return new FragmentMarketPlaceBinding((LinearLayout) rootView, categoryRec, loadingProgress, searchEt, storeRec);
    }
    // Only a break reaches here; the message names the first missing ID in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
