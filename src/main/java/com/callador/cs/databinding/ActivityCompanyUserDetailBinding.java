/*
 * Gives typed access to the views of the activity_company_user_detail layout. inflate builds the
 * tree and passes its root to bind, which resolves thirteen child views by ID in field order. The
 * private constructor stores them in final fields and runs only when none was missing, so a
 * binding never holds a null view. The root is a ConstraintLayout that getRoot returns, and the
 * children include a ShapeableImageView, four UISingleLineTextView fields and five TextView
 * fields.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.callador.cs.R;
import com.callador.cs.view.UISingleLineTextView;

public final class ActivityCompanyUserDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with another top-level type fails in
   * bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * A Material Components ShapeableImageView; the assignment in bind casts to this type, so a
   * plain ImageView under this ID would throw ClassCastException there.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final UISingleLineTextView sltvInvite;

  @NonNull
  public final UISingleLineTextView sltvPhone;

  @NonNull
  public final UISingleLineTextView sltvProject;

  @NonNull
  public final UISingleLineTextView sltvTime;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type under vLine is accepted and its cast in bind cannot
   * fail.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded.
   */
  private ActivityCompanyUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivHead, @NonNull UISingleLineTextView sltvInvite,
      @NonNull UISingleLineTextView sltvPhone, @NonNull UISingleLineTextView sltvProject,
      @NonNull UISingleLineTextView sltvTime, @NonNull TextView tvExit, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvRole, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.sltvInvite = sltvInvite;
    this.sltvPhone = sltvPhone;
    this.sltvProject = sltvProject;
    this.sltvTime = sltvTime;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and attaching happens by addView
    // below. Passing attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.activity_company_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is assigned before every lookup, the break out of the labelled block leaves it
   * holding the ID of the first view not found. Views after that one are not checked.
   */
  @NonNull
  public static ActivityCompanyUserDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // This ID is camelCase, R.id.ivBack, while the title below is looked up as R.id.tv_title, so
      // the two naming styles are mixed within this layout.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.sltvInvite;
      UISingleLineTextView sltvInvite = ViewBindings.findChildViewById(rootView, id);
      if (sltvInvite == null) {
        break missingId;
      }

      id = R.id.sltvPhone;
      UISingleLineTextView sltvPhone = ViewBindings.findChildViewById(rootView, id);
      if (sltvPhone == null) {
        break missingId;
      }

      id = R.id.sltvProject;
      UISingleLineTextView sltvProject = ViewBindings.findChildViewById(rootView, id);
      if (sltvProject == null) {
        break missingId;
      }

      id = R.id.sltvTime;
      UISingleLineTextView sltvTime = ViewBindings.findChildViewById(rootView, id);
      if (sltvTime == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. Argument order must match the
      // constructor, since five TextViews and four UISingleLineTextViews sit next to each other
      // and a swap would compile without error.
      return new ActivityCompanyUserDetailBinding((ConstraintLayout) rootView, clToolbar, ivBack,
          ivHead, sltvInvite, sltvPhone, sltvProject, sltvTime, tvExit, tvName, tvName1, tvRole,
          tvTitle, vLine);
    }
    // getResourceName gives the package:id/name form, so a missing vLine produces a message ending
    // in id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
