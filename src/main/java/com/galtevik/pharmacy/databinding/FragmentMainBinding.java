/*
 * Holds typed references to the views of the fragment_main layout, whose root is a
 * SwipeRefreshLayout. Either inflate overload inflates that layout and passes the root to bind, or
 * a caller can call bind on a root it has already inflated. bind looks up thirteen child views by
 * ID in a fixed order and throws a NullPointerException naming the first ID it cannot find, so
 * every public field of a returned binding is set. Fields are final and set once, in the private
 * constructor.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.galtevik.pharmacy.common.custom_view.MainHeader;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; bind casts it, so the layout's root
   * must be a SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SliderView SliderRec;

  @NonNull
  public final RecyclerView brandRec;

  @NonNull
  public final ImageView brunchesBtn;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final RecyclerView categoryRec;

  @NonNull
  public final MainHeader header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout prescriptionBtn;

  @NonNull
  public final ImageView productsBtn;

  @NonNull
  public final RecyclerView sectioGroupRec;

  @NonNull
  public final ProgressBar sliderProgress;

  @NonNull
  public final ImageView sliderRefreshBtn;

  @NonNull
  public final NestedScrollView viewScroller;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private FragmentMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SliderView SliderRec, @NonNull RecyclerView brandRec,
      @NonNull ImageView brunchesBtn, @NonNull ImageView callBtn,
      @NonNull RecyclerView categoryRec, @NonNull MainHeader header,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout prescriptionBtn,
      @NonNull ImageView productsBtn, @NonNull RecyclerView sectioGroupRec,
      @NonNull ProgressBar sliderProgress, @NonNull ImageView sliderRefreshBtn,
      @NonNull NestedScrollView viewScroller) {
    this.rootView = rootView;
    this.SliderRec = SliderRec;
    this.brandRec = brandRec;
    this.brunchesBtn = brunchesBtn;
    this.callBtn = callBtn;
    this.categoryRec = categoryRec;
    this.header = header;
    this.linearLayout = linearLayout;
    this.prescriptionBtn = prescriptionBtn;
    this.productsBtn = productsBtn;
    this.sectioGroupRec = sectioGroupRec;
    this.sliderProgress = sliderProgress;
    this.sliderRefreshBtn = sliderRefreshBtn;
    this.viewScroller = viewScroller;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use the refresh
   * API without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and root layout params that need a parent are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never lets the
    // inflater attach; with attaching on, inflate would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched for, so the code after the block can name it. For example, if brand_rec is absent,
    // SliderRec is found, id equals R.id.brand_rec at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.SliderRec;
      // Searches below rootView for the ID; null means the layout has no view with that ID.
      SliderView SliderRec = ViewBindings.findChildViewById(rootView, id);
      if (SliderRec == null) {
        break missingId;
      }

      id = R.id.brand_rec;
      RecyclerView brandRec = ViewBindings.findChildViewById(rootView, id);
      if (brandRec == null) {
        break missingId;
      }

      id = R.id.brunches_btn;
      ImageView brunchesBtn = ViewBindings.findChildViewById(rootView, id);
      if (brunchesBtn == null) {
        break missingId;
      }

      id = R.id.call_btn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.category_rec;
      RecyclerView categoryRec = ViewBindings.findChildViewById(rootView, id);
      if (categoryRec == null) {
        break missingId;
      }

      id = R.id.header;
      MainHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.prescription_btn;
      LinearLayout prescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionBtn == null) {
        break missingId;
      }

      id = R.id.products_btn;
      ImageView productsBtn = ViewBindings.findChildViewById(rootView, id);
      if (productsBtn == null) {
        break missingId;
      }

      id = R.id.sectio_group_rec;
      RecyclerView sectioGroupRec = ViewBindings.findChildViewById(rootView, id);
      if (sectioGroupRec == null) {
        break missingId;
      }

      id = R.id.slider_progress;
      ProgressBar sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.slider_refresh_btn;
      ImageView sliderRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (sliderRefreshBtn == null) {
        break missingId;
      }

      id = R.id.view_scroller;
      NestedScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws a ClassCastException if
      // rootView is not a SwipeRefreshLayout.
      return new FragmentMainBinding((SwipeRefreshLayout) rootView, SliderRec, brandRec,
          brunchesBtn, callBtn, categoryRec, header, linearLayout, prescriptionBtn, productsBtn,
          sectioGroupRec, sliderProgress, sliderRefreshBtn, viewScroller);
    }
    // Turns the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
