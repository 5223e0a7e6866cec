/*
 * Gives typed access to the views of the activity_company_project_info layout. The inflate
 * overloads build the tree and hand its root to bind. bind looks up the toolbar, back image, six
 * UIKeyValueSingleText views and title by ID, then calls the private constructor only if all of
 * them were found. Once constructed, every field is non-null, and getRoot returns the LinearLayout
 * at the top of the tree.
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
import com.callador.cs.view.UIKeyValueSingleText;

public final class ActivityCompanyProjectInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this field exists only when the layout's top
   * element is a LinearLayout; any other type throws ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * First of six fields of the same UIKeyValueSingleText type. Because they share a type, swapped
   * IDs or swapped constructor arguments would compile and simply fill the wrong field.
   */
  @NonNull
  public final UIKeyValueSingleText kyBuilder;

  @NonNull
  public final UIKeyValueSingleText kyConstruction;

  @NonNull
  public final UIKeyValueSingleText kyControl;

  @NonNull
  public final UIKeyValueSingleText kyDesign;

  @NonNull
  public final UIKeyValueSingleText kyProjectName;

  @NonNull
  public final UIKeyValueSingleText kySurvey;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all nine lookups have returned views.
   */
  private ActivityCompanyProjectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack,
      @NonNull UIKeyValueSingleText kyBuilder, @NonNull UIKeyValueSingleText kyConstruction,
      @NonNull UIKeyValueSingleText kyControl, @NonNull UIKeyValueSingleText kyDesign,
      @NonNull UIKeyValueSingleText kyProjectName, @NonNull UIKeyValueSingleText kySurvey,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.kyBuilder = kyBuilder;
    this.kyConstruction = kyConstruction;
    this.kyControl = kyControl;
    this.kyDesign = kyDesign;
    this.kyProjectName = kyProjectName;
    this.kySurvey = kySurvey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout params. With attachToParent true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_company_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one, so the exception after the labelled
   * block names the first missing view only.
   */
  @NonNull
  public static ActivityCompanyProjectInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // These two fields are found under R.id.iv_back and, further down, R.id.tv_title, while the
      // other IDs here are camelCase.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.kyBuilder;
      UIKeyValueSingleText kyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (kyBuilder == null) {
        break missingId;
      }

      id = R.id.kyConstruction;
      UIKeyValueSingleText kyConstruction = ViewBindings.findChildViewById(rootView, id);
      if (kyConstruction == null) {
        break missingId;
      }

      id = R.id.kyControl;
      UIKeyValueSingleText kyControl = ViewBindings.findChildViewById(rootView, id);
      if (kyControl == null) {
        break missingId;
      }

      id = R.id.kyDesign;
      UIKeyValueSingleText kyDesign = ViewBindings.findChildViewById(rootView, id);
      if (kyDesign == null) {
        break missingId;
      }

      id = R.id.kyProjectName;
      UIKeyValueSingleText kyProjectName = ViewBindings.findChildViewById(rootView, id);
      if (kyProjectName == null) {
        break missingId;
      }

      id = R.id.kySurvey;
      UIKeyValueSingleText kySurvey = ViewBindings.findChildViewById(rootView, id);
      if (kySurvey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The six same-typed key-value arguments must stay
      // in constructor order, or values land in the wrong fields without a compile error.
      return new ActivityCompanyProjectInfoBinding((LinearLayout) rootView, clToolbar, ivBack,
          kyBuilder, kyConstruction, kyControl, kyDesign, kyProjectName, kySurvey, tvTitle);
    }
    // For example, a missing kySurvey yields a message ending in id/kySurvey, because
    // getResourceName returns the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
