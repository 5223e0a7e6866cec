/*
 * Binds the view_guide_simple_login layout to a create container, three create images for camera,
 * text and voice, and a bottom view. inflate builds the tree and passes its root to bind. bind
 * resolves the five children in a fixed order and then either wraps them with the ConstraintLayout
 * root or throws, naming the first id that was missing.
 */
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

import com.callador.cs.R;

public final class ViewGuideSimpleLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clCreate is a looked-up child and not the root, so the layout must contain a ConstraintLayout
   * with id cl_create beneath the root.
   */
  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final ImageView ivCreateCamera;

  @NonNull
  public final ImageView ivCreateTxt;

  @NonNull
  public final ImageView ivCreateVoice;

  @NonNull
  public final View vBottom;

  private ViewGuideSimpleLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreate, @NonNull ImageView ivCreateCamera,
      @NonNull ImageView ivCreateTxt, @NonNull ImageView ivCreateVoice, @NonNull View vBottom) {
    this.rootView = rootView;
    this.clCreate = clCreate;
    this.ivCreateCamera = ivCreateCamera;
    this.ivCreateTxt = ivCreateTxt;
    this.ivCreateVoice = ivCreateVoice;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideSimpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSimpleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_simple_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind, so a layout edit that drops or renames one of these ids
    // shows up here as an exception at inflation time.
    return bind(root);
  }

  @NonNull
  public static ViewGuideSimpleLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These resource ids use underscores, such as cl_create, while vBottom uses camel case;
      // renaming either in the layout means changing the matching R.id reference.
      id = R.id.cl_create;
      ConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = R.id.iv_create_camera;
      ImageView ivCreateCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCamera == null) {
        break missingId;
      }

      id = R.id.iv_create_txt;
      ImageView ivCreateTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTxt == null) {
        break missingId;
      }

      id = R.id.iv_create_voice;
      ImageView ivCreateVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateVoice == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a wrong root type is reported only
      // once the child checks have all passed.
      return new ViewGuideSimpleLoginBinding((ConstraintLayout) rootView, clCreate, ivCreateCamera,
          ivCreateTxt, ivCreateVoice, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
