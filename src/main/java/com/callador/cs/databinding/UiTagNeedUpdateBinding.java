/*
 * Binds the ui_tag_need_update layout, which is inflated straight into a parent supplied by the
 * caller, so that parent serves as the binding's root. The single inflate method requires a
 * parent, inflates and attaches in one call, then binds against the parent. bind finds ivClose,
 * tvRefresh and tvTitle in turn and throws, naming the first one missing.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

public final class UiTagNeedUpdateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  private UiTagNeedUpdateBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding comes from inflate, this is the parent passed in and not a view built from
    // the layout, so it may hold other children as well.
    return rootView;
  }

  @NonNull
  public static UiTagNeedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent directly, which is why the
    // next line binds against parent and not against the return value.
    inflater.inflate(R.layout.ui_tag_need_update, parent);
    return bind(parent);
  }

  @NonNull
  public static UiTagNeedUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is not cast, so any View type is accepted here, unlike the bindings in this
      // document whose root must be a ConstraintLayout.
      return new UiTagNeedUpdateBinding(rootView, ivClose, tvRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
