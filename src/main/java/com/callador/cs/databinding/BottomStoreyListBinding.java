/*
 * Wraps the bottom_storey_list layout, whose root is a LinearLayout, in an object that exposes
 * nine of its child views as final, non-null fields. Control runs from either inflate method,
 * which inflates the layout and can attach it to a parent, into bind, which looks the children up
 * by id one after another. bind calls the private constructor only when every lookup succeeds. The
 * first failed lookup ends the search and throws a NullPointerException naming that id.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UiNoNetworkTipView;
import com.callador.cs.view.UiTagUpdateView;
import com.callador.cs.view.UiTopLoadingView;

public final class BottomStoreyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is itself a View, so bind finds it and requires it like the other children.
   */
  @NonNull
  public final Guideline glMid;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ConstraintLayout llList;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final UiNoNetworkTipView noNetTipView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final UiTagUpdateView uiTagUpdateView;

  /**
   * Stores the references that bind found; because it is private, it cannot be called from outside
   * with unchecked views.
   */
  private BottomStoreyListBinding(@NonNull LinearLayout rootView, @NonNull Guideline glMid,
      @NonNull RecyclerView leftRecyclerView, @NonNull LinearLayout llEmpty,
      @NonNull ConstraintLayout llList, @NonNull UiTopLoadingView loadingView,
      @NonNull UiNoNetworkTipView noNetTipView, @NonNull RecyclerView rightRecyclerView,
      @NonNull TextView tvConfirm, @NonNull UiTagUpdateView uiTagUpdateView) {
    this.rootView = rootView;
    this.glMid = glMid;
    this.leftRecyclerView = leftRecyclerView;
    this.llEmpty = llEmpty;
    this.llList = llList;
    this.loadingView = loadingView;
    this.noNetTipView = noNetTipView;
    this.rightRecyclerView = rightRecyclerView;
    this.tvConfirm = tvConfirm;
    this.uiTagUpdateView = uiTagUpdateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStoreyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped and the view stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStoreyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root rather than parent; attaching, when asked
    // for, happens next and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_storey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStoreyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left early only through break; if all nine lookups pass, the return inside it
    // ends the method and the code after the block never runs.
    missingId: {
      // Example: if glMid and leftRecyclerView are found but llEmpty is not, id holds R.id.llEmpty
      // when the block is left, and the six later views are never looked up.
      id = R.id.glMid;
      Guideline glMid = ViewBindings.findChildViewById(rootView, id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llList;
      ConstraintLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiTopLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noNetTipView;
      UiNoNetworkTipView noNetTipView = ViewBindings.findChildViewById(rootView, id);
      if (noNetTipView == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.uiTagUpdateView;
      UiTagUpdateView uiTagUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (uiTagUpdateView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException even though all the children were found.
      return new BottomStoreyListBinding((LinearLayout) rootView, glMid, leftRecyclerView, llEmpty,
          llList, loadingView, noNetTipView, rightRecyclerView, tvConfirm, uiTagUpdateView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
