/*
 * Binds the views of the my-orders fragment layout to typed fields. The two inflate overloads
 * build the view tree from R.layout.fragment_my_orders and hand its root to bind. bind looks up
 * eight child views by ID and passes them, with the root, to the private constructor. A finished
 * instance holds only references that were found, because bind throws before construction when any
 * lookup returns null. Callers keep the binding and reach the tree through getRoot and the public
 * final fields, which do not change after construction.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

/**
 * Each field is set once by the constructor from bind's lookups, so no field is null on a built
 * instance.
 */
public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group emptyOrderListGroup;

  @NonNull
  public final TextView emptyOrdersText;

  @NonNull
  public final Button goToCategoriesBtn;

  @NonNull
  public final Button goToHomeBtn;

  @NonNull
  public final LottieAnimationView loadingProgress;

  @NonNull
  public final TextView myOrdersHeader;

  @NonNull
  public final RecyclerView orderRec;

  @NonNull
  public final SwipeRefreshLayout swapLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyOrderListGroup, @NonNull TextView emptyOrdersText, @NonNull Button goToCategoriesBtn, @NonNull Button goToHomeBtn, @NonNull LottieAnimationView loadingProgress, @NonNull TextView myOrdersHeader, @NonNull RecyclerView orderRec, @NonNull SwipeRefreshLayout swapLayout) {
    this.rootView = rootView;
    this.emptyOrderListGroup = emptyOrderListGroup;
    this.emptyOrdersText = emptyOrdersText;
    this.goToCategoriesBtn = goToCategoriesBtn;
    this.goToHomeBtn = goToHomeBtn;
    this.loadingProgress = loadingProgress;
    this.myOrdersHeader = myOrdersHeader;
    this.orderRec = orderRec;
    this.swapLayout = swapLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; it is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the tree is inflated detached, and the root's layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, because with true LayoutInflater
    // returns the parent rather than the new root. The parent still serves to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    // Attaching requires a non-null parent; with true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so after a break it names the first view that was
    // absent.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor and falling
    // through to the throw below. The checks run in field order, so if both the group and the
    // header are absent the message names empty_order_list_group.
    missingId: {
      id = R.id.empty_order_list_group;
      Group emptyOrderListGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderListGroup == null) {
        break missingId;
      }

      id = R.id.empty_orders_text;
      TextView emptyOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersText == null) {
        break missingId;
      }

      id = R.id.go_to_categories_btn;
      Button goToCategoriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCategoriesBtn == null) {
        break missingId;
      }

      id = R.id.go_to_home_btn;
      Button goToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeBtn == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.my_orders_header;
      TextView myOrdersHeader = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersHeader == null) {
        break missingId;
      }

      id = R.id.order_rec;
      RecyclerView orderRec = ViewBindings.findChildViewById(rootView, id);
      if (orderRec == null) {
        break missingId;
      }

      id = R.id.swap_layout;
      SwipeRefreshLayout swapLayout = ViewBindings.findChildViewById(rootView, id);
      if (swapLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, emptyOrderListGroup, emptyOrdersText, goToCategoriesBtn, goToHomeBtn, loadingProgress, myOrdersHeader, orderRec, swapLayout);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
