/*
 * Wraps a layout whose single TextView is also its root and exposes it twice, as getRoot() and as
 * tvTag. Both inflate overloads create the view detached and end in bind, which only casts it.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callador.cs.R;

public final class LayoutFilterFlowlaytouTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private LayoutFilterFlowlaytouTagItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterFlowlaytouTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and does not attach it, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterFlowlaytouTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params, and
    // addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_flowlaytou_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterFlowlaytouTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: rootView itself must be a TextView, otherwise ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new LayoutFilterFlowlaytouTagItemBinding((TextView) rootView, tvTag);
  }
}
