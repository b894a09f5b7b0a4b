/*
 * Binds main_fragment_categories, whose root is a SwipeRefreshLayout holding a Lottie loading
 * animation, a RecyclerView and a MainHeader. inflate passes the inflated root to bind. bind looks
 * up the three children by id and builds the binding only when all of them are found; otherwise it
 * throws, naming the first id that is absent. The root fills both rootView and refreshLayout, so
 * those two fields are the same object.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;

public final class MainFragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LottieAnimationView loadingProgress;

  @NonNull
  public final RecyclerView mainCategoryRec;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private MainFragmentCategoriesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LottieAnimationView loadingProgress, @NonNull RecyclerView mainCategoryRec,
      @NonNull MainHeader mainHeader, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.mainCategoryRec = mainCategoryRec;
    this.mainHeader = mainHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching waits for the attachToParent
    // check. If that flag is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.main_fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order decides which id gets reported. If main_category_rec and main_header are
      // both absent, the search stops at main_category_rec, so only that name appears in the
      // message.
      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.main_category_rec;
      RecyclerView mainCategoryRec = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryRec == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      // The refresh layout is not searched for because it is the root. A root of another type
      // therefore passes all three child lookups and then fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new MainFragmentCategoriesBinding((SwipeRefreshLayout) rootView, loadingProgress,
          mainCategoryRec, mainHeader, refreshLayout);
    }
    // id still holds the value assigned just before the failing break, and getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
