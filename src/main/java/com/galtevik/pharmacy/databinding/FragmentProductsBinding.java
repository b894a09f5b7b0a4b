/*
 * Binds the fragment_products layout to seven typed children: a Button, two Lottie animation
 * views, a MainHeader, a ConstraintLayout Group, a RecyclerView and a SwipeRefreshLayout. inflate
 * creates the tree and calls bind, which resolves each ID in turn. bind then hands the results to
 * the private constructor, or throws naming the first ID it could not find. The binding keeps
 * these references final, so code using it reads views from the fields instead of repeating
 * lookups.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goHomeBtn;

  /**
   * loadingProgress and notFound share the LottieAnimationView type, so only their IDs tell them
   * apart.
   */
  @NonNull
  public final LottieAnimationView loadingProgress;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final LottieAnimationView notFound;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  @NonNull
  public final Group notProductsGroup;

  @NonNull
  public final RecyclerView productRec;

  /**
   * A SwipeRefreshLayout reports the pull-to-refresh gesture through a listener that the user of
   * this binding sets; this class sets none.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The two LottieAnimationView parameters sit in the second and fourth positions, and bind passes
   * them in that order.
   */
  private FragmentProductsBinding(@NonNull ConstraintLayout rootView, @NonNull Button goHomeBtn, @NonNull LottieAnimationView loadingProgress, @NonNull MainHeader mainHeader, @NonNull LottieAnimationView notFound, @NonNull Group notProductsGroup, @NonNull RecyclerView productRec, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.goHomeBtn = goHomeBtn;
    this.loadingProgress = loadingProgress;
    this.mainHeader = mainHeader;
    this.notFound = notFound;
    this.notProductsGroup = notProductsGroup;
    this.productRec = productRec;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding to the parent by hand keeps root as the
    // fragment_products root view.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    // Checks start with go_home_btn and end with swipe_layout; the first null result breaks here
    // with id set to that view's ID.
    missingId: {
      id = R.id.go_home_btn;
      Button goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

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

      id = R.id.not_found;
      LottieAnimationView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.not_products_group;
      Group notProductsGroup = ViewBindings.findChildViewById(rootView, id);
      if (notProductsGroup == null) {
        break missingId;
      }

      id = R.id.product_rec;
      RecyclerView productRec = ViewBindings.findChildViewById(rootView, id);
      if (productRec == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new FragmentProductsBinding((ConstraintLayout) rootView, goHomeBtn, loadingProgress, mainHeader, notFound, notProductsGroup, productRec, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
