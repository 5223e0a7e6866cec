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
import com.callador.cs.view.seekbar.BubbleSeekBar;

/**
 * Binding for watermark_size_pop.
 */
public final class WatermarkSizePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleSeekBar sizeProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final BubbleSeekBar widthProgress;

  private WatermarkSizePopBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleSeekBar sizeProgress, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull BubbleSeekBar widthProgress) {
    this.rootView = rootView;
    this.sizeProgress = sizeProgress;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.widthProgress = widthProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkSizePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkSizePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_size_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkSizePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sizeProgress;
      BubbleSeekBar sizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (sizeProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.widthProgress;
      BubbleSeekBar widthProgress = ViewBindings.findChildViewById(rootView, id);
      if (widthProgress == null) {
        break missingId;
      }

      return new WatermarkSizePopBinding((LinearLayout) rootView, sizeProgress, tvCancel, tvSure,
          widthProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
