/*
 * Binds the list_item_switch_project layout, whose top element is a UISingleCheckTextView with no
 * other bound children. bind does no id lookup. It rejects null, casts the root, and stores that
 * root both as the root and as sctv.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callador.cs.R;
import com.callador.cs.view.UISingleCheckTextView;

public final class ListItemSwitchProjectBinding implements ViewBinding {
  @NonNull
  private final UISingleCheckTextView rootView;

  /**
   * The same object as rootView, so changes made through sctv and through getRoot act on one view.
   */
  @NonNull
  public final UISingleCheckTextView sctv;

  private ListItemSwitchProjectBinding(@NonNull UISingleCheckTextView rootView,
      @NonNull UISingleCheckTextView sctv) {
    this.rootView = rootView;
    this.sctv = sctv;
  }

  @Override
  @NonNull
  public UISingleCheckTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwitchProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwitchProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_switch_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwitchProjectBinding bind(@NonNull View rootView) {
    // No child lookup follows that would catch a bad root, so null is rejected here with an
    // exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is not a
    // UISingleCheckTextView.
    UISingleCheckTextView sctv = (UISingleCheckTextView) rootView;

    return new ListItemSwitchProjectBinding((UISingleCheckTextView) rootView, sctv);
  }
}
