/*
 * Holds typed references to the twenty-eight child views of the fragment_more layout and to its
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by ID in a fixed order and, at the first missing one, throws a
 * NullPointerException naming its resource, so any binding it returns has every field set. Fields
 * are public and final, so callers read the views directly and cannot replace them after binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts the passed root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AboutUsBtn;

  @NonNull
  public final TextView changeStoreBtn;

  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final TextView editeProfileBtn;

  @NonNull
  public final TextView favouriteBtn;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView languageBtn;

  @NonNull
  public final TextView loyaltyView;

  @NonNull
  public final TextView myAddressBtn;

  @NonNull
  public final TextView myInsurance;

  @NonNull
  public final TextView notificationBtn;

  @NonNull
  public final TextView powerdBy;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * Typed as Button, unlike most entries here, which are TextView; if the layout puts a view of
   * another class at this ID, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Button retryUserInfoBtn;

  @NonNull
  public final TextView shareAppBtn;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView signOutBtn;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it like any other child; the Group
   * applies visibility changes to the views it references.
   */
  @NonNull
  public final Group signUserGroup;

  @NonNull
  public final MaterialCardView signinView;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView ticketBtn;

  @NonNull
  public final MaterialCardView userInfoView;

  @NonNull
  public final ProgressBar userLoadingProgress;

  /**
   * A ConstraintLayout nested under the root; it is not the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout userView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so only bind calls it, after finding every argument; it checks nothing itself. Many
   * parameters share the TextView type, so a call that puts two of them in the wrong order still
   * compiles and silently binds the wrong views.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView AboutUsBtn,
      @NonNull TextView changeStoreBtn, @NonNull TextView chatBtn,
      @NonNull TextView editeProfileBtn, @NonNull TextView favouriteBtn, @NonNull ImageView imageView5,
      @NonNull TextView languageBtn, @NonNull TextView loyaltyView, @NonNull TextView myAddressBtn,
      @NonNull TextView myInsurance, @NonNull TextView notificationBtn, @NonNull TextView powerdBy,
      @NonNull TextView privacyBtn, @NonNull ImageView profileImage, @NonNull TextView profileName,
      @NonNull Button retryUserInfoBtn, @NonNull TextView shareAppBtn, @NonNull Button signInBtn,
      @NonNull TextView signOutBtn, @NonNull Group signUserGroup,
      @NonNull MaterialCardView signinView, @NonNull TextView termsBtn, @NonNull TextView textView7,
      @NonNull TextView ticketBtn, @NonNull MaterialCardView userInfoView,
      @NonNull ProgressBar userLoadingProgress, @NonNull ConstraintLayout userView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.AboutUsBtn = AboutUsBtn;
    this.changeStoreBtn = changeStoreBtn;
    this.chatBtn = chatBtn;
    this.editeProfileBtn = editeProfileBtn;
    this.favouriteBtn = favouriteBtn;
    this.imageView5 = imageView5;
    this.languageBtn = languageBtn;
    this.loyaltyView = loyaltyView;
    this.myAddressBtn = myAddressBtn;
    this.myInsurance = myInsurance;
    this.notificationBtn = notificationBtn;
    this.powerdBy = powerdBy;
    this.privacyBtn = privacyBtn;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.retryUserInfoBtn = retryUserInfoBtn;
    this.shareAppBtn = shareAppBtn;
    this.signInBtn = signInBtn;
    this.signOutBtn = signOutBtn;
    this.signUserGroup = signUserGroup;
    this.signinView = signinView;
    this.termsBtn = termsBtn;
    this.textView7 = textView7;
    this.ticketBtn = ticketBtn;
    this.userInfoView = userInfoView;
    this.userLoadingProgress = userLoadingProgress;
    this.userView = userView;
    this.view2 = view2;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and root layout params that need a parent are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate returns the layout root itself and not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing ID. For
    // example, if the layout lacks sign_in_btn, the first seventeen lookups succeed, id is
    // R.id.sign_in_btn at the break, and the exception names that resource.
    missingId: {
      id = R.id.About_us_btn;
      // id is set before each search, so at any break it names the view that was not found; only
      // the first missing view in this order is reported.
      TextView AboutUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (AboutUsBtn == null) {
        break missingId;
      }

      id = R.id.change_store_btn;
      TextView changeStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeStoreBtn == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.edite_profile_btn;
      TextView editeProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editeProfileBtn == null) {
        break missingId;
      }

      id = R.id.favourite_btn;
      TextView favouriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBtn == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.language_btn;
      TextView languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.loyalty_view;
      TextView loyaltyView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyView == null) {
        break missingId;
      }

      id = R.id.my_address_btn;
      TextView myAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (myAddressBtn == null) {
        break missingId;
      }

      id = R.id.my_insurance;
      TextView myInsurance = ViewBindings.findChildViewById(rootView, id);
      if (myInsurance == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      TextView notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.powerd_by;
      TextView powerdBy = ViewBindings.findChildViewById(rootView, id);
      if (powerdBy == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.retry_user_info_btn;
      Button retryUserInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryUserInfoBtn == null) {
        break missingId;
      }

      id = R.id.share_app_btn;
      TextView shareAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_out_btn;
      TextView signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.sign_user_group;
      // The lookup is generic, so the Group type here decides the cast applied to whatever view
      // carries this ID.
      Group signUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUserGroup == null) {
        break missingId;
      }

      id = R.id.signin_view;
      MaterialCardView signinView = ViewBindings.findChildViewById(rootView, id);
      if (signinView == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      TextView termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.ticket_btn;
      TextView ticketBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketBtn == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      MaterialCardView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.user_loading_progress;
      ProgressBar userLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (userLoadingProgress == null) {
        break missingId;
      }

      id = R.id.user_view;
      ConstraintLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.view2;
      // Looked up as a plain View, so any view class at this ID is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the cast throws a ClassCastException
      // when the root is not a ConstraintLayout.
      return new FragmentMoreBinding((ConstraintLayout) rootView, AboutUsBtn, changeStoreBtn,
          chatBtn, editeProfileBtn, favouriteBtn, imageView5, languageBtn, loyaltyView, myAddressBtn,
          myInsurance, notificationBtn, powerdBy, privacyBtn, profileImage, profileName,
          retryUserInfoBtn, shareAppBtn, signInBtn, signOutBtn, signUserGroup, signinView, termsBtn,
          textView7, ticketBtn, userInfoView, userLoadingProgress, userView, view2);
    }
    // Reached only through a break in the block above; converts the ID to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
