/*
 * Binds the dialog_select_form layout to typed, non-null fields: a MaterialButton, a
 * ClearEditText, a UiNoNetworkTipView, a NestedScrollView, a RecyclerView, plus several
 * LinearLayouts, TextViews and plain Views. Callers either call inflate, which inflates the layout
 * with attachToRoot false and optionally adds the root to a parent, or call bind on an existing
 * root. bind checks each id in field order and constructs the object only once all fourteen
 * children are found. If one is missing, it throws NullPointerException naming that id, and the
 * object is never built.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.callador.cs.R;
import com.callador.cs.utils.ClearEditText;
import com.callador.cs.view.UiNoNetworkTipView;

/**
 * getRoot returns ConstraintLayout, so callers get the root in that type without a cast.
 */
public final class DialogSelectFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFormSetting;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  /**
   * ClearEditText and UiNoNetworkTipView are app view classes. The layout must declare these
   * classes, or subclasses of them, under et_search and noNetTipView, or the typed lookups in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final UiNoNetworkTipView noNetTipView;

  @NonNull
  public final NestedScrollView nvList;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNoForm;

  @NonNull
  public final TextView tvSearch;

  private DialogSelectFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFormSetting, @NonNull View dividerA, @NonNull View dividerB,
      @NonNull View dividerC, @NonNull ClearEditText etSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llList, @NonNull UiNoNetworkTipView noNetTipView,
      @NonNull NestedScrollView nvList, @NonNull RecyclerView rvForm, @NonNull TextView tvA,
      @NonNull TextView tvClose, @NonNull TextView tvNoForm, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnFormSetting = btnFormSetting;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.llList = llList;
    this.noNetTipView = noNetTipView;
    this.nvList = nvList;
    this.rvForm = rvForm;
    this.tvA = tvA;
    this.tvClose = tvClose;
    this.tvNoForm = tvNoForm;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_select_form, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The ids mix snake_case, such as tv_no_form, and camelCase, such as llEmpty, exactly as they
    // appear in the layout. Each R.id reference must match a layout id or this method does not
    // compile.
    missingId: {
      id = R.id.btn_form_setting;
      MaterialButton btnFormSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSetting == null) {
        break missingId;
      }

      id = R.id.divider_a;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.divider_b;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.divider_c;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.noNetTipView;
      UiNoNetworkTipView noNetTipView = ViewBindings.findChildViewById(rootView, id);
      if (noNetTipView == null) {
        break missingId;
      }

      id = R.id.nvList;
      NestedScrollView nvList = ViewBindings.findChildViewById(rootView, id);
      if (nvList == null) {
        break missingId;
      }

      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_no_form;
      TextView tvNoForm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoForm == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so the root's type is checked only after all
      // children were found.
      return new DialogSelectFormBinding((ConstraintLayout) rootView, btnFormSetting, dividerA,
          dividerB, dividerC, etSearch, llEmpty, llList, noNetTipView, nvList, rvForm, tvA, tvClose,
          tvNoForm, tvSearch);
    }
    // Builds the message from the failing id's resource name, for example one ending in
    // id/tv_search when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
