/*
 * Binds the list_item_switch_circulation_group layout: a LinearLayout root with an ImageView, a
 * RecyclerView and a UISingleDeptCheckTextView. Both inflate overloads end in bind, which resolves
 * the three children by id in that order. It returns a binding only when all three are present;
 * otherwise it throws an exception naming the first missing id.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UISingleDeptCheckTextView;

public final class ListItemSwitchCirculationGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UISingleDeptCheckTextView sctv;

  private ListItemSwitchCirculationGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerView,
      @NonNull UISingleDeptCheckTextView sctv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.sctv = sctv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwitchCirculationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwitchCirculationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.list_item_switch_circulation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwitchCirculationGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivArrow is found but recyclerView is absent, id is R.id.recyclerView when the break
    // lands, and sctv is never looked up.
    missingId: {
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

      id = R.id.sctv;
      // The generic lookup result is cast to UISingleDeptCheckTextView on assignment, so a view
      // with this id of another type fails here with ClassCastException instead of producing null.
      UISingleDeptCheckTextView sctv = ViewBindings.findChildViewById(rootView, id);
      if (sctv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new ListItemSwitchCirculationGroupBinding((LinearLayout) rootView, ivArrow,
          recyclerView, sctv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
