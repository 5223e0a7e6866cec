/*
 * Binds the list_item_storey_right2 layout, whose top element is itself a
 * UISingleDeptCheckTextView, so there are no children to look up. bind only rejects null and casts
 * the root. getRoot and sctv return the same object.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callador.cs.R;
import com.callador.cs.view.UISingleDeptCheckTextView;

public final class ListItemStoreyRight2Binding implements ViewBinding {
  @NonNull
  private final UISingleDeptCheckTextView rootView;

  @NonNull
  public final UISingleDeptCheckTextView sctv;

  private ListItemStoreyRight2Binding(@NonNull UISingleDeptCheckTextView rootView,
      @NonNull UISingleDeptCheckTextView sctv) {
    this.rootView = rootView;
    this.sctv = sctv;
  }

  @Override
  @NonNull
  public UISingleDeptCheckTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoreyRight2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreyRight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_storey_right2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreyRight2Binding bind(@NonNull View rootView) {
    // Explicit guard, because no id lookup follows that would otherwise fail on a bad root; a null
    // root ends here with an exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    UISingleDeptCheckTextView sctv = (UISingleDeptCheckTextView) rootView;

    // The same instance is passed twice, once as the root and once as the sctv field.
    return new ListItemStoreyRight2Binding((UISingleDeptCheckTextView) rootView, sctv);
  }
}
