package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.WatermarkView;

/**
 * Binding for activity_camera.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ComposeView focusView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhotoThumb;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final FrameLayout viewFinder;

  @NonNull
  public final WatermarkView waterMark;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom,
      @NonNull ComposeView focusView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivPhotoThumb,
      @NonNull ImageView ivTakePhoto,
      @NonNull TextView tvFinish,
      @NonNull TextView tvPhotoCount,
      @NonNull TextView tvWatermark,
      @NonNull FrameLayout viewFinder,
      @NonNull WatermarkView waterMark) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.focusView = focusView;
    this.ivClose = ivClose;
    this.ivPhotoThumb = ivPhotoThumb;
    this.ivTakePhoto = ivTakePhoto;
    this.tvFinish = tvFinish;
    this.tvPhotoCount = tvPhotoCount;
    this.tvWatermark = tvWatermark;
    this.viewFinder = viewFinder;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.focusView;
      ComposeView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhotoThumb;
      ImageView ivPhotoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoThumb == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      FrameLayout viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.waterMark;
      WatermarkView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, clBottom, focusView, ivClose, ivPhotoThumb, ivTakePhoto, tvFinish, tvPhotoCount, tvWatermark, viewFinder, waterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
