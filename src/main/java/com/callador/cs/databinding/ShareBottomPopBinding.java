/*
 * Holds the six TextViews of the share_bottom_pop layout under a LinearLayout root. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and hand the root to bind.
 * bind looks up each TextView by id in declaration order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * 绑定 {@link R.layout#share_bottom_pop} 布局的 ViewBinding 类。
 */
public final class ShareBottomPopBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. bind casts the view it receives to LinearLayout, so that is
   * the required root type.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvGallery;
  @NonNull
  public final TextView tvQq;
  @NonNull
  public final TextView tvQrcode;
  @NonNull
  public final TextView tvWechat;
  @NonNull
  public final TextView tvWechatCircle;
  /**
   * Reached only through bind, once all six views have been found, so no field is ever null.
   */
  private ShareBottomPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGallery, @NonNull TextView tvQq, @NonNull TextView tvQrcode,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatCircle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvQq = tvQq;
    this.tvQrcode = tvQrcode;
    this.tvWechat = tvWechat;
    this.tvWechatCircle = tvWechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 给定 inflate 的 LayoutInflater, 返回该元素的 {@link ShareBottomPopBinding} 实例。
   **/
  @NonNull
  public static ShareBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * 给定 inflate 的 LayoutInflater，返回该元素的 {@link ShareBottomPopBinding} 实例。
   **/
  @NonNull
  public static ShareBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when present, only supplies layout params; the
    // optional attach below then appends the root as parent's last child.
    View root = inflater.inflate(R.layout.share_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 给定 root View, 返回该元素的 {@link ShareBottomPopBinding} 实例。
   **/
  @NonNull
  public static ShareBottomPopBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is what the error path reports after a break.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // tvGallery is the one camelCase id here; the others are snake_case, such as tv_qq and
      // tv_wechat_circle.
      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_circle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShareBottomPopBinding((LinearLayout) rootView, tvCancel, tvGallery, tvQq, tvQrcode,
          tvWechat, tvWechatCircle);
    }
    // getResourceName gives the id's package:type/entry name, for example a message ending in
    // id/tv_qrcode if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
