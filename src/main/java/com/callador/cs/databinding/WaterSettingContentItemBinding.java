package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for water_setting_content_item.
 */
public final class WaterSettingContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerA;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SwitchCompat statusSwitch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDefaultLogo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  private WaterSettingContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerA,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLogo, @NonNull SwitchCompat statusSwitch,
      @NonNull TextView tvContent, @NonNull TextView tvDefaultLogo, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel1) {
    this.rootView = rootView;
    this.dividerA = dividerA;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.statusSwitch = statusSwitch;
    this.tvContent = tvContent;
    this.tvDefaultLogo = tvDefaultLogo;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterSettingContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterSettingContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.water_setting_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterSettingContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerA;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.statusSwitch;
      SwitchCompat statusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitch == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDefaultLogo;
      TextView tvDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLogo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      return new WaterSettingContentItemBinding((ConstraintLayout) rootView, dividerA, ivArrow,
          ivLogo, statusSwitch, tvContent, tvDefaultLogo, tvLabel, tvLabel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
