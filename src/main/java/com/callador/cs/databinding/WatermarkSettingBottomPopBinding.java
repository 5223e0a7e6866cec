package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for watermark_setting_bottom_pop.
 */
public final class WatermarkSettingBottomPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clSetContent;

  @NonNull
  public final LinearLayout clWatermarkPosition;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWatermarkPosition;

  private WatermarkSettingBottomPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clSetContent, @NonNull LinearLayout clWatermarkPosition,
      @NonNull ImageView ivSwitch, @NonNull TextView tvSure, @NonNull TextView tvWatermarkPosition) {
    this.rootView = rootView;
    this.clSetContent = clSetContent;
    this.clWatermarkPosition = clWatermarkPosition;
    this.ivSwitch = ivSwitch;
    this.tvSure = tvSure;
    this.tvWatermarkPosition = tvWatermarkPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkSettingBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkSettingBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_setting_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkSettingBottomPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clSetContent;
      LinearLayout clSetContent = ViewBindings.findChildViewById(rootView, id);
      if (clSetContent == null) {
        break missingId;
      }

      id = R.id.clWatermarkPosition;
      LinearLayout clWatermarkPosition = ViewBindings.findChildViewById(rootView, id);
      if (clWatermarkPosition == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvWatermarkPosition;
      TextView tvWatermarkPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkPosition == null) {
        break missingId;
      }

      return new WatermarkSettingBottomPopBinding((LinearLayout) rootView, clSetContent,
          clWatermarkPosition, ivSwitch, tvSure, tvWatermarkPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
