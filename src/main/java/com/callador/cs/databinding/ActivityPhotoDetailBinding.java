package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callador.cs.R;

/**
 * Binding for activity_photo_detail.
 */
public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnImageEditMark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvAddTo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final ViewPager2 vpBigPhoto;

  private ActivityPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnImageEditMark, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvAddTo, @NonNull TextView tvDelete,
      @NonNull TextView tvDetail, @NonNull TextView tvSend, @NonNull TextView tvTitle,
      @NonNull TextView tvWatermark, @NonNull ViewPager2 vpBigPhoto) {
    this.rootView = rootView;
    this.btnImageEditMark = btnImageEditMark;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.toolBar = toolBar;
    this.tvAddTo = tvAddTo;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvWatermark = tvWatermark;
    this.vpBigPhoto = vpBigPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnImageEditMark;
      TextView btnImageEditMark = ViewBindings.findChildViewById(rootView, id);
      if (btnImageEditMark == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAddTo;
      TextView tvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTo == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.vpBigPhoto;
      ViewPager2 vpBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vpBigPhoto == null) {
        break missingId;
      }

      return new ActivityPhotoDetailBinding((ConstraintLayout) rootView, btnImageEditMark, ivBack,
          llBottom, toolBar, tvAddTo, tvDelete, tvDetail, tvSend, tvTitle, tvWatermark, vpBigPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
