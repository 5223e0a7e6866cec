package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for gallery_photo_image_item.
 */
public final class GalleryPhotoImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShowFile;

  @NonNull
  public final ImageView ivWaterMarkIsShow;

  @NonNull
  public final ImageView moreCheckbox;

  private GalleryPhotoImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShowFile,
      @NonNull ImageView ivWaterMarkIsShow, @NonNull ImageView moreCheckbox) {
    this.rootView = rootView;
    this.ivShowFile = ivShowFile;
    this.ivWaterMarkIsShow = ivWaterMarkIsShow;
    this.moreCheckbox = moreCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPhotoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPhotoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_photo_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPhotoImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivShowFile;
      ImageView ivShowFile = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFile == null) {
        break missingId;
      }

      id = R.id.ivWaterMarkIsShow;
      ImageView ivWaterMarkIsShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMarkIsShow == null) {
        break missingId;
      }

      id = R.id.more_checkbox;
      ImageView moreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (moreCheckbox == null) {
        break missingId;
      }

      return new GalleryPhotoImageItemBinding((FrameLayout) rootView, ivShowFile, ivWaterMarkIsShow,
          moreCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
