/*
 * Holds the three views of the record_watermark_item_old layout under a ConstraintLayout root. The
 * inflate overloads inflate the layout detached and pass its root to bind. bind looks up
 * tv_item_name, tv_item_value and tv_maohao in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.AlignTextView;

/**
 * 绑定 {@link R.layout#record_watermark_item_old} 布局的 ViewBinding 类。
 */
public final class RecordWatermarkItemOldBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. bind casts its argument to ConstraintLayout, so the bound
   * view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AlignTextView tvItemName;
  @NonNull
  public final TextView tvItemValue;
  @NonNull
  public final TextView tvMaohao;
  private RecordWatermarkItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlignTextView tvItemName, @NonNull TextView tvItemValue,
      @NonNull TextView tvMaohao) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
    this.tvMaohao = tvMaohao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 给定 inflate 的 LayoutInflater, 返回该元素的 {@link RecordWatermarkItemOldBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither sized by a container nor attached; the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  /**
   * 给定 inflate 的 LayoutInflater，返回该元素的 {@link RecordWatermarkItemOldBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; attaching happens in the next step
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.record_watermark_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 给定 root View, 返回该元素的 {@link RecordWatermarkItemOldBinding} 实例。
   **/
  @NonNull
  public static RecordWatermarkItemOldBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so a break out of the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_item_name;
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

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RecordWatermarkItemOldBinding((ConstraintLayout) rootView, tvItemName,
          tvItemValue, tvMaohao);
    }
    // Converts the failing id to its resource name, for example a message ending in id/tv_maohao
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
