/*
 * Holds the views of the ui_chenshou_watermark layout under a ConstraintLayout root, including a
 * PhotoView and a WatermarkView. The inflate overloads inflate the layout detached and pass its
 * root to bind. bind looks up three children by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.callador.cs.R;
import com.callador.cs.view.WatermarkView;

/**
 * 绑定 {@link R.layout#ui_chenshou_watermark} 布局的 ViewBinding 类。
 */
public final class UiChenshouWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final PhotoView ivPhoto;
  @NonNull
  public final View markA;
  /**
   * This is the same object as rootView, exposed under a public field; it is never looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootViews;
  @NonNull
  public final WatermarkView waterMark;
  /**
   * Only bind calls this, once iv_photo, markA and water_mark have all been found.
   */
  private UiChenshouWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPhoto, @NonNull View markA, @NonNull ConstraintLayout rootViews,
      @NonNull WatermarkView waterMark) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.markA = markA;
    this.rootViews = rootViews;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 给定 inflate 的 LayoutInflater, 返回该元素的 {@link UiChenshouWatermarkBinding} 实例。
   **/
  @NonNull
  public static UiChenshouWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 给定 inflate 的 LayoutInflater，返回该元素的 {@link UiChenshouWatermarkBinding} 实例。
   **/
  @NonNull
  public static UiChenshouWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is the separate step that follows.
    View root = inflater.inflate(R.layout.ui_chenshou_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 给定 root View, 返回该元素的 {@link UiChenshouWatermarkBinding} 实例。
   **/
  @NonNull
  public static UiChenshouWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.markA;
      View markA = ViewBindings.findChildViewById(rootView, id);
      if (markA == null) {
        break missingId;
      }

      // The root itself is used here instead of a search, since a child lookup cannot return
      // rootView; this step never fails, so it does not update id.
      ConstraintLayout rootViews = (ConstraintLayout) rootView;

      id = R.id.water_mark;
      WatermarkView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // Both root arguments are the same cast view, so a root that is not a ConstraintLayout fails
      // with ClassCastException at the earlier cast.
      return new UiChenshouWatermarkBinding((ConstraintLayout) rootView, ivPhoto, markA,
          rootViews, waterMark);
    }
    // For example, if water_mark is absent, the message ends in id/water_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
