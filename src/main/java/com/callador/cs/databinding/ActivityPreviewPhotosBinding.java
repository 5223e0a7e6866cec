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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import com.callador.cs.R;

/**
 * Binding for activity_preview_photos.
 */
public final class ActivityPreviewPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMark;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final LinearLayout llPreviewActions;

  @NonNull
  public final MaterialToolbar mdToolbar;

  @NonNull
  public final RecyclerView rvPhotoThumb;

  @NonNull
  public final TextView tvDeleter;

  @NonNull
  public final TextView tvPreviewBack;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final ViewPager2 vpBigPhoto;

  private ActivityPreviewPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMark, @NonNull TextView btnOk, @NonNull ConstraintLayout clControl,
      @NonNull LinearLayout llPreviewActions, @NonNull MaterialToolbar mdToolbar,
      @NonNull RecyclerView rvPhotoThumb, @NonNull TextView tvDeleter,
      @NonNull TextView tvPreviewBack, @NonNull TextView tvWatermark, @NonNull View viewSpace,
      @NonNull ViewPager2 vpBigPhoto) {
    this.rootView = rootView;
    this.btnMark = btnMark;
    this.btnOk = btnOk;
    this.clControl = clControl;
    this.llPreviewActions = llPreviewActions;
    this.mdToolbar = mdToolbar;
    this.rvPhotoThumb = rvPhotoThumb;
    this.tvDeleter = tvDeleter;
    this.tvPreviewBack = tvPreviewBack;
    this.tvWatermark = tvWatermark;
    this.viewSpace = viewSpace;
    this.vpBigPhoto = vpBigPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMark;
      TextView btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clControl;
      ConstraintLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.llPreviewActions;
      LinearLayout llPreviewActions = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewActions == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MaterialToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.rvPhotoThumb;
      RecyclerView rvPhotoThumb = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoThumb == null) {
        break missingId;
      }

      id = R.id.tvDeleter;
      TextView tvDeleter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleter == null) {
        break missingId;
      }

      id = R.id.tvPreviewBack;
      TextView tvPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewBack == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.vpBigPhoto;
      ViewPager2 vpBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vpBigPhoto == null) {
        break missingId;
      }

      return new ActivityPreviewPhotosBinding((ConstraintLayout) rootView, btnMark, btnOk,
          clControl, llPreviewActions, mdToolbar, rvPhotoThumb, tvDeleter, tvPreviewBack,
          tvWatermark, viewSpace, vpBigPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
