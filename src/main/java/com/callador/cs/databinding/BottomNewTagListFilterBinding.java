/*
 * Holds typed references to the views of the bottom_new_tag_list_filter layout, each looked up
 * once. Callers get an instance from either inflate method, which inflates the layout and hands
 * its root to bind, or by calling bind directly on a root that is already inflated. bind looks up
 * twenty-six child views by id in a fixed order and passes them with the root to the private
 * constructor only when every one is present. The first id that is not found stops the search and
 * throws a NullPointerException naming it. After construction the instance only keeps these
 * references and holds no other state.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's child fields; every field is final and set once.
 */
public final class BottomNewTagListFilterBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top-level element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null by construction, because bind creates an instance only after
   * every lookup has succeeded, so callers need no null checks.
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

  @NonNull
  public final RelativeLayout llStoreyView;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout nsv1;

  @NonNull
  public final FilterTagFlowLayout personTagLayout;

  @NonNull
  public final LinearLayout personTags;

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
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private BottomNewTagListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bottomFrame, @NonNull UiTopTagWbsIndicator clTabs,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout commpanyTags,
      @NonNull FilterTagFlowLayout companyTagFlow, @NonNull RecyclerView companyTagLayout,
      @NonNull RecyclerView leftRecyclerView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llEmptyStorey, @NonNull LinearLayout llStoreyList,
      @NonNull RelativeLayout llStoreyView, @NonNull UiTopLoadingView loadingView,
      @NonNull NestedScrollView nsv, @NonNull LinearLayout nsv1,
      @NonNull FilterTagFlowLayout personTagLayout, @NonNull LinearLayout personTags,
      @NonNull FilterTagFlowLayout projectTagFlow, @NonNull RecyclerView projectTagLayout,
      @NonNull ConstraintLayout projectTags, @NonNull UiTopTagIndicator rgTop,
      @NonNull RecyclerView rightRecyclerView, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrentProjectName,
      @NonNull TextView tvPersonTitle, @NonNull TextView tvTitle2) {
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
    this.loadingView = loadingView;
    this.nsv = nsv;
    this.nsv1 = nsv1;
    this.personTagLayout = personTagLayout;
    this.personTags = personTags;
    this.projectTagFlow = projectTagFlow;
    this.projectTagLayout = projectTagLayout;
    this.projectTags = projectTags;
    this.rgTop = rgTop;
    this.rightRecyclerView = rightRecyclerView;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCurrentProjectName = tvCurrentProjectName;
    this.tvPersonTitle = tvPersonTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, not the parent it may have been
   * attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container and
   * the view stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static BottomNewTagListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it; with
   * false, parent may be null and only helps the inflater build the root's layout params.
   */
  @NonNull
  public static BottomNewTagListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent,
    // which is the view bind must search; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_new_tag_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from this layout; it must be a LinearLayout that
   * contains every id looked up below, or no binding is returned.
   */
  @NonNull
  public static BottomNewTagListFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id before it searches, so later lookups are skipped once one fails.
    // Example: if bottomFrame, clTabs and clTop are found but commpanyTags is not, id is
    // R.id.commpanyTags when control reaches the message below.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing only the first
      // in this order is reported.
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

      id = R.id.nsv1;
      LinearLayout nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.personTagLayout;
      FilterTagFlowLayout personTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (personTagLayout == null) {
        break missingId;
      }

      id = R.id.personTags;
      LinearLayout personTags = ViewBindings.findChildViewById(rootView, id);
      if (personTags == null) {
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

      id = R.id.tvPersonTitle;
      TextView tvPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new BottomNewTagListFilterBinding((LinearLayout) rootView, bottomFrame, clTabs, clTop,
          commpanyTags, companyTagFlow, companyTagLayout, leftRecyclerView, llEmpty, llEmptyStorey,
          llStoreyList, llStoreyView, loadingView, nsv, nsv1, personTagLayout, personTags,
          projectTagFlow, projectTagLayout, projectTags, rgTop, rightRecyclerView, tvClear,
          tvConfirm, tvCurrentProjectName, tvPersonTitle, tvTitle2);
    }
    // Runs only after a break, because a full pass returns from inside the block; getResourceName
    // turns the numeric id into its package:type/entry form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
