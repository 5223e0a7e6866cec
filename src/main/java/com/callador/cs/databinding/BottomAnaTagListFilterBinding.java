/*
 * Gives typed access to the views of the bottom_ana_tag_list_filter layout, whose root is a
 * LinearLayout. inflate creates the view tree and calls bind. bind checks 23 children by ID, in
 * the same alphabetical order as the fields, and builds the binding through a private constructor.
 * The first child that cannot be found stops binding with an exception that names its ID.
 * Instances therefore exist only when all 23 children are present and have the declared classes.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.callador.cs.view.FilterTagFlowLayout;
import com.callador.cs.view.UiTopLoadingView;
import com.callador.cs.view.UiTopTagIndicator;
import com.callador.cs.view.UiTopTagWbsIndicator;

public final class BottomAnaTagListFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as a LinearLayout. bind casts the root to that class after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayoutCompat. bind assigns the found view to this type, so the layout must
   * use that class or a subclass for this ID.
   */
  @NonNull
  public final LinearLayoutCompat bottomFrame;

  @NonNull
  public final UiTopTagWbsIndicator clTabs;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout commpanyTags;

  @NonNull
  public final FilterTagFlowLayout companyTagFlow;

  @NonNull
  public final RecyclerView companyTagLayout;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyStorey;

  @NonNull
  public final LinearLayout llStoreyList;

  /**
   * Declared as RelativeLayout, not LinearLayout. A view of another class under this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout llStoreyView;

  @NonNull
  public final LinearLayout llTagAll;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FilterTagFlowLayout projectTagFlow;

  @NonNull
  public final RecyclerView projectTagLayout;

  @NonNull
  public final ConstraintLayout projectTags;

  @NonNull
  public final UiTopTagIndicator rgTop;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentProjectName;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Many parameters share a type: four RecyclerViews, five LinearLayouts, four TextViews, two
   * FilterTagFlowLayouts and two ConstraintLayouts. Swapped arguments in bind's call would compile
   * and silently wire the wrong views, so the order here and in that call must match.
   */
  private BottomAnaTagListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bottomFrame, @NonNull UiTopTagWbsIndicator clTabs,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout commpanyTags,
      @NonNull FilterTagFlowLayout companyTagFlow, @NonNull RecyclerView companyTagLayout,
      @NonNull RecyclerView leftRecyclerView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llEmptyStorey, @NonNull LinearLayout llStoreyList,
      @NonNull RelativeLayout llStoreyView, @NonNull LinearLayout llTagAll,
      @NonNull UiTopLoadingView loadingView, @NonNull NestedScrollView nsv,
      @NonNull FilterTagFlowLayout projectTagFlow, @NonNull RecyclerView projectTagLayout,
      @NonNull ConstraintLayout projectTags, @NonNull UiTopTagIndicator rgTop,
      @NonNull RecyclerView rightRecyclerView, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrentProjectName,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.clTabs = clTabs;
    this.clTop = clTop;
    this.commpanyTags = commpanyTags;
    this.companyTagFlow = companyTagFlow;
    this.companyTagLayout = companyTagLayout;
    this.leftRecyclerView = leftRecyclerView;
    this.llEmpty = llEmpty;
    this.llEmptyStorey = llEmptyStorey;
    this.llStoreyList = llStoreyList;
    this.llStoreyView = llStoreyView;
    this.llTagAll = llTagAll;
    this.loadingView = loadingView;
    this.nsv = nsv;
    this.projectTagFlow = projectTagFlow;
    this.projectTagLayout = projectTagLayout;
    this.projectTags = projectTags;
    this.rgTop = rgTop;
    this.rightRecyclerView = rightRecyclerView;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCurrentProjectName = tvCurrentProjectName;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without a parent, so the root gets no parent-derived layout params and
   * stays unattached.
   */
  @NonNull
  public static BottomAnaTagListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAnaTagListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false, so adding the view is left to the check below.
    View root = inflater.inflate(R.layout.bottom_ana_tag_list_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the view is already in parent.
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each assignment below casts to the declared class. A child
   * with the right ID but the wrong class throws ClassCastException instead of the missing-view
   * error. Only the root's children are searched.
   */
  @NonNull
  public static BottomAnaTagListFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If both llEmpty and tvClear are
      // absent, the message names llEmpty, which is checked earlier.
      id = R.id.bottomFrame;
      LinearLayoutCompat bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.clTabs;
      UiTopTagWbsIndicator clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.commpanyTags;
      LinearLayout commpanyTags = ViewBindings.findChildViewById(rootView, id);
      if (commpanyTags == null) {
        break missingId;
      }

      id = R.id.companyTagFlow;
      FilterTagFlowLayout companyTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (companyTagFlow == null) {
        break missingId;
      }

      id = R.id.companyTagLayout;
      RecyclerView companyTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTagLayout == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyStorey;
      LinearLayout llEmptyStorey = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStorey == null) {
        break missingId;
      }

      id = R.id.llStoreyList;
      LinearLayout llStoreyList = ViewBindings.findChildViewById(rootView, id);
      if (llStoreyList == null) {
        break missingId;
      }

      id = R.id.llStoreyView;
      RelativeLayout llStoreyView = ViewBindings.findChildViewById(rootView, id);
      if (llStoreyView == null) {
        break missingId;
      }

      id = R.id.llTagAll;
      LinearLayout llTagAll = ViewBindings.findChildViewById(rootView, id);
      if (llTagAll == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiTopLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.projectTagFlow;
      FilterTagFlowLayout projectTagFlow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrentProjectName;
      TextView tvCurrentProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProjectName == null) {
        break missingId;
      }

      // This is the last of the 23 checks. Construction is reached only after it passes.
      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another class fails with
      // ClassCastException, and only once every child has been found.
      return new BottomAnaTagListFilterBinding((LinearLayout) rootView, bottomFrame, clTabs, clTop,
          commpanyTags, companyTagFlow, companyTagLayout, leftRecyclerView, llEmpty, llEmptyStorey,
          llStoreyList, llStoreyView, llTagAll, loadingView, nsv, projectTagFlow, projectTagLayout,
          projectTags, rgTop, rightRecyclerView, tvClear, tvConfirm, tvCurrentProjectName,
          tvTitle2);
    }
    // id still holds the ID of the failed lookup. getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is returned. The exception propagates to whichever inflate or
    // bind call started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
