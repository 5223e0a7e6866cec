/*
 * Binds one form_item view, a ConstraintLayout holding image and text views, to typed, non-null
 * fields. inflate produces the root and hands it to bind. bind first takes the root itself as
 * formRoot, then looks up each child by id, and throws with the first missing id if any lookup
 * fails. The private constructor only stores the views that bind has already checked.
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

public final class FormItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns the root itself here rather than searching for a child,
   * so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout formRoot;

  @NonNull
  public final ImageView ivMore;

  /**
   * The view under iv_pic must be a ShapeableImageView or a subclass of it, or bind throws
   * ClassCastException at the typed lookup.
   */
  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUploadStatus;

  @NonNull
  public final View midPic;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFormName;

  private FormItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout formRoot,
      @NonNull ImageView ivMore, @NonNull ShapeableImageView ivPic, @NonNull ImageView ivTag,
      @NonNull ImageView ivUploadStatus, @NonNull View midPic, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvFormName) {
    this.rootView = rootView;
    this.formRoot = formRoot;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.ivTag = ivTag;
    this.ivUploadStatus = ivUploadStatus;
    this.midPic = midPic;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFormName = tvFormName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root. When a parent is supplied, it
    // still gives the root layout params that fit that parent.
    View root = inflater.inflate(R.layout.form_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id stays unassigned until the first lookup. This compiles only because every break follows
    // an assignment to id; a break placed before the first assignment would fail Java's
    // definite-assignment check at the throw.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, without reaching the missing-id message.
      ConstraintLayout formRoot = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_upload_status;
      ImageView ivUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadStatus == null) {
        break missingId;
      }

      id = R.id.midPic;
      View midPic = ViewBindings.findChildViewById(rootView, id);
      if (midPic == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      // rootView is cast a second time here; the cast yields the same object already stored in
      // formRoot.
      return new FormItemBinding((ConstraintLayout) rootView, formRoot, ivMore, ivPic, ivTag,
          ivUploadStatus, midPic, tv2, tv3, tvFormName);
    }
    // Names the first absent id, for example one ending in id/tv_form_name when only that view is
    // missing. getResourceName throws Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
