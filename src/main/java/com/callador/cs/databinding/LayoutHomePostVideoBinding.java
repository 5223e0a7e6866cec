/*
 * Binds a video-post layout that is inflated straight into a caller-supplied parent, so that
 * parent becomes the binding root. inflate adds the layout's views under parent, then bind
 * resolves seven required children by ID and stores them in final fields. The first ID that cannot
 * be found stops binding with a NullPointerException naming it.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

public final class LayoutHomePostVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final View previewCoverImg;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  private LayoutHomePostVideoBinding(@NonNull View rootView, @NonNull TextView durationTv,
      @NonNull ImageButton playBtn, @NonNull View previewCoverImg, @NonNull Group previewGroup,
      @NonNull ImageView previewImg, @NonNull ProgressBar progressBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.playBtn = playBtn;
    this.previewCoverImg = previewCoverImg;
    this.previewGroup = previewGroup;
    this.previewImg = previewImg;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the inflate call below attaches into it and bind then
    // treats it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the new views to parent; its
    // return value is ignored and parent itself is bound.
    inflater.inflate(R.layout.layout_home_post_video, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomePostVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the missing view; checks run in field order, so if both playBtn and videoView are absent the
    // message cites playBtn.
    missingId: {
      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.previewCoverImg;
      // Looked up as plain View, so any view class under this ID is accepted.
      View previewCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (previewCoverImg == null) {
        break missingId;
      }

      id = R.id.previewGroup;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.previewImg;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutHomePostVideoBinding((View) rootView, durationTv, playBtn, previewCoverImg,
          previewGroup, previewImg, progressBar, videoView);
    }
    // getResourceName yields a name of the form package:id/entry, e.g. ending in id/previewImg
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
