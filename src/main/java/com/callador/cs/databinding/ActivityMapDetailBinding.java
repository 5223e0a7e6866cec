/*
 * Wraps the activity_map_detail layout: a LinearLayout root holding a map view from the amap
 * library, a MaterialToolbar and a TextView. inflate builds the tree and calls bind, which finds
 * the three children by id in order and returns them in one object, or throws naming the first id
 * it could not find.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.callador.cs.R;

public final class ActivityMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialToolbar mdToolbar;

  @NonNull
  public final TextView tvTest;

  private ActivityMapDetailBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull MaterialToolbar mdToolbar, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.mdToolbar = mdToolbar;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true the view is added to parent here,
    // which then must not be null.
    View root = inflater.inflate(R.layout.activity_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      // Cast to MapView at this assignment, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MaterialToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Reached only when the map, the toolbar and the text view were all found; the root must be
      // a LinearLayout or the cast throws ClassCastException.
      return new ActivityMapDetailBinding((LinearLayout) rootView, mapView, mdToolbar, tvTest);
    }
    // For example, with only md_toolbar absent, the block is left at the second check and the
    // message names md_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
