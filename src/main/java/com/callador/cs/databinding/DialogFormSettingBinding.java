package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.callador.cs.R;
import com.callador.cs.view.UiNoNetworkTipView;

/**
 * Binding for dialog_form_setting.
 */
public final class DialogFormSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MaterialToolbar mdToolbar;

  @NonNull
  public final UiNoNetworkTipView noNetTipView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvFormSetting;

  @NonNull
  public final TextView tvNoForm;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSearch;

  private DialogFormSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llEmpty, @NonNull MaterialToolbar mdToolbar,
      @NonNull UiNoNetworkTipView noNetTipView, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvFormSetting, @NonNull TextView tvNoForm, @NonNull TextView tvOk,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.mdToolbar = mdToolbar;
    this.noNetTipView = noNetTipView;
    this.nsv = nsv;
    this.rvFormSetting = rvFormSetting;
    this.tvNoForm = tvNoForm;
    this.tvOk = tvOk;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_form_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MaterialToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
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

      id = R.id.rvFormSetting;
      RecyclerView rvFormSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvFormSetting == null) {
        break missingId;
      }

      id = R.id.tvNoForm;
      TextView tvNoForm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoForm == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new DialogFormSettingBinding((LinearLayout) rootView, etSearch, llEmpty, mdToolbar,
          noNetTipView, nsv, rvFormSetting, tvNoForm, tvOk, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
