/*
 * Binds a list-item layout whose ConstraintLayout root holds seven required child views, one of
 * them a FilterAnaTagFlowLayout. The inflate overloads build the layout detached, add it to a
 * parent only when asked, and hand it to bind. bind resolves every child by ID in a fixed order
 * and fails with a NullPointerException naming the first missing one. The result is immutable:
 * every field is final and set once in the private constructor.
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

public final class ListItemAnaFilterTagLevel1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FilterAnaTagFlowLayout tagFlow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final View vBottom;

  private ListItemAnaFilterTagLevel1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull FilterAnaTagFlowLayout tagFlow,
      @NonNull TextView tv, @NonNull TextView tvExpand, @NonNull View vBottom) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tagFlow = tagFlow;
    this.tv = tv;
    this.tvExpand = tvExpand;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnaFilterTagLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnaFilterTagLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, when given, only supplies layout params, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ana_filter_tag_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnaFilterTagLevel1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id still holding
    // the ID that was not found.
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

      id = R.id.tagFlow;
      // The found view is assigned as FilterAnaTagFlowLayout, so a view of another class under
      // this ID throws ClassCastException here instead of reaching the null check.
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

      // The root cast happens only after all seven children were found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ListItemAnaFilterTagLevel1Binding((ConstraintLayout) rootView, clTitle, ivArrow,
          recyclerView, tagFlow, tv, tvExpand, vBottom);
    }
    // E.g. with tvExpand absent, id is R.id.tvExpand and the message ends with its resource name
    // of the form package:id/tvExpand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
