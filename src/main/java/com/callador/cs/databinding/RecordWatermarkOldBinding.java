/*
 * Holds references to the views of the record_watermark_old layout, bound against a container
 * supplied by the caller. inflate adds the layout's content directly into parent and then binds
 * parent itself, so getRoot returns that container. bind checks thirteen ids in a fixed order and
 * builds an instance only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.AlignTextView;

/**
 * 绑定 {@link R.layout#record_watermark_old} 布局的 ViewBinding 类。
 */
public final class RecordWatermarkOldBinding implements ViewBinding {
  /**
   * This is the container passed to bind, kept as plain View with no cast, so it can be any view
   * type.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final ConstraintLayout clTopContent;
  @NonNull
  public final FrameLayout flLogo;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final LinearLayout llBottom;
  /**
   * Here ll_title is a ConstraintLayout, while the RecordWatermarkBinding field with the same id
   * is a LinearLayout. Code that handles both layouts cannot treat llTitle as one shared type.
   */
  @NonNull
  public final ConstraintLayout llTitle;
  @NonNull
  public final View logoBg;
  @NonNull
  public final RecyclerView rvDept;
  @NonNull
  public final RecyclerView rvItems;
  @NonNull
  public final TextView tvCreateTime;
  @NonNull
  public final AlignTextView tvItemName;
  @NonNull
  public final TextView tvItemValue;
  @NonNull
  public final TextView tvMaohao;
  @NonNull
  public final View vLogoBottom;
  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private RecordWatermarkOldBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTopContent, @NonNull FrameLayout flLogo,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout llTitle, @NonNull View logoBg, @NonNull RecyclerView rvDept,
      @NonNull RecyclerView rvItems, @NonNull TextView tvCreateTime,
      @NonNull AlignTextView tvItemName, @NonNull TextView tvItemValue,
      @NonNull TextView tvMaohao, @NonNull View vLogoBottom) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.flLogo = flLogo;
    this.ivLogo = ivLogo;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.logoBg = logoBg;
    this.rvDept = rvDept;
    this.rvItems = rvItems;
    this.tvCreateTime = tvCreateTime;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
    this.tvMaohao = tvMaohao;
    this.vLogoBottom = vLogoBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 给定 inflate 的 LayoutInflater，返回该元素的 {@link RecordWatermarkOldBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front despite the annotation, failing with the message "parent"
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no separate root view exists for
    // this layout.
    inflater.inflate(R.layout.record_watermark_old, parent);
    // The search runs over every child of parent, including views it held before this call. If one
    // of those shares an id with this layout, the match depends on ViewBindings.findChildViewById.
    return bind(parent);
  }

  /**
   * 给定 root View, 返回该元素的 {@link RecordWatermarkOldBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkOldBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the code after the labeled block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.clTopContent;
      // A null from any lookup breaks out of the block at once, so later ids are never checked and
      // only one missing view is reported.
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.logoBg;
      // logoBg and vLogoBottom are plain Views, so any view type with these ids satisfies the
      // check.
      View logoBg = ViewBindings.findChildViewById(rootView, id);
      if (logoBg == null) {
        break missingId;
      }

      id = R.id.rv_dept;
      RecyclerView rvDept = ViewBindings.findChildViewById(rootView, id);
      if (rvDept == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      // tv_item_name must be an AlignTextView; a view of another type with this id would fail the
      // typed assignment.
      AlignTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = ViewBindings.findChildViewById(rootView, id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.vLogoBottom;
      View vLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLogoBottom == null) {
        break missingId;
      }

      // rootView goes in uncast, so binding succeeds whatever the container type, as long as all
      // thirteen children were found.
      return new RecordWatermarkOldBinding(rootView, clTopContent, flLogo, ivLogo, llBottom,
          llTitle, logoBg, rvDept, rvItems, tvCreateTime, tvItemName, tvItemValue, tvMaohao,
          vLogoBottom);
    }
    // For example, if tv_create_time is absent, the message ends in id/tv_create_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
