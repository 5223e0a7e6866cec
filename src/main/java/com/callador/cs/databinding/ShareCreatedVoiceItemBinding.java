package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for share_created_voice_item.
 */
public final class ShareCreatedVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutVoicePlayBinding clAudio;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView ivSelectStatus;

  private ShareCreatedVoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutVoicePlayBinding clAudio, @NonNull FrameLayout flSelect,
      @NonNull ImageView ivSelectStatus) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.flSelect = flSelect;
    this.ivSelectStatus = ivSelectStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCreatedVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCreatedVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_created_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCreatedVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAudio;
      View clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }
      LayoutVoicePlayBinding binding_clAudio = LayoutVoicePlayBinding.bind(clAudio);

      id = R.id.flSelect;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      return new ShareCreatedVoiceItemBinding((LinearLayout) rootView, binding_clAudio, flSelect,
          ivSelectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
