/*
 * Holds references to the views of the record_watermark layout, bound against a container supplied
 * by the caller rather than a root of its own. inflate adds the layout's content straight into the
 * given parent and then binds that parent, so getRoot returns the caller's container. bind checks
 * twelve ids in a fixed order and creates an instance only when every check passes. The first id
 * it cannot find is thrown as a NullPointerException that names it.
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
 * 绑定 {@link R.layout#record_watermark} 布局的 ViewBinding 类。
 */
public final class RecordWatermarkBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to bind, not a view from this
   * layout; no cast is made, so any view type is accepted.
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
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final RecyclerView rvDept;
  @NonNull
  public final RecyclerView rvItems;
  @NonNull
  public final AlignTextView tvItemName;
  @NonNull
  public final TextView tvItemValue;
  @NonNull
  public final TextView tvMaohao;
  @NonNull
  public final TextView tvProjectName;
  @NonNull
  public final View vDot;
  /**
   * Called only from bind, once every one of the twelve lookups has returned a view.
   */
  private RecordWatermarkBinding(@NonNull View rootView, @NonNull ConstraintLayout clTopContent,
      @NonNull FrameLayout flLogo, @NonNull ImageView ivLogo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvDept, @NonNull RecyclerView rvItems,
      @NonNull AlignTextView tvItemName, @NonNull TextView tvItemValue, @NonNull TextView tvMaohao,
      @NonNull TextView tvProjectName, @NonNull View vDot) {
    this.rootView = rootView;
    this.clTopContent = clTopContent;
    this.flLogo = flLogo;
    this.ivLogo = ivLogo;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.rvDept = rvDept;
    this.rvItems = rvItems;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
    this.tvMaohao = tvMaohao;
    this.tvProjectName = tvProjectName;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 给定 inflate 的 LayoutInflater，返回该元素的 {@link RecordWatermarkBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly despite its @NonNull annotation, so a null argument fails here
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so parent serves as both
    // container and root; this class offers no overload without a parent.
    inflater.inflate(R.layout.record_watermark, parent);
    // Binding parent, not a separate inflated root, means the lookups search every child of
    // parent, including any it held before this call.
    return bind(parent);
  }

  /**
   * 给定 root View, 返回该元素的 {@link RecordWatermarkBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a break leaves the block the failing id is known.
    int id;
    missingId: {
      id = R.id.clTopContent;
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, such as fl_logo and iv_logo beside clTopContent. Fields
      // always use the camelCase form, so searching the layout for a field name may not find its
      // id.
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
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.tv_item_name;
      // tv_item_name must be an AlignTextView in the layout; a plain TextView with this id would
      // fail the typed assignment.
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

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // rootView is passed uncast, which is why this binding accepts any container as long as all
      // twelve children are found under it.
      return new RecordWatermarkBinding(rootView, clTopContent, flLogo, ivLogo, llBottom, llTitle,
          rvDept, rvItems, tvItemName, tvItemValue, tvMaohao, tvProjectName, vDot);
    }
    // For example, if vDot is the only missing view, every earlier lookup succeeds and the message
    // ends in id/vDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
