/*
 * Binds the ticket list screen: a ConstraintLayout root with a back ImageView, a ProgressBar, a
 * new-ticket Button, a RecyclerView of tickets and a title TextView. The three-argument inflate
 * inflates R.layout.fragment_ticket_list, optionally adds it to the parent, then calls bind; bind
 * resolves the five children in order and returns the binding or throws naming the first absent
 * id.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class FragmentTicketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Button newTicketBtn;

  @NonNull
  public final RecyclerView ticketsRec;

  @NonNull
  public final TextView ticketsTitle;

  /**
   * Private; reached only from bind once all five lookups succeeded.
   */
  private FragmentTicketListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull ProgressBar loadingProgress, @NonNull Button newTicketBtn, @NonNull RecyclerView ticketsRec, @NonNull TextView ticketsTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.loadingProgress = loadingProgress;
    this.newTicketBtn = newTicketBtn;
    this.ticketsRec = ticketsRec;
    this.ticketsTitle = ticketsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bound in bind, the same view that inflate added to the parent when asked.
    return rootView;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only needed for addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return at the end of the block, so execution reaches the throw with id set
    // to the view that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.new_ticket_btn;
      Button newTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (newTicketBtn == null) {
        break missingId;
      }

      id = R.id.tickets_rec;
      RecyclerView ticketsRec = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRec == null) {
        break missingId;
      }

      id = R.id.tickets_title;
      TextView ticketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTicketListBinding((ConstraintLayout) rootView, backBtn, loadingProgress, newTicketBtn, ticketsRec, ticketsTitle);
    }
    // Only one missing id is ever reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
