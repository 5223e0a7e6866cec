package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callador.cs.R;

/**
 * Binding for activity_preview_selected_images.
 */
public final class ActivityPreviewSelectedImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView compBottom;

  @NonNull
  public final ComposeView compTopBar;

  @NonNull
  public final ViewPager2 vp;

  private ActivityPreviewSelectedImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView compBottom, @NonNull ComposeView compTopBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.compBottom = compBottom;
    this.compTopBar = compTopBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSelectedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSelectedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_selected_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSelectedImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compBottom;
      ComposeView compBottom = ViewBindings.findChildViewById(rootView, id);
      if (compBottom == null) {
        break missingId;
      }

      id = R.id.compTopBar;
      ComposeView compTopBar = ViewBindings.findChildViewById(rootView, id);
      if (compTopBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityPreviewSelectedImagesBinding((LinearLayout) rootView, compBottom,
          compTopBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
