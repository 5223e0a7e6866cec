/*
 * Binds the ui_top_tag_wbs_indicator layout: a tab bar holding storey and tag tabs, each paired
 * with a smaller text view and an indicator view, plus a guideline, glMid. inflate inflates the
 * layout and hands its root to bind. bind uses the root itself as clTabs, then checks glMid, the
 * two indicators and the four tab texts in order. The first missing child aborts binding with an
 * exception that names its id.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

public final class UiTopTagWbsIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(); bind assigns it from the root instead of finding it as a child.
   */
  @NonNull
  public final ConstraintLayout clTabs;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by id like any other child and
   * must exist in the layout.
   */
  @NonNull
  public final Guideline glMid;

  @NonNull
  public final View indicatorStorey;

  @NonNull
  public final View indicatorTag;

  @NonNull
  public final TextView tabStorey;

  @NonNull
  public final TextView tabStoreyLittle;

  @NonNull
  public final TextView tabTag;

  @NonNull
  public final TextView tabTagLittle;

  private UiTopTagWbsIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabs, @NonNull Guideline glMid, @NonNull View indicatorStorey,
      @NonNull View indicatorTag, @NonNull TextView tabStorey, @NonNull TextView tabStoreyLittle,
      @NonNull TextView tabTag, @NonNull TextView tabTagLittle) {
    this.rootView = rootView;
    this.clTabs = clTabs;
    this.glMid = glMid;
    this.indicatorStorey = indicatorStorey;
    this.indicatorTag = indicatorTag;
    this.tabStorey = tabStorey;
    this.tabStoreyLittle = tabStoreyLittle;
    this.tabTag = tabTag;
    this.tabTagLittle = tabTagLittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTopTagWbsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTopTagWbsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_top_tag_wbs_indicator, parent, false);
    // Passing true with a null parent throws NullPointerException here, since attaching happens
    // only through parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTopTagWbsIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // and not with the missing-view exception.
      ConstraintLayout clTabs = (ConstraintLayout) rootView;

      id = R.id.glMid;
      Guideline glMid = ViewBindings.findChildViewById(rootView, id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.indicatorStorey;
      View indicatorStorey = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStorey == null) {
        break missingId;
      }

      id = R.id.indicatorTag;
      View indicatorTag = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTag == null) {
        break missingId;
      }

      id = R.id.tabStorey;
      TextView tabStorey = ViewBindings.findChildViewById(rootView, id);
      if (tabStorey == null) {
        break missingId;
      }

      id = R.id.tabStoreyLittle;
      TextView tabStoreyLittle = ViewBindings.findChildViewById(rootView, id);
      if (tabStoreyLittle == null) {
        break missingId;
      }

      id = R.id.tabTag;
      TextView tabTag = ViewBindings.findChildViewById(rootView, id);
      if (tabTag == null) {
        break missingId;
      }

      id = R.id.tabTagLittle;
      TextView tabTagLittle = ViewBindings.findChildViewById(rootView, id);
      if (tabTagLittle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same instance as clTabs.
      return new UiTopTagWbsIndicatorBinding((ConstraintLayout) rootView, clTabs, glMid,
          indicatorStorey, indicatorTag, tabStorey, tabStoreyLittle, tabTag, tabTagLittle);
    }
    // id holds the lookup that failed, for instance R.id.tabTag when that view is absent, because
    // nothing after a failed check runs to overwrite it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
