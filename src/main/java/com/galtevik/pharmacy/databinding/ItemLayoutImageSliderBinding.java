/*
 * Binds a slider card: a CardView root with one ImageView child. Construction goes through bind,
 * reached directly or from either inflate method, which fetches the image or throws naming its
 * resource.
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

public final class ItemLayoutImageSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView sliderImage;

  private ItemLayoutImageSliderBinding(@NonNull CardView rootView,
      @NonNull ImageView sliderImage) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout parameters without attaching; addView below
    // attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_layout_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutImageSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slider_image;
      ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind accepts only a view whose root has that type; other
      // types raise ClassCastException.
      return new ItemLayoutImageSliderBinding((CardView) rootView, sliderImage);
    }
    // Only the slider_image lookup can fail, so this message names that ID whenever it is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
