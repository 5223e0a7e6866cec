/*
 * Binds the list_item_storey_right_filter layout: a LinearLayout root holding a TextView and a
 * RecyclerView, each exposed as a typed field. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up the two children in order and throws an exception naming the first
 * one that is absent.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

public final class ListItemStoreyRightFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, while other bindings in this package type their sctv view as
   * UISingleDeptCheckTextView; through this field callers get only TextView methods.
   */
  @NonNull
  public final TextView sctv;

  @NonNull
  public final RecyclerView wbsRecyclerView;

  private ListItemStoreyRightFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView sctv,
      @NonNull RecyclerView wbsRecyclerView) {
    this.rootView = rootView;
    this.sctv = sctv;
    this.wbsRecyclerView = wbsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoreyRightFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreyRightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.list_item_storey_right_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreyRightFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // sctv is checked before wbsRecyclerView, so if both are missing the message names sctv and
    // the second lookup never runs.
    missingId: {
      id = R.id.sctv;
      TextView sctv = ViewBindings.findChildViewById(rootView, id);
      if (sctv == null) {
        break missingId;
      }

      id = R.id.wbsRecyclerView;
      RecyclerView wbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wbsRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ListItemStoreyRightFilterBinding((LinearLayout) rootView, sctv, wbsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
