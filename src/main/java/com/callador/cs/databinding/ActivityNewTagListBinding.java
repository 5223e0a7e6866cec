/*
 * Keeps typed references to the views of the activity_new_tag_list layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout without attaching it, attach it by
 * hand if asked, and pass the root to bind. bind looks up twenty-four child views by ID in a fixed
 * order and builds the binding only when all of them are present. If a view is missing it throws a
 * NullPointerException that names the first absent ID, so the order of the lookups decides which
 * ID the message names. After construction every field is final and non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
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

public final class ActivityNewTagListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomFrame;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * The field name follows the resource ID commpanyTags letter for letter, so renaming one means
   * renaming the other and the lookup in bind.
   */
  @NonNull
  public final LinearLayout commpanyTags;

  /**
   * A TagFlowLayout, unlike companyTagLayout below, which is a RecyclerView; both must exist in
   * the layout with these exact types.
   */
  @NonNull
  public final TagFlowLayout companyTagFlow;

  @NonNull
  public final RecyclerView companyTagLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final UiNoNetworkTipView noNetTipView;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Typed TagFlowLayout, while companyTagLayout and projectTagLayout are RecyclerViews, so the
   * three similarly named fields cannot be handled through one common type beyond View.
   */
  @NonNull
  public final TagFlowLayout personTagLayout;

  @NonNull
  public final ConstraintLayout personTags;

  @NonNull
  public final TagFlowLayout projectTagFlow;

  @NonNull
  public final RecyclerView projectTagLayout;

  @NonNull
  public final ConstraintLayout projectTags;

  @NonNull
  public final UiTopTagIndicator rgTop;

  /**
   * Unlike the other bindings, here the view with ID tvClose is typed TextView, matching this
   * layout's own element.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPersonTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final UiTagUpdateView uiTagUpdateView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityNewTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomFrame, @NonNull ConstraintLayout clToolbar,
      @NonNull LinearLayout commpanyTags, @NonNull TagFlowLayout companyTagFlow,
      @NonNull RecyclerView companyTagLayout, @NonNull ImageView ivBack, @NonNull ImageView ivSet,
      @NonNull LinearLayout llTop, @NonNull UiTopLoadingView loadingView,
      @NonNull UiNoNetworkTipView noNetTipView, @NonNull NestedScrollView nsv,
      @NonNull TagFlowLayout personTagLayout, @NonNull ConstraintLayout personTags,
      @NonNull TagFlowLayout projectTagFlow, @NonNull RecyclerView projectTagLayout,
      @NonNull ConstraintLayout projectTags, @NonNull UiTopTagIndicator rgTop,
      @NonNull TextView tvClose, @NonNull TextView tvPersonTag, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull UiTagUpdateView uiTagUpdateView, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.clToolbar = clToolbar;
    this.commpanyTags = commpanyTags;
    this.companyTagFlow = companyTagFlow;
    this.companyTagLayout = companyTagLayout;
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.noNetTipView = noNetTipView;
    this.nsv = nsv;
    this.personTagLayout = personTagLayout;
    this.personTags = personTags;
    this.projectTagFlow = projectTagFlow;
    this.projectTagLayout = projectTagLayout;
    this.projectTags = projectTags;
    this.rgTop = rgTop;
    this.tvClose = tvClose;
    this.tvPersonTag = tvPersonTag;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.uiTagUpdateView = uiTagUpdateView;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so that the inflater returns the layout root itself; with
    // attachment it would return parent, and bind would then look up views from the wrong root.
    View root = inflater.inflate(R.layout.activity_new_tag_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTagListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor; id keeps the ID
    // that failed, for the error message below.
    missingId: {
      // Lookups run in this fixed order, so if both nsv and rgTop are absent the error names nsv,
      // because nsv is checked first.
      id = R.id.bottomFrame;
      LinearLayoutCompat bottomFrame = ViewBindings.findChildViewById(rootView, id);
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

      // Field names drop the underscores of IDs such as iv_back and iv_set, so searching the code
      // for the ID will not find the field.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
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

      id = R.id.personTagLayout;
      TagFlowLayout personTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTagLayout == null) {
        break missingId;
      }

      id = R.id.personTags;
      ConstraintLayout personTags = ViewBindings.findChildViewById(rootView, id);
      if (personTags == null) {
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
      ConstraintLayout projectTags = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvPersonTag;
      TextView tvPersonTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTag == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // the child lookups have passed.
      return new ActivityNewTagListBinding((ConstraintLayout) rootView, bottomFrame, clToolbar,
          commpanyTags, companyTagFlow, companyTagLayout, ivBack, ivSet, llTop, loadingView,
          noNetTipView, nsv, personTagLayout, personTags, projectTagFlow, projectTagLayout,
          projectTags, rgTop, tvClose, tvPersonTag, tvTitle, tvTitle2, tvTitle3, uiTagUpdateView,
          vBottomLine);
    }
    // Turns the numeric ID into its full resource name, such as one ending in ":id/vBottomLine",
    // so the failure says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
