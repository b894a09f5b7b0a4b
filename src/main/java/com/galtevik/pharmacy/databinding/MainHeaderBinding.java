/*
 * Binds the main_header layout, exposing its buttons, delivery-area texts, search box, logo, title
 * and a ConstraintLayout Group as typed fields. The layout is inflated straight into a parent
 * supplied by the caller. That parent then becomes the root that bind searches, so the binding's
 * root is the host view rather than a view of its own. bind resolves all eleven children in a
 * fixed order and throws on the first absent one, naming its id.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class MainHeaderBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind directly; this class never
   * creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deliverTo;

  @NonNull
  public final TextView deliverToTitle;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView otherBtn;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final CardView searchContainer;

  @NonNull
  public final TextView searchView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility changes to the views it
   * references, yet it is found here like any other child.
   */
  @NonNull
  public final Group selectAreaGroup;

  @NonNull
  public final TextView title;

  private MainHeaderBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull TextView deliverTo, @NonNull TextView deliverToTitle, @NonNull ImageView filterBtn,
      @NonNull ImageView logo, @NonNull ImageView otherBtn, @NonNull ImageView scanBtn,
      @NonNull CardView searchContainer, @NonNull TextView searchView,
      @NonNull Group selectAreaGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deliverTo = deliverTo;
    this.deliverToTitle = deliverToTitle;
    this.filterBtn = filterBtn;
    this.logo = logo;
    this.otherBtn = otherBtn;
    this.scanBtn = scanBtn;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.selectAreaGroup = selectAreaGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists because the layout must be inflated into an existing
   * parent; there is no standalone root to return.
   */
  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check enforces the @NonNull contract at run time, since a null parent would leave
    // nothing to inflate into or for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which makes their ids reachable from parent.
    inflater.inflate(R.layout.main_header, parent);
    // bind receives the parent, not a freshly inflated view, so the parent becomes the binding's
    // root and every lookup runs beneath it.
    return bind(parent);
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run from back_btn to title. If logo and title are both absent, the search stops at
      // logo, and only logo is reported.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deliver_to;
      TextView deliverTo = ViewBindings.findChildViewById(rootView, id);
      if (deliverTo == null) {
        break missingId;
      }

      id = R.id.deliver_to_title;
      TextView deliverToTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverToTitle == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.other_btn;
      ImageView otherBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherBtn == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.search_container;
      CardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_area_group;
      Group selectAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every field passed to the constructor is
      // non-null.
      return new MainHeaderBinding(rootView, backBtn, deliverTo, deliverToTitle, filterBtn, logo,
          otherBtn, scanBtn, searchContainer, searchView, selectAreaGroup, title);
    }
    // id still holds the child whose lookup just failed; getResourceName gives its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
