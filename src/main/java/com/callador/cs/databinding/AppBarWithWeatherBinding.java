/*
 * Gives typed access to the views of the app_bar_with_weather layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and then call bind. bind finds six
 * children by ID, three ImageViews and three TextViews, and passes them to the private
 * constructor.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

public final class AppBarWithWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final TextView tvWeather;

  /**
   * Three ImageView and three TextView parameters have the same types, so the argument order in
   * bind's call alone decides which view each field holds.
   */
  private AppBarWithWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivTag, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadStatus, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
    this.tvUploadStatus = tvUploadStatus;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWithWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWithWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so layout params come from parent while the view is still
    // unattached. A true attachToParent adds it afterwards, and requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_with_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's children. A child with a matching ID but a different class
   * throws ClassCastException at assignment, not the missing-view exception.
   */
  @NonNull
  public static AppBarWithWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The labelled block lets any failed check jump straight to the error code below, skipping
    // construction. Finishing the block normally always returns.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all six children are found.
      return new AppBarWithWeatherBinding((ConstraintLayout) rootView, ivBack, ivMore, ivTag,
          tvTitle, tvUploadStatus, tvWeather);
    }
    // id holds the ID of the lookup that failed. getResourceName converts it to a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
