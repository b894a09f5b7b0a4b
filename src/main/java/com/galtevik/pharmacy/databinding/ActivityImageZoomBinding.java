/*
 * Builds the image-zoom screen's view holder. Both inflate overloads create the layout and hand
 * its root to bind. bind finds the single ZoomageView by id, or throws a NullPointerException
 * naming the missing id, so a returned binding always has photoView set. getRoot() returns the
 * FrameLayout root.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ActivityImageZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomageView photoView;

  private ActivityImageZoomBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false. The parent, when given, only supplies
    // layout params. The real attach happens on the next line, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZoomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. The
    // label and the String below share the name missingId, which Java allows because labels live
    // in a separate namespace.
    missingId: {
      id = R.id.photo_view;
      ZoomageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityImageZoomBinding((FrameLayout) rootView, photoView);
    }
    // getResourceName gives the full name, e.g. "com.galtevik.pharmacy:id/photo_view", used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
