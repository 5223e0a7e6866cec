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
 * Binding for photo_preview_thumb_item.
 */
public final class PhotoPreviewThumbItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreviewThumb;

  private PhotoPreviewThumbItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPreviewThumb) {
    this.rootView = rootView;
    this.ivPreviewThumb = ivPreviewThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_preview_thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewThumbItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreviewThumb;
      ImageView ivPreviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewThumb == null) {
        break missingId;
      }

      return new PhotoPreviewThumbItemBinding((FrameLayout) rootView, ivPreviewThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
