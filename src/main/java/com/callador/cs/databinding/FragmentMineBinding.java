/*
 * Binds the fragment_mine layout, whose root is a CoordinatorLayout, to typed final fields for
 * twenty-five of its descendant views. Among these are an AppBarLayout, a MaterialToolbar, a
 * NestedScrollView and several app views. The inflate overloads inflate the layout without
 * attaching it, add it to a parent by hand if asked, and pass the root to bind. bind looks the ids
 * up one at a time in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. Callers reach the views through
 * getRoot and the public fields.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.callador.cs.R;
import com.callador.cs.view.UISingleIconTextHintView;
import com.callador.cs.view.UISingleIconTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout rather than View so that getRoot can return that type. bind fills
   * it by a cast, after all the children are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field here, assigned once in the constructor with a view that bind has
   * already checked for null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clRecord;

  /**
   * Declared as LinearLayoutCompat. bind assigns its lookup result with no further check, so the
   * view carrying cl_title must be of this type or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clTitle;

  @NonNull
  public final ShapeableImageView ivLogin;

  @NonNull
  public final MaterialToolbar mdToolbar;

  @NonNull
  public final View midLine;

  @NonNull
  public final View redForm;

  @NonNull
  public final View redRecord;

  @NonNull
  public final NestedScrollView sclView;

  @NonNull
  public final UISingleIconTextView sitvAbout;

  @NonNull
  public final UISingleIconTextView sitvCompany;

  @NonNull
  public final UISingleIconTextView sitvCustomer;

  @NonNull
  public final UISingleIconTextView sitvFeedback;

  @NonNull
  public final UISingleIconTextView sitvKnowledge;

  @NonNull
  public final UISingleIconTextView sitvRecover;

  @NonNull
  public final UISingleIconTextHintView sitvTag;

  @NonNull
  public final TextView tvFormCount;

  @NonNull
  public final TextView tvHintForm;

  @NonNull
  public final TextView tvHintRecord;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and it takes the root plus all twenty-five views in declaration order. Any change to
   * the field list must also be made here, in the bind lookups and in the argument order of the
   * constructor call.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clForm,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clRecord,
      @NonNull LinearLayoutCompat clTitle, @NonNull ShapeableImageView ivLogin,
      @NonNull MaterialToolbar mdToolbar, @NonNull View midLine, @NonNull View redForm,
      @NonNull View redRecord, @NonNull NestedScrollView sclView,
      @NonNull UISingleIconTextView sitvAbout, @NonNull UISingleIconTextView sitvCompany,
      @NonNull UISingleIconTextView sitvCustomer, @NonNull UISingleIconTextView sitvFeedback,
      @NonNull UISingleIconTextView sitvKnowledge, @NonNull UISingleIconTextView sitvRecover,
      @NonNull UISingleIconTextHintView sitvTag, @NonNull TextView tvFormCount,
      @NonNull TextView tvHintForm, @NonNull TextView tvHintRecord, @NonNull TextView tvLogin,
      @NonNull TextView tvRecordCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clCard = clCard;
    this.clForm = clForm;
    this.clHead = clHead;
    this.clRecord = clRecord;
    this.clTitle = clTitle;
    this.ivLogin = ivLogin;
    this.mdToolbar = mdToolbar;
    this.midLine = midLine;
    this.redForm = redForm;
    this.redRecord = redRecord;
    this.sclView = sclView;
    this.sitvAbout = sitvAbout;
    this.sitvCompany = sitvCompany;
    this.sitvCustomer = sitvCustomer;
    this.sitvFeedback = sitvFeedback;
    this.sitvKnowledge = sitvKnowledge;
    this.sitvRecover = sitvRecover;
    this.sitvTag = sitvTag;
    this.tvFormCount = tvFormCount;
    this.tvHintForm = tvHintForm;
    this.tvHintRecord = tvHintRecord;
    this.tvLogin = tvLogin;
    this.tvRecordCount = tvRecordCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached root and must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent. Attaching happens on the next lines and needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each lookup searches below rootView. A null result breaks out with id still set to the id
      // just tried.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clForm;
      ConstraintLayout clForm = ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.clRecord;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayoutCompat clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ShapeableImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MaterialToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.midLine;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.redForm;
      View redForm = ViewBindings.findChildViewById(rootView, id);
      if (redForm == null) {
        break missingId;
      }

      id = R.id.redRecord;
      View redRecord = ViewBindings.findChildViewById(rootView, id);
      if (redRecord == null) {
        break missingId;
      }

      id = R.id.scl_view;
      // The lookups run in field order. A miss here, at the twelfth view, means the eleven before
      // it were found and the thirteen after it, from sitvAbout to tv_title, are never searched.
      NestedScrollView sclView = ViewBindings.findChildViewById(rootView, id);
      if (sclView == null) {
        break missingId;
      }

      id = R.id.sitvAbout;
      UISingleIconTextView sitvAbout = ViewBindings.findChildViewById(rootView, id);
      if (sitvAbout == null) {
        break missingId;
      }

      id = R.id.sitvCompany;
      UISingleIconTextView sitvCompany = ViewBindings.findChildViewById(rootView, id);
      if (sitvCompany == null) {
        break missingId;
      }

      id = R.id.sitvCustomer;
      UISingleIconTextView sitvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sitvCustomer == null) {
        break missingId;
      }

      id = R.id.sitvFeedback;
      UISingleIconTextView sitvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sitvFeedback == null) {
        break missingId;
      }

      id = R.id.sitvKnowledge;
      UISingleIconTextView sitvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (sitvKnowledge == null) {
        break missingId;
      }

      id = R.id.sitvRecover;
      UISingleIconTextView sitvRecover = ViewBindings.findChildViewById(rootView, id);
      if (sitvRecover == null) {
        break missingId;
      }

      id = R.id.sitvTag;
      // The only UISingleIconTextHintView among the seven sitv views; the other six are
      // UISingleIconTextView. The result is assigned without an extra check, so the view with id
      // sitvTag must have this type.
      UISingleIconTextHintView sitvTag = ViewBindings.findChildViewById(rootView, id);
      if (sitvTag == null) {
        break missingId;
      }

      id = R.id.tvFormCount;
      TextView tvFormCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCount == null) {
        break missingId;
      }

      id = R.id.tvHintForm;
      TextView tvHintForm = ViewBindings.findChildViewById(rootView, id);
      if (tvHintForm == null) {
        break missingId;
      }

      id = R.id.tvHintRecord;
      TextView tvHintRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHintRecord == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRecordCount;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. rootView must be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentMineBinding((CoordinatorLayout) rootView, appBar, clCard, clForm, clHead,
          clRecord, clTitle, ivLogin, mdToolbar, midLine, redForm, redRecord, sclView, sitvAbout,
          sitvCompany, sitvCustomer, sitvFeedback, sitvKnowledge, sitvRecover, sitvTag,
          tvFormCount, tvHintForm, tvHintRecord, tvLogin, tvRecordCount, tvTitle);
    }
    // Reached only through a break. getResourceName converts the int id into its resource name, so
    // a missing redForm gives a message ending in that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
