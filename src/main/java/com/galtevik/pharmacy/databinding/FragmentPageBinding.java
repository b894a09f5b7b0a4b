/*
 * Binds the fragment_page layout, whose root is a LinearLayout, to three typed child views.
 * inflate builds the tree and calls bind, which finds the loading animation, the MainHeader and
 * the RecyclerView by ID before calling the private constructor. A lookup that returns null ends
 * bind with an exception instead of a binding, so each public field of a built instance refers to
 * a view that was found.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.common.custom_view.MainHeader;

import com.galtevik.pharmacy.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingProgress;

  /**
   * MainHeader is a custom view from the common package; the binding only stores the reference.
   */
  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final RecyclerView pageRec;

  private FragmentPageBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView loadingProgress, @NonNull MainHeader mainHeader, @NonNull RecyclerView pageRec) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.mainHeader = mainHeader;
    this.pageRec = pageRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null one leaves the block, so id names that
    // view in the message below.
    missingId: {
      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.page_rec;
      RecyclerView pageRec = ViewBindings.findChildViewById(rootView, id);
      if (pageRec == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new FragmentPageBinding((LinearLayout) rootView, loadingProgress, mainHeader, pageRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
