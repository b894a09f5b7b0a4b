/*
 * Binds the views of the fragment_product_with_option_view layout to final, typed fields, with a
 * SwipeRefreshLayout as the layout's root. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or calls bind directly on a tree it already has. bind
 * resolves the children one id at a time in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The private constructor runs only after all of them resolve, and
 * because nothing reassigns the fields, a binding keeps pointing at the same views for its whole
 * life.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;
import com.galtevik.pharmacy.common.custom_view.ProductCartCounterView;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentProductWithOptionViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as refreshLayout, since bind casts the root for
   * both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button addToCartBtn;

  @NonNull
  public final ProductCartCounterView addToCartView;

  /**
   * Typed only as View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View allCounterViewBg;

  @NonNull
  public final NestedScrollView allProductView;

  /**
   * As a ConstraintLayout Group it draws nothing itself; its visibility is applied to the views it
   * references, so hiding it hides them.
   */
  @NonNull
  public final Group counterGroup;

  @NonNull
  public final TextView details;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final Group extraGroup;

  @NonNull
  public final RecyclerView extraRec;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final ImageView notify;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView outOfStockMessage;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView priceAfter;

  @NonNull
  public final TextView priceBefore;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final SliderView productImage;

  @NonNull
  public final ProgressBar productLoading;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView showDetailsBtn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final RecyclerView unitExtra;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final View view4;

  /**
   * Private: the only caller is bind, which passes the root in two positions, first as rootView
   * and again as refreshLayout.
   */
  private FragmentProductWithOptionViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button addToCartBtn, @NonNull ProductCartCounterView addToCartView,
      @NonNull View allCounterViewBg, @NonNull NestedScrollView allProductView,
      @NonNull Group counterGroup, @NonNull TextView details, @NonNull MaterialCardView detailsCard,
      @NonNull Group extraGroup, @NonNull RecyclerView extraRec, @NonNull TextView extraTv,
      @NonNull ImageView favBtn, @NonNull MainHeader mainHeader, @NonNull TextView noteTv,
      @NonNull ImageView notify, @NonNull TextView offerTitle, @NonNull TextView outOfStockMessage,
      @NonNull TextView pointsTv, @NonNull TextView priceAfter, @NonNull TextView priceBefore,
      @NonNull TextView productBrand, @NonNull SliderView productImage,
      @NonNull ProgressBar productLoading, @NonNull TextView productTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView showDetailsBtn,
      @NonNull TextView textView13, @NonNull TextView totalTv, @NonNull RecyclerView unitExtra,
      @NonNull TextView unitTv, @NonNull View view4) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.addToCartView = addToCartView;
    this.allCounterViewBg = allCounterViewBg;
    this.allProductView = allProductView;
    this.counterGroup = counterGroup;
    this.details = details;
    this.detailsCard = detailsCard;
    this.extraGroup = extraGroup;
    this.extraRec = extraRec;
    this.extraTv = extraTv;
    this.favBtn = favBtn;
    this.mainHeader = mainHeader;
    this.noteTv = noteTv;
    this.notify = notify;
    this.offerTitle = offerTitle;
    this.outOfStockMessage = outOfStockMessage;
    this.pointsTv = pointsTv;
    this.priceAfter = priceAfter;
    this.priceBefore = priceBefore;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productLoading = productLoading;
    this.productTitle = productTitle;
    this.refreshLayout = refreshLayout;
    this.showDetailsBtn = showDetailsBtn;
    this.textView13 = textView13;
    this.totalTv = totalTv;
    this.unitExtra = unitExtra;
    this.unitTv = unitTv;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Declares SwipeRefreshLayout rather than View as the return type, which Java allows for an
    // override, so callers can use the refresh methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentProductWithOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment; the root
    // then receives its layout parameters only when the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductWithOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because inflating with true returns the
    // parent rather than the layout root, and bind needs the root. The parent is still passed so
    // the root's layout attributes become layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.fragment_product_with_option_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the view is added as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing, the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductWithOptionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and reaching the
    // throw below; id then still holds the value assigned just before the failing lookup.
    missingId: {
      id = R.id.add_to_cart_btn;
      // findChildViewById returns null when no descendant of the root has the id; it does not
      // consult the root view itself.
      Button addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.add_to_cart_view;
      ProductCartCounterView addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.all_counter_view_bg;
      View allCounterViewBg = ViewBindings.findChildViewById(rootView, id);
      if (allCounterViewBg == null) {
        break missingId;
      }

      id = R.id.all_product_view;
      NestedScrollView allProductView = ViewBindings.findChildViewById(rootView, id);
      if (allProductView == null) {
        break missingId;
      }

      id = R.id.counter_group;
      Group counterGroup = ViewBindings.findChildViewById(rootView, id);
      if (counterGroup == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_card;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.extra_group;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.extra_rec;
      // bind sets neither an adapter nor a layout manager on this RecyclerView; it only hands over
      // the instance found in the tree.
      RecyclerView extraRec = ViewBindings.findChildViewById(rootView, id);
      if (extraRec == null) {
        break missingId;
      }

      id = R.id.extra_tv;
      TextView extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.notify;
      ImageView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.out_of_stock_message;
      TextView outOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockMessage == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.price_after;
      TextView priceAfter = ViewBindings.findChildViewById(rootView, id);
      if (priceAfter == null) {
        break missingId;
      }

      id = R.id.price_before;
      TextView priceBefore = ViewBindings.findChildViewById(rootView, id);
      if (priceBefore == null) {
        break missingId;
      }

      id = R.id.product_brand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_image;
      SliderView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_loading;
      ProgressBar productLoading = ViewBindings.findChildViewById(rootView, id);
      if (productLoading == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Unlike its neighbours, this line does not assign id or search the tree: it casts the root,
      // so a root of another type fails here with ClassCastException. Missing views checked above
      // are reported before that can happen, and ones checked below only after it succeeds.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.show_details_btn;
      ImageView showDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsBtn == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.unit_extra;
      RecyclerView unitExtra = ViewBindings.findChildViewById(rootView, id);
      if (unitExtra == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        // Order decides the message: for example, if both total_tv and view4 were absent, total_tv
        // is checked earlier and is the one named.
        break missingId;
      }

      // Reached only after every lookup returned a view, so the constructor never receives null.
      return new FragmentProductWithOptionViewBinding((SwipeRefreshLayout) rootView, addToCartBtn,
          addToCartView, allCounterViewBg, allProductView, counterGroup, details, detailsCard,
          extraGroup, extraRec, extraTv, favBtn, mainHeader, noteTv, notify, offerTitle,
          outOfStockMessage, pointsTv, priceAfter, priceBefore, productBrand, productImage,
          productLoading, productTitle, refreshLayout, showDetailsBtn, textView13, totalTv,
          unitExtra, unitTv, view4);
    }
    // Converts the id to its full resource name, such as com.galtevik.pharmacy:id/unit_tv, so the
    // message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from the line above; nothing
    // is logged or retried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
