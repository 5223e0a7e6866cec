/*
 * Holds direct references to the views of the pop_switch_login_dept layout, whose root is a
 * LinearLayout. Both inflate overloads turn the layout into views and pass the root to bind. bind
 * looks up each required child by id in a fixed order and builds an instance only when all nine
 * are found. The first missing child stops the lookup and becomes a NullPointerException naming
 * that id, so a layout that drops or renames one of these ids fails at bind time rather than when
 * the field is first used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.utils.ClearEditText;
import com.callador.cs.view.UiTopLoadingView;

/**
 * 绑定 {@link R.layout#pop_switch_login_dept} 布局的 ViewBinding 类。
 */
public final class PopSwitchLoginDeptBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts whatever view it is given to LinearLayout,
   * so binding a view of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ConstraintLayout clBottom;
  @NonNull
  public final ConstraintLayout clToolbar;
  @NonNull
  public final ClearEditText etKey;
  @NonNull
  public final UiTopLoadingView loadingView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerViewSearch;
  @NonNull
  public final TextView tvClose;
  @NonNull
  public final TextView tvRight;
  @NonNull
  public final TextView tvTitle;
  /**
   * Only bind calls this, after every lookup has returned a view, so each public field is set once
   * and is never null.
   */
  private PopSwitchLoginDeptBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clToolbar,
      @NonNull ClearEditText etKey, @NonNull UiTopLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull TextView tvClose, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clToolbar = clToolbar;
    this.etKey = etKey;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvClose = tvClose;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 给定 inflate 的 LayoutInflater, 返回该元素的 {@link PopSwitchLoginDeptBinding} 实例。
   **/
  @NonNull
  public static PopSwitchLoginDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * 给定 inflate 的 LayoutInflater，返回该元素的 {@link PopSwitchLoginDeptBinding} 实例。
   **/
  @NonNull
  public static PopSwitchLoginDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; attaching is a separate
    // step so that the result is always the layout's own root and not parent.
    View root = inflater.inflate(R.layout.pop_switch_login_dept, parent, false);
    // When requested, the root is appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 给定 root View, 返回该元素的 {@link PopSwitchLoginDeptBinding} 实例。
   **/
  @NonNull
  public static PopSwitchLoginDeptBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. When a break leaves the labeled block, id still holds the
    // id that was not found, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.clBottom;
      // Searches the views below rootView for this id; a null result skips every later lookup and
      // goes straight to the error below.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.etKey;
      ClearEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiTopLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, in the order clBottom through tvTitle.
      return new PopSwitchLoginDeptBinding((LinearLayout) rootView, clBottom, clToolbar, etKey,
          loadingView, recyclerView, recyclerViewSearch, tvClose, tvRight, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if etKey is
    // missing, the message ends in id/etKey, which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
