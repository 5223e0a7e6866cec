package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.callador.cs.R;

/**
 * Binding for layout_voice_play.
 */
public final class LayoutVoicePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView ivVoiceWave;

  private LayoutVoicePlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LottieAnimationView ivVoiceWave) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVoiceWave = ivVoiceWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      LottieAnimationView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      return new LayoutVoicePlayBinding((ConstraintLayout) rootView, ivPlay, ivVoiceWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
