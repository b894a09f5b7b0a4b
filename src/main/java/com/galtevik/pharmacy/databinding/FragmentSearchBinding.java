/*
 * Binds the fragment_search layout to an ImageView, a ChipGroup, a TextView and a RecyclerView
 * under a ConstraintLayout root. inflate creates the tree and calls bind, which resolves the four
 * IDs in order. bind then constructs the binding, or throws with the name of the first ID it could
 * not find.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The scan-barcode binding looks up R.id.cancel_btn as a Button, but this layout's cancel_btn is
   * looked up as an ImageView.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * notFound is a TextView here, while the products binding's not_found is a LottieAnimationView;
   * the shared R.id.not_found maps to a different view type in each layout.
   */
  @NonNull
  public final TextView notFound;

  @NonNull
  public final RecyclerView sectionRec;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelBtn, @NonNull ChipGroup chipGroup, @NonNull TextView notFound, @NonNull RecyclerView sectionRec) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.chipGroup = chipGroup;
    this.notFound = notFound;
    this.sectionRec = sectionRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the four lookups breaks out here, and id then names that view.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.not_found;
      TextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.section_rec;
      RecyclerView sectionRec = ViewBindings.findChildViewById(rootView, id);
      if (sectionRec == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSearchBinding((ConstraintLayout) rootView, cancelBtn, chipGroup, notFound, sectionRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
