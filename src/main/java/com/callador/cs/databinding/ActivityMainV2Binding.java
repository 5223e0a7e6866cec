/*
 * Wraps the activity_main_v2 layout, whose LinearLayout root holds a TabLayout and a FrameLayout.
 * inflate builds the tree and calls bind, which finds both children by id and fails on the first
 * one that is missing, naming its id in the thrown exception.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.callador.cs.R;

public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout bottomMenu;

  @NonNull
  public final FrameLayout container;

  private ActivityMainV2Binding(@NonNull LinearLayout rootView, @NonNull TabLayout bottomMenu,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand below instead of through the inflater, so the return value is the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMenu;
      TabLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is not looked up; the cast throws ClassCastException if the view passed to bind
      // is not a LinearLayout.
      return new ActivityMainV2Binding((LinearLayout) rootView, bottomMenu, container);
    }
    // id holds whichever lookup failed first; if both children are absent, only bottomMenu is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
