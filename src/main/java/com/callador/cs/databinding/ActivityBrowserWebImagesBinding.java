package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callador.cs.R;

/**
 * Binding for activity_browser_web_images.
 */
public final class ActivityBrowserWebImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseMdToolbarBinding baseMdBar;

  @NonNull
  public final ViewPager2 vpImages;

  private ActivityBrowserWebImagesBinding(@NonNull LinearLayout rootView,
      @NonNull BaseMdToolbarBinding baseMdBar, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.baseMdBar = baseMdBar;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserWebImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserWebImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser_web_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserWebImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_md_bar;
      View baseMdBar = ViewBindings.findChildViewById(rootView, id);
      if (baseMdBar == null) {
        break missingId;
      }
      BaseMdToolbarBinding binding_baseMdBar = BaseMdToolbarBinding.bind(baseMdBar);

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      return new ActivityBrowserWebImagesBinding((LinearLayout) rootView, binding_baseMdBar,
          vpImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
