/*
 * Wraps the list_item_message layout so callers reach its fifteen child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves every child by id in a fixed order and either returns a fully
 * populated binding or throws an exception naming the first id it could not find. All fields are
 * final and set once in the private constructor, so a binding always reflects the views found at
 * bind time.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.roundimage.RoundImageView;

public final class ListItemMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the root to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final RoundImageView iv2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ConstraintLayout llMain2;

  @NonNull
  public final View redDot;

  @NonNull
  public final View redDot2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * has returned a non-null view.
   */
  private ListItemMessageBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView iv,
      @NonNull RoundImageView iv2, @NonNull ImageView ivArrow, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llMain2, @NonNull View redDot, @NonNull View redDot2,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvTime, @NonNull View vBottom, @NonNull View vLeft, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivArrow = ivArrow;
    this.llMain = llMain;
    this.llMain2 = llMain2;
    this.redDot = redDot;
    this.redDot2 = redDot2;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build LayoutParams for
   * the root's layout attributes; pass a parent to the other overload when those attributes
   * matter.
   */
  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: the parent, when given, only supplies the root's
    // LayoutParams. Attaching is left to the addView below, so the same root is handed to bind on
    // both paths.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen required children one at a time and constructs the binding only when all
   * of them are present.
   */
  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null check breaks out of this labeled block straight to the shared throw below, with id
    // still holding the view just sought. For example, if iv and iv2 are found but ivArrow is not,
    // id is R.id.ivArrow and the later lookups never run.
    missingId: {
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMain2;
      ConstraintLayout llMain2 = ViewBindings.findChildViewById(rootView, id);
      if (llMain2 == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.redDot2;
      View redDot2 = ViewBindings.findChildViewById(rootView, id);
      if (redDot2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ListItemMessageBinding((LinearLayout) rootView, iv, iv2, ivArrow, llMain, llMain2,
          redDot, redDot2, tvContent, tvName, tvName2, tvTime, vBottom, vLeft, vLine, vLine2);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // message names the missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
