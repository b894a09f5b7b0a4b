/*
 * Binds the fragment_auto_complet_search layout. This holds the search field with its back and
 * clear image buttons, three RecyclerViews for recent, popular and result items, their titles, a
 * not-found text, and two Groups. The inflate overloads produce a detached root, attach it when
 * asked, and call bind. bind searches for the eleven views in a fixed order and either returns the
 * holder or throws a NullPointerException naming the first missing ID. The Groups let the popular
 * section and the search-history section be shown or hidden as units.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;

public final class FragmentAutoCompletSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack and btnClear are ImageViews, not Buttons, so click handling is set on them directly.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText etSearch;

  /**
   * groupPopular and groupSearchHistory are ConstraintLayout Groups; changing one's visibility
   * changes every view it references in the layout.
   */
  @NonNull
  public final Group groupPopular;

  @NonNull
  public final Group groupSearchHistory;

  @NonNull
  public final TextView notFound;

  /**
   * Three separate lists, recLast, recPopular and recResult, are bound from rec_last, rec_popular
   * and rec_result. Each needs its own adapter and layout manager, since nothing here shares one
   * between them.
   */
  @NonNull
  public final RecyclerView recLast;

  @NonNull
  public final RecyclerView recPopular;

  @NonNull
  public final RecyclerView recResult;

  @NonNull
  public final TextView titleLast;

  @NonNull
  public final TextView titlePopular;

  /**
   * Private constructor whose parameter order matches the lookup order in bind. Several adjacent
   * parameters share a type, such as three RecyclerViews and two TextViews at the end, so a
   * reordering would still compile but swap views.
   */
  private FragmentAutoCompletSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnClear, @NonNull EditText etSearch, @NonNull Group groupPopular, @NonNull Group groupSearchHistory, @NonNull TextView notFound, @NonNull RecyclerView recLast, @NonNull RecyclerView recPopular, @NonNull RecyclerView recResult, @NonNull TextView titleLast, @NonNull TextView titlePopular) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.groupPopular = groupPopular;
    this.groupSearchHistory = groupSearchHistory;
    this.notFound = notFound;
    this.recLast = recLast;
    this.recPopular = recPopular;
    this.recResult = recResult;
    this.titleLast = titleLast;
    this.titlePopular = titlePopular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCompletSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCompletSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the result as the ConstraintLayout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_auto_complet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCompletSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first absent view. If et_search
    // were missing, for example, btn_back and btn_clear would already have been found and the
    // message would name et_search.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_popular;
      Group groupPopular = ViewBindings.findChildViewById(rootView, id);
      if (groupPopular == null) {
        break missingId;
      }

      id = R.id.group_search_history;
      Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchHistory == null) {
        break missingId;
      }

      id = R.id.not_found;
      TextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.rec_last;
      RecyclerView recLast = ViewBindings.findChildViewById(rootView, id);
      if (recLast == null) {
        break missingId;
      }

      // rec_popular is searched after rec_last and before rec_result. When more than one list is
      // absent, the earliest in this sequence is the one reported.
      id = R.id.rec_popular;
      RecyclerView recPopular = ViewBindings.findChildViewById(rootView, id);
      if (recPopular == null) {
        break missingId;
      }

      id = R.id.rec_result;
      RecyclerView recResult = ViewBindings.findChildViewById(rootView, id);
      if (recResult == null) {
        break missingId;
      }

      id = R.id.title_last;
      TextView titleLast = ViewBindings.findChildViewById(rootView, id);
      if (titleLast == null) {
        break missingId;
      }

      id = R.id.title_popular;
      TextView titlePopular = ViewBindings.findChildViewById(rootView, id);
      if (titlePopular == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentAutoCompletSearchBinding((ConstraintLayout) rootView, btnBack, btnClear, etSearch, groupPopular, groupSearchHistory, notFound, recLast, recPopular, recResult, titleLast, titlePopular);
    }
    // The failing ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
