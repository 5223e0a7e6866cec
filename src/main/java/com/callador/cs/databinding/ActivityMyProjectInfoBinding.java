/*
 * Keeps typed references to the views of the activity_my_project_info layout, so callers reach
 * them without repeated lookups. A caller can inflate the layout through either inflate overload,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves all
 * fourteen child views by ID and calls the private constructor only once every lookup has
 * succeeded, so each public field is non-null for the binding's lifetime. The layout root must be
 * a LinearLayout, and getRoot hands back that same instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UIKeyValueEditText;

public final class ActivityMyProjectInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose override narrows the ViewBinding return type
   * to LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any view class that carries this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View keywordView;

  @NonNull
  public final UIKeyValueEditText kyBuilder;

  @NonNull
  public final UIKeyValueEditText kyConstruction;

  @NonNull
  public final UIKeyValueEditText kyControl;

  @NonNull
  public final UIKeyValueEditText kyDept;

  @NonNull
  public final UIKeyValueEditText kyDesign;

  @NonNull
  public final UIKeyValueEditText kyName;

  @NonNull
  public final UIKeyValueEditText kyProjectName;

  @NonNull
  public final UIKeyValueEditText kySurvey;

  /**
   * Typed ConstraintLayout despite its name, so the element with ID tvClose must be a
   * ConstraintLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMyProjectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack, @NonNull View keywordView,
      @NonNull UIKeyValueEditText kyBuilder, @NonNull UIKeyValueEditText kyConstruction,
      @NonNull UIKeyValueEditText kyControl, @NonNull UIKeyValueEditText kyDept,
      @NonNull UIKeyValueEditText kyDesign, @NonNull UIKeyValueEditText kyName,
      @NonNull UIKeyValueEditText kyProjectName, @NonNull UIKeyValueEditText kySurvey,
      @NonNull ConstraintLayout tvClose, @NonNull TextView tvTitle, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.keywordView = keywordView;
    this.kyBuilder = kyBuilder;
    this.kyConstruction = kyConstruction;
    this.kyControl = kyControl;
    this.kyDept = kyDept;
    this.kyDesign = kyDesign;
    this.kyName = kyName;
    this.kyProjectName = kyProjectName;
    this.kySurvey = kySurvey;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root rather
    // than parent; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_my_project_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProjectInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, while id
    // still holds the ID that failed.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keywordView;
      View keywordView = ViewBindings.findChildViewById(rootView, id);
      if (keywordView == null) {
        break missingId;
      }

      id = R.id.kyBuilder;
      UIKeyValueEditText kyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (kyBuilder == null) {
        break missingId;
      }

      id = R.id.kyConstruction;
      UIKeyValueEditText kyConstruction = ViewBindings.findChildViewById(rootView, id);
      if (kyConstruction == null) {
        break missingId;
      }

      id = R.id.kyControl;
      UIKeyValueEditText kyControl = ViewBindings.findChildViewById(rootView, id);
      if (kyControl == null) {
        break missingId;
      }

      id = R.id.kyDept;
      UIKeyValueEditText kyDept = ViewBindings.findChildViewById(rootView, id);
      if (kyDept == null) {
        break missingId;
      }

      id = R.id.kyDesign;
      UIKeyValueEditText kyDesign = ViewBindings.findChildViewById(rootView, id);
      if (kyDesign == null) {
        break missingId;
      }

      id = R.id.kyName;
      UIKeyValueEditText kyName = ViewBindings.findChildViewById(rootView, id);
      if (kyName == null) {
        break missingId;
      }

      id = R.id.kyProjectName;
      UIKeyValueEditText kyProjectName = ViewBindings.findChildViewById(rootView, id);
      if (kyProjectName == null) {
        break missingId;
      }

      id = R.id.kySurvey;
      UIKeyValueEditText kySurvey = ViewBindings.findChildViewById(rootView, id);
      if (kySurvey == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ConstraintLayout tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws a ClassCastException even though
      // every child was found.
      return new ActivityMyProjectInfoBinding((LinearLayout) rootView, clToolbar, ivBack,
          keywordView, kyBuilder, kyConstruction, kyControl, kyDept, kyDesign, kyName,
          kyProjectName, kySurvey, tvClose, tvTitle, tvTopHint);
    }
    // getResourceName gives the full package:type/entry name, so a missing kySurvey is reported
    // with a name ending in ":id/kySurvey".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
