/*
 * Inflates or wraps the statistics layout and holds typed references to its views, so callers
 * reach the map, refresh layout, menu views and text cells through fields instead of repeated id
 * lookups. Both inflate overloads end in bind. bind looks up every required view by id in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Because the constructor is private and bind checks each lookup
 * before calling it, every public field of a returned instance is non-null. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.callador.cs.R;
import com.callador.cs.view.MapContainer;
import com.callador.cs.view.UiBottomLoginTipView;
import com.callador.cs.view.UiStatisticMenuView;
import com.callador.cs.view.UiTopDeptTitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiBottomLoginTipView bottomLoginView;

  @NonNull
  public final MapContainer clMap;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so these views
   * can be shown or hidden as a set; projectGroup is the second such group.
   */
  @NonNull
  public final Group companyGroup;

  /**
   * A Guideline is an invisible positioning aid that other views constrain against; it draws
   * nothing itself.
   */
  @NonNull
  public final Guideline glMid;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Group projectGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UiTopDeptTitleBarView topDeptView;

  @NonNull
  public final TextView tvTest;

  /**
   * Twelve TextViews, tvTop11 through tvTop43, each bound to the layout id of the same name; the
   * digits come from those ids unchanged.
   */
  @NonNull
  public final TextView tvTop11;

  @NonNull
  public final TextView tvTop12;

  @NonNull
  public final TextView tvTop13;

  @NonNull
  public final TextView tvTop21;

  @NonNull
  public final TextView tvTop22;

  @NonNull
  public final TextView tvTop23;

  @NonNull
  public final TextView tvTop31;

  @NonNull
  public final TextView tvTop32;

  @NonNull
  public final TextView tvTop33;

  @NonNull
  public final TextView tvTop41;

  @NonNull
  public final TextView tvTop42;

  @NonNull
  public final TextView tvTop43;

  /**
   * Eight UiStatisticMenuView fields, each found under the id of the same name; they differ only
   * by that id.
   */
  @NonNull
  public final UiStatisticMenuView usmvLbCompany;

  @NonNull
  public final UiStatisticMenuView usmvLbProject;

  @NonNull
  public final UiStatisticMenuView usmvLtCompany;

  @NonNull
  public final UiStatisticMenuView usmvLtProject;

  @NonNull
  public final UiStatisticMenuView usmvRbCompany;

  @NonNull
  public final UiStatisticMenuView usmvRbProject;

  @NonNull
  public final UiStatisticMenuView usmvRtCompany;

  @NonNull
  public final UiStatisticMenuView usmvRtProject;

  /**
   * Private, so instances come only from bind, which has already confirmed each view exists; the
   * constructor just copies each argument into the same-named field and checks nothing itself.
   */
  private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiBottomLoginTipView bottomLoginView, @NonNull MapContainer clMap,
      @NonNull Group companyGroup, @NonNull Guideline glMid, @NonNull MapView mapView,
      @NonNull Group projectGroup, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView, @NonNull UiTopDeptTitleBarView topDeptView,
      @NonNull TextView tvTest, @NonNull TextView tvTop11, @NonNull TextView tvTop12,
      @NonNull TextView tvTop13, @NonNull TextView tvTop21, @NonNull TextView tvTop22,
      @NonNull TextView tvTop23, @NonNull TextView tvTop31, @NonNull TextView tvTop32,
      @NonNull TextView tvTop33, @NonNull TextView tvTop41, @NonNull TextView tvTop42,
      @NonNull TextView tvTop43, @NonNull UiStatisticMenuView usmvLbCompany,
      @NonNull UiStatisticMenuView usmvLbProject, @NonNull UiStatisticMenuView usmvLtCompany,
      @NonNull UiStatisticMenuView usmvLtProject, @NonNull UiStatisticMenuView usmvRbCompany,
      @NonNull UiStatisticMenuView usmvRbProject, @NonNull UiStatisticMenuView usmvRtCompany,
      @NonNull UiStatisticMenuView usmvRtProject) {
    this.rootView = rootView;
    this.bottomLoginView = bottomLoginView;
    this.clMap = clMap;
    this.companyGroup = companyGroup;
    this.glMid = glMid;
    this.mapView = mapView;
    this.projectGroup = projectGroup;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topDeptView = topDeptView;
    this.tvTest = tvTest;
    this.tvTop11 = tvTop11;
    this.tvTop12 = tvTop12;
    this.tvTop13 = tvTop13;
    this.tvTop21 = tvTop21;
    this.tvTop22 = tvTop22;
    this.tvTop23 = tvTop23;
    this.tvTop31 = tvTop31;
    this.tvTop32 = tvTop32;
    this.tvTop33 = tvTop33;
    this.tvTop41 = tvTop41;
    this.tvTop42 = tvTop42;
    this.tvTop43 = tvTop43;
    this.usmvLbCompany = usmvLbCompany;
    this.usmvLbProject = usmvLbProject;
    this.usmvLtCompany = usmvLtCompany;
    this.usmvLtProject = usmvLtProject;
    this.usmvRbCompany = usmvRbCompany;
    this.usmvRbProject = usmvRbProject;
    this.usmvRtCompany = usmvRtCompany;
    this.usmvRtProject = usmvRtProject;
  }

  /**
   * Returns the ConstraintLayout that bind was given, which is the view a caller attaches or uses
   * as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the layout root's own
   * layout attributes are not applied, and the result is attached nowhere.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create LayoutParams that suit it, while attachToRoot stays
   * false; the view is added by hand only when attachToParent is true, and parent must then be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind sees the same view tree either way, so which views
      // are found does not change.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by id, in field order. The labeled block missingId
   * lets any failed lookup jump past the constructor call to the error path, and id always holds
   * the last id tried, so the message names the missing view. Example: if the layout lacks
   * tvTop12, the eleven lookups from bottomLoginView through tvTop11 succeed, id is R.id.tvTop12
   * when the block is left, and the exception text ends with that id's resource name in
   * package:id/tvTop12 form.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomLoginView;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // Its result is cast to the declared type, so a view with a matching id but a different
      // class fails with ClassCastException instead of being reported as missing.
      UiBottomLoginTipView bottomLoginView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoginView == null) {
        break missingId;
      }

      id = R.id.clMap;
      MapContainer clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.companyGroup;
      Group companyGroup = ViewBindings.findChildViewById(rootView, id);
      if (companyGroup == null) {
        break missingId;
      }

      id = R.id.glMid;
      Guideline glMid = ViewBindings.findChildViewById(rootView, id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.projectGroup;
      Group projectGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectGroup == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topDeptView;
      UiTopDeptTitleBarView topDeptView = ViewBindings.findChildViewById(rootView, id);
      if (topDeptView == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvTop11;
      TextView tvTop11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop11 == null) {
        break missingId;
      }

      id = R.id.tvTop12;
      TextView tvTop12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop12 == null) {
        break missingId;
      }

      id = R.id.tvTop13;
      TextView tvTop13 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop13 == null) {
        break missingId;
      }

      id = R.id.tvTop21;
      TextView tvTop21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop21 == null) {
        break missingId;
      }

      id = R.id.tvTop22;
      TextView tvTop22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop22 == null) {
        break missingId;
      }

      id = R.id.tvTop23;
      TextView tvTop23 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop23 == null) {
        break missingId;
      }

      id = R.id.tvTop31;
      TextView tvTop31 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop31 == null) {
        break missingId;
      }

      id = R.id.tvTop32;
      TextView tvTop32 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop32 == null) {
        break missingId;
      }

      id = R.id.tvTop33;
      TextView tvTop33 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop33 == null) {
        break missingId;
      }

      id = R.id.tvTop41;
      TextView tvTop41 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop41 == null) {
        break missingId;
      }

      id = R.id.tvTop42;
      TextView tvTop42 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop42 == null) {
        break missingId;
      }

      id = R.id.tvTop43;
      TextView tvTop43 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop43 == null) {
        break missingId;
      }

      id = R.id.usmvLbCompany;
      UiStatisticMenuView usmvLbCompany = ViewBindings.findChildViewById(rootView, id);
      if (usmvLbCompany == null) {
        break missingId;
      }

      id = R.id.usmvLbProject;
      UiStatisticMenuView usmvLbProject = ViewBindings.findChildViewById(rootView, id);
      if (usmvLbProject == null) {
        break missingId;
      }

      id = R.id.usmvLtCompany;
      UiStatisticMenuView usmvLtCompany = ViewBindings.findChildViewById(rootView, id);
      if (usmvLtCompany == null) {
        break missingId;
      }

      id = R.id.usmvLtProject;
      UiStatisticMenuView usmvLtProject = ViewBindings.findChildViewById(rootView, id);
      if (usmvLtProject == null) {
        break missingId;
      }

      id = R.id.usmvRbCompany;
      UiStatisticMenuView usmvRbCompany = ViewBindings.findChildViewById(rootView, id);
      if (usmvRbCompany == null) {
        break missingId;
      }

      id = R.id.usmvRbProject;
      UiStatisticMenuView usmvRbProject = ViewBindings.findChildViewById(rootView, id);
      if (usmvRbProject == null) {
        break missingId;
      }

      id = R.id.usmvRtCompany;
      UiStatisticMenuView usmvRtCompany = ViewBindings.findChildViewById(rootView, id);
      if (usmvRtCompany == null) {
        break missingId;
      }

      id = R.id.usmvRtProject;
      UiStatisticMenuView usmvRtProject = ViewBindings.findChildViewById(rootView, id);
      if (usmvRtProject == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; if the root itself is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, bottomLoginView, clMap,
          companyGroup, glMid, mapView, projectGroup, refreshLayout, scrollView, topDeptView,
          tvTest, tvTop11, tvTop12, tvTop13, tvTop21, tvTop22, tvTop23, tvTop31, tvTop32, tvTop33,
          tvTop41, tvTop42, tvTop43, usmvLbCompany, usmvLbProject, usmvLtCompany, usmvLtProject,
          usmvRbCompany, usmvRbProject, usmvRtCompany, usmvRtProject);
    }
    // getResourceName turns the numeric id into its package:type/name string; an id unknown to
    // these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
