/*
 * Wraps an inflated search-result section, a ConstraintLayout holding a title TextView, a "more"
 * TextView and a RecyclerView of products. inflate inflates the layout and delegates to bind, and
 * bind resolves the three children in order, throwing a NullPointerException that names the first
 * missing id. Each field is set only after all three lookups succeed.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutSearchSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreBtn;

  /**
   * Exposed directly, so callers attach its adapter and layout manager on this reference.
   */
  @NonNull
  public final RecyclerView sectionProductRec;

  @NonNull
  public final TextView sectionTitle;

  private ItemLayoutSearchSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreBtn, @NonNull RecyclerView sectionProductRec, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.sectionProductRec = sectionProductRec;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the section itself rather than parent, while parent still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_layout_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchSectionBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is more_btn, section_product_rec, section_title; the earliest missing one is
    // the one reported.
    missingId: {
      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.section_product_rec;
      RecyclerView sectionProductRec = ViewBindings.findChildViewById(rootView, id);
      if (sectionProductRec == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemLayoutSearchSectionBinding((ConstraintLayout) rootView, moreBtn, sectionProductRec, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix plus the resource name, for example ending in
    // ":id/section_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
