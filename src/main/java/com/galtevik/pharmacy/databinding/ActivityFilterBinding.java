/*
 * Binds the activity_filter layout: a ConstraintLayout with search, price, category, ingredient
 * and brand controls, plus cancel, reset and filter buttons. inflate builds the tree and calls
 * bind. bind finds all 17 views by id below the root in declaration order and throws on the first
 * one that is missing, so a binding never holds a partial set of views.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.google.android.material.chip.ChipGroup;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup brandChipGroup;

  /**
   * A ConstraintLayout Group is not a container: it sets the visibility of the views its layout
   * lists, so hiding it hides those views together. brandChipGroup, by contrast, holds the chips.
   */
  @NonNull
  public final Group brandGroup;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final RecyclerView categoryRec;

  @NonNull
  public final Button filterBtn;

  /**
   * The same pairing as for brands: ingrediantGroup is the ChipGroup holding the chips, and
   * ingrediantGroups is the ConstraintLayout Group over its views.
   */
  @NonNull
  public final ChipGroup ingrediantGroup;

  @NonNull
  public final Group ingrediantGroups;

  @NonNull
  public final TextView ingrediantTitle;

  /**
   * Each price bound has a TextView and an EditText. The binding does not link them, so any
   * syncing with rangeBar is up to the caller.
   */
  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final EditText maxPriceInput;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final DoubleValueSeekBarView rangeBar;

  /**
   * resetBtn is a TextView, not a Button, while filterBtn is a Button and cancelBtn an ImageView.
   * All three only expose views and carry no listeners.
   */
  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchTitle;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup brandChipGroup, @NonNull Group brandGroup, @NonNull TextView brandTitle, @NonNull ImageView cancelBtn, @NonNull RecyclerView categoryRec, @NonNull Button filterBtn, @NonNull ChipGroup ingrediantGroup, @NonNull Group ingrediantGroups, @NonNull TextView ingrediantTitle, @NonNull TextView maxPrice, @NonNull EditText maxPriceInput, @NonNull TextView minPrice, @NonNull EditText minPriceInput, @NonNull DoubleValueSeekBarView rangeBar, @NonNull TextView resetBtn, @NonNull EditText searchInput, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.brandChipGroup = brandChipGroup;
    this.brandGroup = brandGroup;
    this.brandTitle = brandTitle;
    this.cancelBtn = cancelBtn;
    this.categoryRec = categoryRec;
    this.filterBtn = filterBtn;
    this.ingrediantGroup = ingrediantGroup;
    this.ingrediantGroups = ingrediantGroups;
    this.ingrediantTitle = ingrediantTitle;
    this.maxPrice = maxPrice;
    this.maxPriceInput = maxPriceInput;
    this.minPrice = minPrice;
    this.minPriceInput = minPriceInput;
    this.rangeBar = rangeBar;
    this.resetBtn = resetBtn;
    this.searchInput = searchInput;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. Attaching is left to addView below,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on a break the id still names the view that
    // was missing. The lookups run in the same order as the constructor arguments.
    missingId: {
      id = R.id.brand_chip_group;
      ChipGroup brandChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandChipGroup == null) {
        break missingId;
      }

      id = R.id.brand_group;
      Group brandGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandGroup == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      // cancel_btn here is an ImageView, while the same id is a Button in activity_brunches. Each
      // binding casts the view to its own layout's type.
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.category_rec;
      RecyclerView categoryRec = ViewBindings.findChildViewById(rootView, id);
      if (categoryRec == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      Button filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.ingrediant_group;
      ChipGroup ingrediantGroup = ViewBindings.findChildViewById(rootView, id);
      if (ingrediantGroup == null) {
        break missingId;
      }

      // ingrediant_group and ingrediant_groups are two distinct ids that differ by one letter.
      // Swapping them would return a view of the wrong type, and the assignment would throw
      // ClassCastException.
      id = R.id.ingrediant_groups;
      Group ingrediantGroups = ViewBindings.findChildViewById(rootView, id);
      if (ingrediantGroups == null) {
        break missingId;
      }

      id = R.id.ingrediant_title;
      TextView ingrediantTitle = ViewBindings.findChildViewById(rootView, id);
      if (ingrediantTitle == null) {
        break missingId;
      }

      id = R.id.max_price;
      TextView maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.max_price_input;
      EditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }

      id = R.id.min_price;
      TextView minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.min_price_input;
      EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }

      id = R.id.range_bar;
      DoubleValueSeekBarView rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // Reached only if all 17 lookups succeed. Casting the root throws ClassCastException if the
      // root of activity_filter is not a ConstraintLayout.
      return new ActivityFilterBinding((ConstraintLayout) rootView, brandChipGroup, brandGroup, brandTitle, cancelBtn, categoryRec, filterBtn, ingrediantGroup, ingrediantGroups, ingrediantTitle, maxPrice, maxPriceInput, minPrice, minPriceInput, rangeBar, resetBtn, searchInput, searchTitle);
    }
    // The message uses the resource's full package:type/entry name, for example one ending in
    // id/range_bar when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
