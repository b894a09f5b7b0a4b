/*
 * Binds a layout whose add button, RecyclerView and title are inflated straight into a
 * caller-given parent. inflate adds the layout's children to that parent and binds the parent
 * itself, so getRoot returns that parent rather than a new view. bind looks up the three children
 * by id in a fixed order and throws on the first one absent, so a caller gets either all three
 * views or an exception.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

import java.util.Objects;

public final class PrescrptionSectionContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionAddBtn;

  @NonNull
  public final RecyclerView containerRec;

  @NonNull
  public final TextView title;

  private PrescrptionSectionContainerBinding(@NonNull View rootView,
      @NonNull ImageView actionAddBtn, @NonNull RecyclerView containerRec, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionAddBtn = actionAddBtn;
    this.containerRec = containerRec;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescrptionSectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent attaches the inflated views to it at once, which is why the binding cannot be
    // made without a parent.
    inflater.inflate(R.layout.prescrption_section_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PrescrptionSectionContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.action_add_btn;
      ImageView actionAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionAddBtn == null) {
        break missingId;
      }

      id = R.id.container_rec;
      RecyclerView containerRec = ViewBindings.findChildViewById(rootView, id);
      if (containerRec == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PrescrptionSectionContainerBinding(rootView, actionAddBtn, containerRec, title);
    }
    // Example: if the add button exists but the RecyclerView does not, id still holds
    // R.id.container_rec, and its readable resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
