/*
 * Binds the phone_login_pop layout: a LinearLayout root carrying a checkbox, two ClearEditText
 * inputs, their two LinearLayout containers and five TextViews, all as typed final fields. Both
 * inflate overloads produce the view tree and hand its root to bind. bind looks up ten children in
 * a fixed order and builds the binding only when every one is found. A failed lookup leaves the
 * block with the id of that child, and that id becomes the text of the thrown exception.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.utils.ClearEditText;

public final class PhoneLoginPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginPhone;

  /**
   * Filled from R.id.tv_privacy, not R.id.tvPrivacy: the field name is a camel-cased form of the
   * layout id. Renaming the id in the layout must be matched in bind.
   */
  @NonNull
  public final TextView tvPrivacy;

  /**
   * Filled from R.id.tv_protocol; the same id-to-field naming rule as tvPrivacy applies.
   */
  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWechatLogin;

  /**
   * Private, so every instance comes from bind with all ten children already checked for null.
   */
  private PhoneLoginPopBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etPhone, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull TextView tvGetCode, @NonNull TextView tvLoginPhone,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol, @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvGetCode = tvGetCode;
    this.tvLoginPhone = tvLoginPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment is left to the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_login_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order. If checkbox, etCode and etPhone are found but llCode is not,
    // id is R.id.llCode at the break and the remaining six lookups are skipped.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etCode;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLoginPhone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      // The only lookups in this method whose ids use underscores; a layout id renamed to
      // tvPrivacy would make this lookup return null and throw.
      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvWechatLogin;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's top element to
      // be a LinearLayout.
      return new PhoneLoginPopBinding((LinearLayout) rootView, checkbox, etCode, etPhone, llCode,
          llPhone, tvGetCode, tvLoginPhone, tvPrivacy, tvProtocol, tvWechatLogin);
    }
    // Converts the failing numeric id into its full resource name, so the message identifies which
    // of the ten views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
