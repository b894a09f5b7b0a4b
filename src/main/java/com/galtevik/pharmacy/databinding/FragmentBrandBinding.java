/*
 * Binds the fragment_brand layout: a LinearLayout root holding the brand RecyclerView, a loading
 * ProgressBar and a MainHeader. The inflate overloads create the tree, optionally attach it to a
 * parent, and pass it to bind. bind verifies the three views in order and wraps them in an
 * immutable holder.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;

public final class FragmentBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandRec;

  /**
   * Here loading_progress is a ProgressBar, whereas in the address-list binding the same ID is
   * bound as a LottieAnimationView. Each binding expects the type its own layout uses.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MainHeader mainHeader;

  /**
   * Only bind calls this constructor, after confirming all three views exist, so none of the
   * fields is null.
   */
  private FragmentBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandRec,
      @NonNull ProgressBar loadingProgress,
      @NonNull MainHeader mainHeader) {
    this.rootView = rootView;
    this.brandRec = brandRec;
    this.loadingProgress = loadingProgress;
    this.mainHeader = mainHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the LinearLayout root itself. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    int id;
    // The order is brand_rec, loading_progress, then main_header; the first one not found ends the
    // block with id still set to it.
    missingId: {
      id = R.id.brand_rec;
      RecyclerView brandRec = ViewBindings.findChildViewById(rootView, id);
      if (brandRec == null) {
        break missingId;
      }

      // If the view with this ID is not a ProgressBar, the assignment throws ClassCastException
      // instead of taking the missing-ID path.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      // The cast requires the top view of fragment_brand to be a LinearLayout.
      return new FragmentBrandBinding((LinearLayout) rootView, brandRec, loadingProgress, mainHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
