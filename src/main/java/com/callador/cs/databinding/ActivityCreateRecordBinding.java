/*
 * Wraps the activity_create_record layout. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind looks up each required child by resource id and, once every
 * one is found, stores them as typed final fields in one object. The app bar child is found as a
 * plain view and then wrapped by AppBarWithWeatherBinding.bind, so this object holds a nested
 * binding rather than that view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.callador.cs.R;
import com.callador.cs.view.UIChenShouKeyBoardView;

/**
 * Holds only final view references and keeps no other state, so a new view tree needs a new
 * instance from bind or inflate.
 */
public final class ActivityCreateRecordBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot; bind passes the same
   * object as clRoot, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the child with id app_bar_with_weather, not the view itself; reach
   * that view through this binding.
   */
  @NonNull
  public final AppBarWithWeatherBinding appBarWithWeather;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not looked up by id: it is the root view itself, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWbs;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerBB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final UIChenShouKeyBoardView keyBoardView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final MaterialButton tvArchitectSymbol;

  @NonNull
  public final MaterialButton tvCamera;

  @NonNull
  public final MaterialButton tvMic;

  @NonNull
  public final TextView tvWbs;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores its
   * arguments without checks because bind has already rejected every null lookup.
   */
  private ActivityCreateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarWithWeatherBinding appBarWithWeather, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clWbs, @NonNull View dividerA, @NonNull View dividerBB,
      @NonNull View dividerC, @NonNull UIChenShouKeyBoardView keyBoardView,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvContent, @NonNull TextView tips,
      @NonNull ImageView tipsClose, @NonNull ConstraintLayout tipsLayout,
      @NonNull MaterialButton tvArchitectSymbol, @NonNull MaterialButton tvCamera,
      @NonNull MaterialButton tvMic, @NonNull TextView tvWbs) {
    this.rootView = rootView;
    this.appBarWithWeather = appBarWithWeather;
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clRoot = clRoot;
    this.clWbs = clWbs;
    this.dividerA = dividerA;
    this.dividerBB = dividerBB;
    this.dividerC = dividerC;
    this.keyBoardView = keyBoardView;
    this.llTop = llTop;
    this.rvContent = rvContent;
    this.tips = tips;
    this.tipsClose = tipsClose;
    this.tipsLayout = tipsLayout;
    this.tvArchitectSymbol = tvArchitectSymbol;
    this.tvCamera = tvCamera;
    this.tvMic = tvMic;
    this.tvWbs = tvWbs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor measured against a parent; the
    // caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would make it return
    // the parent; the view is added by hand below so that root stays the inflated layout.
    View root = inflater.inflate(R.layout.activity_create_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so a
      // parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after any break it still names the child that was
    // not found, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception; lookups run top to bottom, so only the first missing child is
    // reported.
    missingId: {
      id = R.id.app_bar_with_weather;
      View appBarWithWeather = ViewBindings.findChildViewById(rootView, id);
      if (appBarWithWeather == null) {
        break missingId;
      }
      // Wrapping happens before any later child is looked up, so the nested binding exists before
      // the rest of the tree is checked.
      AppBarWithWeatherBinding binding_appBarWithWeather = AppBarWithWeatherBinding.bind(appBarWithWeather);

      id = R.id.btn_save;
      // findChildViewById is generic, so its result is cast to MaterialButton at this assignment;
      // a view with this id but of another class throws ClassCastException instead of reaching the
      // null check.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The cast has no null check: a root that is not a ConstraintLayout throws
      // ClassCastException after the first three lookups have already passed.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clWbs;
      ConstraintLayout clWbs = ViewBindings.findChildViewById(rootView, id);
      if (clWbs == null) {
        break missingId;
      }

      id = R.id.divider_a;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.dividerBB;
      View dividerBB = ViewBindings.findChildViewById(rootView, id);
      if (dividerBB == null) {
        break missingId;
      }

      id = R.id.divider_c;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      UIChenShouKeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_close;
      ImageView tipsClose = ViewBindings.findChildViewById(rootView, id);
      if (tipsClose == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_architect_symbol;
      MaterialButton tvArchitectSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvArchitectSymbol == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      MaterialButton tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      MaterialButton tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tvWbs;
      TextView tvWbs = ViewBindings.findChildViewById(rootView, id);
      if (tvWbs == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // argument and is the same object as clRoot.
      return new ActivityCreateRecordBinding((ConstraintLayout) rootView, binding_appBarWithWeather,
          btnSave, clBottom, clRoot, clWbs, dividerA, dividerBB, dividerC, keyBoardView, llTop,
          rvContent, tips, tipsClose, tipsLayout, tvArchitectSymbol, tvCamera, tvMic, tvWbs);
    }
    // For example, if the tips child is absent, the block is left at that check with id equal to
    // R.id.tips, and getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; the
    // message names the missing id rather than a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
