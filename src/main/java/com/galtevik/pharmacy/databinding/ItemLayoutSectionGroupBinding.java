/*
 * Wraps the item_layout_section_group layout, whose whole content is one RecyclerView, as a
 * binding. inflate builds the view and passes it to bind. bind casts the root and uses it both as
 * the binding root and as sectionGroupRec, so code that sets an adapter or layout manager on
 * either field is changing one view.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtevik.pharmacy.R;

public final class ItemLayoutSectionGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView sectionGroupRec;

  private ItemLayoutSectionGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView sectionGroupRec) {
    this.rootView = rootView;
    this.sectionGroupRec = sectionGroupRec;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params; the
    // addView below then attaches it only on request. Passing true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_layout_section_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSectionGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so it is cast rather than searched for; any other root type
    // throws ClassCastException.
    RecyclerView sectionGroupRec = (RecyclerView) rootView;

    return new ItemLayoutSectionGroupBinding((RecyclerView) rootView, sectionGroupRec);
  }
}
