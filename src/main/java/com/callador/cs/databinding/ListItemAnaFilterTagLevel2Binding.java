/*
 * Binds a list-item layout whose ConstraintLayout root holds a title row, an arrow, a
 * RecyclerView, a FilterAnaTagFlowLayout, two TextViews and a bottom view. The root is stored
 * twice: privately as root for getRoot() and publicly as rootView, both the same object. inflate
 * builds the layout detached and passes it to bind. bind resolves the children by ID in a fixed
 * order and throws a NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.FilterAnaTagFlowLayout;

public final class ListItemAnaFilterTagLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root, exposed so callers can reach the item's root ConstraintLayout as a named
   * field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterAnaTagFlowLayout tagFlow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final View vBottom;

  private ListItemAnaFilterTagLevel2Binding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull FilterAnaTagFlowLayout tagFlow, @NonNull TextView tv, @NonNull TextView tvExpand,
      @NonNull View vBottom) {
    this.root = root;
    this.clTitle = clTitle;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.tv = tv;
    this.tvExpand = tvExpand;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemAnaFilterTagLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnaFilterTagLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only provides layout params, and attaching is done by
    // addView below, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.list_item_ana_filter_tag_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnaFilterTagLevel2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break here leaves id naming the missing view for the message
    // below.
    missingId: {
      id = R.id.clTitle;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before tagFlow, tv, tvExpand and vBottom are checked; the
      // trailing underscore keeps it apart from the parameter.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tagFlow;
      FilterAnaTagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and rootView_ end up referencing one
      // object.
      return new ListItemAnaFilterTagLevel2Binding((ConstraintLayout) rootView, clTitle, ivArrow,
          recyclerView, rootView_, tagFlow, tv, tvExpand, vBottom);
    }
    // E.g. with vBottom absent, id is R.id.vBottom and the message ends with a name of the form
    // package:id/vBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
