/*
 * Binds the fragment_select_address layout to a Button, a RecyclerView and a TextView inside a
 * LinearLayout root. inflate builds the tree and calls bind, which finds each child by ID. bind
 * constructs the binding, or throws naming the first ID it could not find.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class FragmentSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewAddress;

  /**
   * The field is named timesRec because it comes from R.id.times_rec, the same ID the select-times
   * binding uses for its RecyclerView.
   */
  @NonNull
  public final RecyclerView timesRec;

  @NonNull
  public final TextView title;

  private FragmentSelectAddressBinding(@NonNull LinearLayout rootView, @NonNull Button addNewAddress, @NonNull RecyclerView timesRec, @NonNull TextView title) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.timesRec = timesRec;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root. The root is added to the
    // parent below only when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add_new_address, times_rec, then title; the first null one breaks out with id
    // holding its value.
    missingId: {
      id = R.id.add_new_address;
      Button addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.times_rec;
      RecyclerView timesRec = ViewBindings.findChildViewById(rootView, id);
      if (timesRec == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSelectAddressBinding((LinearLayout) rootView, addNewAddress, timesRec, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
