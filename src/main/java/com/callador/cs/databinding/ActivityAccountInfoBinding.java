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

import com.google.android.material.appbar.MaterialToolbar;

import com.callador.cs.R;
import com.callador.cs.view.UISingleLineTextView;

/**
 * Binding for activity_account_info.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MaterialToolbar mdToolbar;

  @NonNull
  public final UISingleLineTextView slvCancel;

  @NonNull
  public final UISingleLineTextView slvName;

  @NonNull
  public final UISingleLineTextView slvPhone;

  @NonNull
  public final TextView tvLogout;

  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull MaterialToolbar mdToolbar, @NonNull UISingleLineTextView slvCancel,
      @NonNull UISingleLineTextView slvName, @NonNull UISingleLineTextView slvPhone,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mdToolbar = mdToolbar;
    this.slvCancel = slvCancel;
    this.slvName = slvName;
    this.slvPhone = slvPhone;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MaterialToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.slvCancel;
      UISingleLineTextView slvCancel = ViewBindings.findChildViewById(rootView, id);
      if (slvCancel == null) {
        break missingId;
      }

      id = R.id.slvName;
      UISingleLineTextView slvName = ViewBindings.findChildViewById(rootView, id);
      if (slvName == null) {
        break missingId;
      }

      id = R.id.slvPhone;
      UISingleLineTextView slvPhone = ViewBindings.findChildViewById(rootView, id);
      if (slvPhone == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new ActivityAccountInfoBinding((LinearLayout) rootView, ivAvatar, mdToolbar, slvCancel,
          slvName, slvPhone, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
