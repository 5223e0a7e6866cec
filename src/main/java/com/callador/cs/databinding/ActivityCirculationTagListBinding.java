/*
 * Gives typed access to the nineteen named views of the activity_circulation_tag_list layout plus
 * its ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves every child by ID in field order and hands them to the private constructor, and it
 * throws instead of returning when any one is absent, so every field of an instance is non-null.
 * The fields include matching company and project groups, each made of a LinearLayout, a
 * TagFlowLayout and a RecyclerView. getRoot returns the same root that bind received.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.TagFlowLayout;
import com.callador.cs.view.UiNoNetworkTipView;
import com.callador.cs.view.UiTagUpdateView;
import com.callador.cs.view.UiTopLoadingView;
import com.callador.cs.view.UiTopTagIndicator;

public final class ActivityCirculationTagListBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ConstraintLayout, so a layout whose top element
   * is of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomFrame;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final LinearLayout commpanyTags;

  @NonNull
  public final TagFlowLayout companyTagFlow;

  @NonNull
  public final RecyclerView companyTagLayout;

  /**
   * The field is camelCase, but bind finds it under R.id.iv_back, so the field name and the
   * resource ID differ in form.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final UiNoNetworkTipView noNetTipView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TagFlowLayout projectTagFlow;

  @NonNull
  public final RecyclerView projectTagLayout;

  @NonNull
  public final LinearLayout projectTags;

  @NonNull
  public final UiTopTagIndicator rgTop;

  @NonNull
  public final TextView tvClose;

  /**
   * tvTitle is found under R.id.tv_title, while tvTitle2 uses R.id.tvTitle2, so the two IDs follow
   * different naming styles.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final UiTagUpdateView uiTagUpdateView;

  /**
   * Typed as plain View, so bind accepts any view type under vBottomLine and the cast on
   * assignment cannot fail.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this, once all nineteen lookups have succeeded.
   */
  private ActivityCirculationTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomFrame, @NonNull ConstraintLayout clToolbar,
      @NonNull LinearLayout commpanyTags, @NonNull TagFlowLayout companyTagFlow,
      @NonNull RecyclerView companyTagLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTop, @NonNull UiTopLoadingView loadingView,
      @NonNull UiNoNetworkTipView noNetTipView, @NonNull NestedScrollView nsv,
      @NonNull TagFlowLayout projectTagFlow, @NonNull RecyclerView projectTagLayout,
      @NonNull LinearLayout projectTags, @NonNull UiTopTagIndicator rgTop,
      @NonNull TextView tvClose, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull UiTagUpdateView uiTagUpdateView, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.clToolbar = clToolbar;
    this.commpanyTags = commpanyTags;
    this.companyTagFlow = companyTagFlow;
    this.companyTagLayout = companyTagLayout;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.noNetTipView = noNetTipView;
    this.nsv = nsv;
    this.projectTagFlow = projectTagFlow;
    this.projectTagLayout = projectTagLayout;
    this.projectTags = projectTags;
    this.rgTop = rgTop;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.uiTagUpdateView = uiTagUpdateView;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCirculationTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirculationTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params. If attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_circulation_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so after a break out of the labelled block it names the first
   * view that was not found. No later IDs are checked once one is missing.
   */
  @NonNull
  public static ActivityCirculationTagListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomFrame;
      // findChildViewById is generic, so the cast to each local's type happens on assignment. A
      // view of the wrong type under this ID throws ClassCastException here rather than producing
      // null.
      LinearLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.commpanyTags;
      LinearLayout commpanyTags = ViewBindings.findChildViewById(rootView, id);
      if (commpanyTags == null) {
        break missingId;
      }

      id = R.id.companyTagFlow;
      TagFlowLayout companyTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (companyTagFlow == null) {
        break missingId;
      }

      id = R.id.companyTagLayout;
      RecyclerView companyTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTagLayout == null) {
        break missingId;
      }

      // Unlike most IDs in this method, this one and R.id.tv_title below use underscores, so the
      // XML must declare iv_back and tv_title for these two fields.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiTopLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noNetTipView;
      UiNoNetworkTipView noNetTipView = ViewBindings.findChildViewById(rootView, id);
      if (noNetTipView == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.projectTagFlow;
      TagFlowLayout projectTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (projectTagFlow == null) {
        break missingId;
      }

      id = R.id.projectTagLayout;
      RecyclerView projectTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectTagLayout == null) {
        break missingId;
      }

      id = R.id.projectTags;
      LinearLayout projectTags = ViewBindings.findChildViewById(rootView, id);
      if (projectTags == null) {
        break missingId;
      }

      id = R.id.rgTop;
      UiTopTagIndicator rgTop = ViewBindings.findChildViewById(rootView, id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.uiTagUpdateView;
      UiTagUpdateView uiTagUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (uiTagUpdateView == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when none of the nineteen lookups returned null. The argument order must
      // match the constructor exactly. Several neighbours share a type (four LinearLayouts, two
      // TagFlowLayouts, two RecyclerViews, three TextViews), so a swap would still compile and
      // silently bind the wrong view to a field.
      return new ActivityCirculationTagListBinding((ConstraintLayout) rootView, bottomFrame,
          clToolbar, commpanyTags, companyTagFlow, companyTagLayout, ivBack, llTop, loadingView,
          noNetTipView, nsv, projectTagFlow, projectTagLayout, projectTags, rgTop, tvClose, tvTitle,
          tvTitle2, uiTagUpdateView, vBottomLine);
    }
    // The message carries the readable resource name, so a missing nsv gives a message ending in
    // id/nsv; the local String reuses the label's name, which Java permits because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
