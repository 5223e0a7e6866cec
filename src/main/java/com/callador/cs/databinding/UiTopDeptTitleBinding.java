/*
 * Binds the ui_top_dept_title layout to typed fields: a header whose root ConstraintLayout doubles
 * as clDeptInfo and holds a statistics image, a notice image, a notice count text and a project
 * name text. inflate builds the tree and calls bind. bind checks the four children in order and
 * throws, naming the first one absent. Some resource ids use underscores, such as data_statistics
 * and iv_notice, while their fields use camel case, and bind is where that mapping lives.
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

public final class UiTopDeptTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 部门信息
   */
  @NonNull
  public final ConstraintLayout clDeptInfo;

  @NonNull
  public final ImageView dataStatistics;

  @NonNull
  public final ImageView ivNotice;

  /**
   * 通知数量
   */
  @NonNull
  public final TextView tvNoticeNum;

  /**
   * 项目名
   */
  @NonNull
  public final TextView tvProjectName;

  private UiTopDeptTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeptInfo, @NonNull ImageView dataStatistics,
      @NonNull ImageView ivNotice, @NonNull TextView tvNoticeNum, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.clDeptInfo = clDeptInfo;
    this.dataStatistics = dataStatistics;
    this.ivNotice = ivNotice;
    this.tvNoticeNum = tvNoticeNum;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTopDeptTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTopDeptTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_top_dept_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTopDeptTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // clDeptInfo is the root itself, with no lookup and no id set, so it can never be the view
      // reported as missing; a root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout clDeptInfo = (ConstraintLayout) rootView;

      id = R.id.data_statistics;
      ImageView dataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (dataStatistics == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeNum;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // rootView and clDeptInfo are passed as the same object, so getRoot and clDeptInfo refer to
      // one view.
      return new UiTopDeptTitleBinding((ConstraintLayout) rootView, clDeptInfo, dataStatistics,
          ivNotice, tvNoticeNum, tvProjectName);
    }
    // clDeptInfo sets no id, so id here is always one of the four child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
