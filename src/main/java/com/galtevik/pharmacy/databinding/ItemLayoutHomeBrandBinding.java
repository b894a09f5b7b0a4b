/*
 * Wraps item_layout_home_brand: a CardView root with one brand_image ImageView. inflate builds the
 * card and hands it to bind, which confirms brand_image exists before returning the holder and
 * otherwise throws naming that id.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class ItemLayoutHomeBrandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child field; bind never returns a holder without it.
   */
  @NonNull
  public final ImageView brandImage;

  private ItemLayoutHomeBrandBinding(@NonNull CardView rootView,
      @NonNull ImageView brandImage) {
    this.rootView = rootView;
    this.brandImage = brandImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached card that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHomeBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind rejects any other root type with ClassCastException
      // even when brand_image is present.
      return new ItemLayoutHomeBrandBinding((CardView) rootView, brandImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
