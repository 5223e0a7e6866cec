package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.utils.ClearEditText;

/**
 * Binding for watermark_edit_item_pop.
 */
public final class WatermarkEditItemPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustomDelete;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final ClearEditText etLabel;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final LinearLayout llCustomDelete;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvSelectProject;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private WatermarkEditItemPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCustomDelete, @NonNull ConstraintLayout clHistory,
      @NonNull ClearEditText etContent, @NonNull ClearEditText etLabel,
      @NonNull ImageView ivDeleteAll, @NonNull LinearLayout llCustomDelete,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvCancel, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvSelectProject, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCustomDelete = btnCustomDelete;
    this.clHistory = clHistory;
    this.etContent = etContent;
    this.etLabel = etLabel;
    this.ivDeleteAll = ivDeleteAll;
    this.llCustomDelete = llCustomDelete;
    this.rvHistory = rvHistory;
    this.tvCancel = tvCancel;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSelectProject = tvSelectProject;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkEditItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkEditItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_edit_item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkEditItemPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCustomDelete;
      TextView btnCustomDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomDelete == null) {
        break missingId;
      }

      id = R.id.clHistory;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.etContent;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etLabel;
      ClearEditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.ivDeleteAll;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.llCustomDelete;
      LinearLayout llCustomDelete = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDelete == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectProject;
      TextView tvSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProject == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WatermarkEditItemPopBinding((LinearLayout) rootView, btnCustomDelete, clHistory,
          etContent, etLabel, ivDeleteAll, llCustomDelete, rvHistory, tvCancel, tvHistoryTitle,
          tvSelectProject, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
