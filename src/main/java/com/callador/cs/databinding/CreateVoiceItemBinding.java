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

import com.airbnb.lottie.LottieAnimationView;

import com.callador.cs.R;
import com.callador.cs.view.DailyRecordEditText;

/**
 * Binding for create_voice_item.
 */
public final class CreateVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final DailyRecordEditText etTransform;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView ivToTxt;

  @NonNull
  public final LottieAnimationView ivVoiceWave;

  private CreateVoiceItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAudio,
      @NonNull DailyRecordEditText etTransform, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlay, @NonNull TextView ivToTxt,
      @NonNull LottieAnimationView ivVoiceWave) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.etTransform = etTransform;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivToTxt = ivToTxt;
    this.ivVoiceWave = ivVoiceWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAudio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.etTransform;
      DailyRecordEditText etTransform = ViewBindings.findChildViewById(rootView, id);
      if (etTransform == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivToTxt;
      TextView ivToTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivToTxt == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      LottieAnimationView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      return new CreateVoiceItemBinding((LinearLayout) rootView, clAudio, etTransform, ivDelete,
          ivPlay, ivToTxt, ivVoiceWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
