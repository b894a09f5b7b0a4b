/*
 * Holds direct, typed references to the views of the fragment_product_view layout, whose root must
 * be a SwipeRefreshLayout. Either inflate method builds the layout and passes its root to bind.
 * bind is also the entry point when the view tree already exists. bind looks each child up by id
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it. Only when every lookup succeeds does it call the private constructor, and since every field
 * is final and set once, a binding keeps pointing at the tree it was built from.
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

public final class FragmentProductViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind sets this and refreshLayout to the same
   * SwipeRefreshLayout instance.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProductCartCounterView addCartView;

  @NonNull
  public final Button addToCart;

  @NonNull
  public final NestedScrollView allProductView;

  @NonNull
  public final TextView details;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final TextView loyaltyView;

  @NonNull
  public final MainHeader mainHeader;

  @NonNull
  public final ImageView notify;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView outOfStockMessage;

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

  /**
   * Not looked up by id: bind casts the root itself, so this field and the value of getRoot are
   * one object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final ImageView showDetailsBtn;

  @NonNull
  public final Group sugestProductGroup;

  @NonNull
  public final RecyclerView suggestProductRec;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View view4;

  private FragmentProductViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProductCartCounterView addCartView, @NonNull Button addToCart,
      @NonNull NestedScrollView allProductView, @NonNull TextView details,
      @NonNull MaterialCardView detailsCard, @NonNull ImageView favBtn,
      @NonNull TextView loyaltyView, @NonNull MainHeader mainHeader, @NonNull ImageView notify,
      @NonNull TextView offerTitle, @NonNull TextView outOfStockMessage,
      @NonNull TextView priceAfter, @NonNull TextView priceBefore, @NonNull TextView productBrand,
      @NonNull SliderView productImage, @NonNull ProgressBar productLoading,
      @NonNull TextView productTitle, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView relatedTitle, @NonNull ImageView showDetailsBtn,
      @NonNull Group sugestProductGroup, @NonNull RecyclerView suggestProductRec,
      @NonNull TextView textView13, @NonNull View view4) {
    this.rootView = rootView;
    this.addCartView = addCartView;
    this.addToCart = addToCart;
    this.allProductView = allProductView;
    this.details = details;
    this.detailsCard = detailsCard;
    this.favBtn = favBtn;
    this.loyaltyView = loyaltyView;
    this.mainHeader = mainHeader;
    this.notify = notify;
    this.offerTitle = offerTitle;
    this.outOfStockMessage = outOfStockMessage;
    this.priceAfter = priceAfter;
    this.priceBefore = priceBefore;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productLoading = productLoading;
    this.productTitle = productTitle;
    this.refreshLayout = refreshLayout;
    this.relatedTitle = relatedTitle;
    this.showDetailsBtn = showDetailsBtn;
    this.sugestProductGroup = sugestProductGroup;
    this.suggestProductRec = suggestProductRec;
    this.textView13 = textView13;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout parameters from and the
    // layout_width and layout_height attributes on the layout's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that bind receives the layout's own root;
    // passing true would make the inflater return the parent instead. The parent, if given, still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_product_view, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block: any break below skips the constructor call and lands on the throw after the
    // block, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.add_cart_view;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      ProductCartCounterView addCartView = ViewBindings.findChildViewById(rootView, id);
      if (addCartView == null) {
        // Lookups run in declaration order and stop at the first gap; for example, if both details
        // and fav_btn were missing, details is checked first, so the error names details only.
        break missingId;
      }

      id = R.id.add_to_cart;
      Button addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.all_product_view;
      NestedScrollView allProductView = ViewBindings.findChildViewById(rootView, id);
      if (allProductView == null) {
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

      id = R.id.fav_btn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.loyalty_view;
      TextView loyaltyView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyView == null) {
        break missingId;
      }

      id = R.id.main_header;
      MainHeader mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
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

      // No lookup and no change to id here: the root is cast directly, which throws
      // ClassCastException rather than the missing-view error if the layout's root is not a
      // SwipeRefreshLayout. Because the cast comes after the earlier checks, a view missing among
      // those is reported first.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.related_title;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.show_details_btn;
      ImageView showDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsBtn == null) {
        break missingId;
      }

      id = R.id.sugest_product_group;
      // A ConstraintLayout Group draws nothing of its own; changing its visibility changes that of
      // the views it references.
      Group sugestProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (sugestProductGroup == null) {
        break missingId;
      }

      id = R.id.suggest_product_rec;
      RecyclerView suggestProductRec = ViewBindings.findChildViewById(rootView, id);
      if (suggestProductRec == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument passed here is null.
      return new FragmentProductViewBinding((SwipeRefreshLayout) rootView, addCartView, addToCart,
          allProductView, details, detailsCard, favBtn, loyaltyView, mainHeader, notify,
          offerTitle, outOfStockMessage, priceAfter, priceBefore, productBrand, productImage,
          productLoading, productTitle, refreshLayout, relatedTitle, showDetailsBtn,
          sugestProductGroup, suggestProductRec, textView13, view4);
    }
    // Turns the numeric id into its full resource name, such as com.galtevik.pharmacy:id/add_to_cart,
    // so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; a caller that catches it sees the missing view's resource
    // name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
