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

import com.google.android.material.appbar.MaterialToolbar;

import com.callador.cs.R;

/**
 * Binding for activity_about_us.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llPrivacyProtocol;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final MaterialToolbar mdToolbar;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMemo,
      @NonNull LinearLayout llPrivacyProtocol, @NonNull LinearLayout llUserProtocol,
      @NonNull MaterialToolbar mdToolbar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llMemo = llMemo;
    this.llPrivacyProtocol = llPrivacyProtocol;
    this.llUserProtocol = llUserProtocol;
    this.mdToolbar = mdToolbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMemo;
      LinearLayout llMemo = ViewBindings.findChildViewById(rootView, id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.llPrivacyProtocol;
      LinearLayout llPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.llUserProtocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MaterialToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, llMemo, llPrivacyProtocol,
          llUserProtocol, mdToolbar, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
