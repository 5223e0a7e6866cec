/*
 * Binds the list_item_switch_circulation_single layout, a LinearLayout wrapping one
 * UISingleDeptCheckTextView. In the storey_right2 binding that view is the root itself; here it is
 * a child. bind therefore looks it up by id and throws an exception naming the id if it is absent.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UISingleDeptCheckTextView;

public final class ListItemSwitchCirculationSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UISingleDeptCheckTextView sctv;

  private ListItemSwitchCirculationSingleBinding(@NonNull LinearLayout rootView,
      @NonNull UISingleDeptCheckTextView sctv) {
    this.rootView = rootView;
    this.sctv = sctv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwitchCirculationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwitchCirculationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is attached by addView below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_switch_circulation_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwitchCirculationSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The only lookup; a miss breaks out with id equal to R.id.sctv, which the throw below
    // reports.
    missingId: {
      id = R.id.sctv;
      UISingleDeptCheckTextView sctv = ViewBindings.findChildViewById(rootView, id);
      if (sctv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, distinct from the sctv
      // child.
      return new ListItemSwitchCirculationSingleBinding((LinearLayout) rootView, sctv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
