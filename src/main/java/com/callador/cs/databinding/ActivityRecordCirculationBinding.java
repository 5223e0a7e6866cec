/*
 * Gives typed access to the views of the activity_record_circulation layout, so callers do not
 * look views up themselves. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each required child by ID and hands them all to the private constructor, which is the
 * only way an instance is built. A binding therefore exists only when every listed child was found
 * and the root is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UIChenShouCirculationKeyBoardView;
import com.callador.cs.view.UiNoNetWorkView;
import com.callador.cs.view.UiTopLoadingView;
import com.callador.cs.view.roundimage.PileLayout;

public final class ActivityRecordCirculationBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same object as clRoot, because bind
   * passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  /**
   * Not looked up by ID like the other fields. bind fills it with the root view itself, cast to
   * ConstraintLayout, so clRoot and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PileLayout headPie;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final UIChenShouCirculationKeyBoardView keyBoardView;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final View midLine;

  @NonNull
  public final UiNoNetWorkView noNetworkView;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView tvProjectInfo;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  /**
   * Several parameters share a type: two RecyclerViews, five TextViews and three
   * ConstraintLayouts. Swapped arguments in bind's call would still compile but would wire the
   * wrong views, so the call must follow this order.
   */
  private ActivityRecordCirculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull ConstraintLayout clRoot,
      @NonNull PileLayout headPie, @NonNull ImageView ivBack,
      @NonNull UIChenShouCirculationKeyBoardView keyBoardView,
      @NonNull UiTopLoadingView loadingView, @NonNull View midLine,
      @NonNull UiNoNetWorkView noNetworkView, @NonNull ConstraintLayout toolBar,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView tvProjectInfo,
      @NonNull TextView tvReadCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.clRoot = clRoot;
    this.headPie = headPie;
    this.ivBack = ivBack;
    this.keyBoardView = keyBoardView;
    this.loadingView = loadingView;
    this.midLine = midLine;
    this.noNetworkView = noNetworkView;
    this.toolBar = toolBar;
    this.topRecyclerView = topRecyclerView;
    this.tvProjectInfo = tvProjectInfo;
    this.tvReadCount = tvReadCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflater builds no parent-specific layout params for the root, and
   * the view is left unattached.
   */
  @NonNull
  public static ActivityRecordCirculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordCirculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attachToRoot to false lets the inflater create layout params
    // that suit the parent, without adding the view yet. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_record_circulation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the view is already attached when bind throws for a missing
    // child.
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a child that has the right ID but a different class throws
   * ClassCastException at its assignment. It does not get the missing-view message. The search
   * covers the root's children, not the root itself.
   */
  @NonNull
  public static ActivityRecordCirculationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, after only bottomRecyclerView has been checked. A root of another
      // class fails with ClassCastException before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Checks run in this fixed order. If both headPie and tv_weather are absent, the error names
      // headPie, because it is tried first.
      id = R.id.headPie;
      PileLayout headPie = ViewBindings.findChildViewById(rootView, id);
      if (headPie == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      UIChenShouCirculationKeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiTopLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.midLine;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.noNetworkView;
      UiNoNetWorkView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvProjectInfo;
      TextView tvProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      return new ActivityRecordCirculationBinding((ConstraintLayout) rootView, bottomRecyclerView,
          clRoot, headPie, ivBack, keyBoardView, loadingView, midLine, noNetworkView, toolBar,
          topRecyclerView, tvProjectInfo, tvReadCount, tvTime, tvTitle, tvWeather);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Any missing child ends bind with this runtime
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
