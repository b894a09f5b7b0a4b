/*
 * Gives typed access to the views of the fragment_cart layout. Either inflate builds the layout
 * and passes its root to bind, or a caller passes an existing root to bind directly. bind looks up
 * each required child by id in a fixed order and stores the results in final fields of a new
 * instance. The root must be a SwipeRefreshLayout, and that same object also fills refreshLayout.
 * The first missing child ends bind with a NullPointerException that names its id.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.pharmacy.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances can come only from bind, since the constructor is private, and every field is set once
 * there and never reassigned.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot exposes it with its concrete type, and refreshLayout refers
   * to this same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView arrowDeletedTitle;

  /**
   * A ConstraintLayout Group, as is deletedCartProductGroup. Changing its visibility applies to
   * the views it references; it is not a container holding them.
   */
  @NonNull
  public final Group cartEmpty;

  @NonNull
  public final RecyclerView cartRec;

  @NonNull
  public final TextView checkoutTitle;

  @NonNull
  public final MaterialCardView checkoutView;

  @NonNull
  public final View deletedCartBg;

  @NonNull
  public final Group deletedCartProductGroup;

  @NonNull
  public final RecyclerView deletedCartRec;

  @NonNull
  public final TextView deletedTitle;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final Button goOrderHistoryBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by an id lookup, so
   * a listener or refresh state set through either field is seen through both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvTotalBefore;

  /**
   * Stores each argument as given. Every argument must be a non-null view that matches its id,
   * which bind ensures by checking each lookup before it gets here.
   */
  private FragmentCartBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView arrowDeletedTitle, @NonNull Group cartEmpty,
      @NonNull RecyclerView cartRec, @NonNull TextView checkoutTitle,
      @NonNull MaterialCardView checkoutView, @NonNull View deletedCartBg,
      @NonNull Group deletedCartProductGroup, @NonNull RecyclerView deletedCartRec,
      @NonNull TextView deletedTitle, @NonNull Button goHomeBtn,
      @NonNull Button goOrderHistoryBtn, @NonNull TextView header, @NonNull ImageView imageView10,
      @NonNull ImageView imageView2, @NonNull LottieAnimationView loadingView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textView2,
      @NonNull TextView total, @NonNull TextView tvTotalBefore) {
    this.rootView = rootView;
    this.arrowDeletedTitle = arrowDeletedTitle;
    this.cartEmpty = cartEmpty;
    this.cartRec = cartRec;
    this.checkoutTitle = checkoutTitle;
    this.checkoutView = checkoutView;
    this.deletedCartBg = deletedCartBg;
    this.deletedCartProductGroup = deletedCartProductGroup;
    this.deletedCartRec = deletedCartRec;
    this.deletedTitle = deletedTitle;
    this.goHomeBtn = goHomeBtn;
    this.goOrderHistoryBtn = goOrderHistoryBtn;
    this.header = header;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.textView2 = textView2;
    this.total = total;
    this.tvTotalBefore = tvTotalBefore;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use its refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached anywhere nor given layout params derived
   * from a parent. The caller must place getRoot in a container itself.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so if a view is missing, the root stays attached even though bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id for the message below. The checks run in this order, so if
    // both cart_rec and header are absent, cart_rec is the one reported.
    missingId: {
      id = R.id.arrow_deleted_title;
      ImageView arrowDeletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeletedTitle == null) {
        break missingId;
      }

      id = R.id.cart_empty;
      Group cartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cartEmpty == null) {
        break missingId;
      }

      id = R.id.cart_rec;
      RecyclerView cartRec = ViewBindings.findChildViewById(rootView, id);
      if (cartRec == null) {
        break missingId;
      }

      id = R.id.checkout_title;
      TextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.checkout_view;
      MaterialCardView checkoutView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutView == null) {
        break missingId;
      }

      id = R.id.deleted_cart_bg;
      View deletedCartBg = ViewBindings.findChildViewById(rootView, id);
      if (deletedCartBg == null) {
        break missingId;
      }

      id = R.id.deleted_cart_product_group;
      Group deletedCartProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (deletedCartProductGroup == null) {
        break missingId;
      }

      id = R.id.deleted_cart_rec;
      RecyclerView deletedCartRec = ViewBindings.findChildViewById(rootView, id);
      if (deletedCartRec == null) {
        break missingId;
      }

      id = R.id.deleted_title;
      TextView deletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (deletedTitle == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      Button goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_order_history_btn;
      Button goOrderHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (goOrderHistoryBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is itself the SwipeRefreshLayout, so no lookup is needed. If rootView is of
      // another class, this cast throws ClassCastException instead of the missing-view error,
      // before textView2 and the later ids are checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_total_before;
      TextView tvTotalBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBefore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast repeats the one above, so rootView and
      // refreshLayout end up as the same object.
      return new FragmentCartBinding((SwipeRefreshLayout) rootView, arrowDeletedTitle, cartEmpty,
          cartRec, checkoutTitle, checkoutView, deletedCartBg, deletedCartProductGroup,
          deletedCartRec, deletedTitle, goHomeBtn, goOrderHistoryBtn, header, imageView10, imageView2,
          loadingView, refreshLayout, textView2, total, tvTotalBefore);
    }
    // getResourceName gives the full form, e.g. "com.galtevik.pharmacy:id/cart_rec" for a missing
    // cart_rec.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull fields honest: bind either returns a binding with every
    // view present or returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
