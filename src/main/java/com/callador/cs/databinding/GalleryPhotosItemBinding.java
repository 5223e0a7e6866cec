package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for gallery_photos_item.
 */
public final class GalleryPhotosItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGalleryImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vBottom;

  private GalleryPhotosItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGalleryImage, @NonNull TextView tvDate, @NonNull View vBottom) {
    this.rootView = rootView;
    this.rvGalleryImage = rvGalleryImage;
    this.tvDate = tvDate;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPhotosItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGalleryImage;
      RecyclerView rvGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new GalleryPhotosItemBinding((LinearLayout) rootView, rvGalleryImage, tvDate, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
