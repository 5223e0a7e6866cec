package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for preview_circulation_voice_item: the voice bar (an include) and its duration.
 */
public final class PreviewCirculationVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutVoicePlayBinding clAudio;

  @NonNull
  public final TextView tvDuration;

  private PreviewCirculationVoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutVoicePlayBinding clAudio, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCirculationVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewCirculationVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_circulation_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewCirculationVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAudio;
      View clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }
      LayoutVoicePlayBinding binding_clAudio = LayoutVoicePlayBinding.bind(clAudio);

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new PreviewCirculationVoiceItemBinding((LinearLayout) rootView, binding_clAudio,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
