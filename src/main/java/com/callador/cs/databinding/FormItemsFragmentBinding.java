/*
 * Binds the views of the form_items_fragment layout, whose root is a LinearLayout, to typed final
 * fields. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up fourteen child views
 * by id in a fixed order. It builds the binding only when every one of them is found, and the
 * first one missing ends the lookup with a NullPointerException naming that id. The result gives
 * callers the root through getRoot and each child through a public field.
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

import com.callador.cs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FormItemsFragmentBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so that getRoot can return the narrower type; bind fills it
   * by a cast, and only after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once, in the constructor. The constructor is reached only
   * from bind, after a null check on that view, so none of these fields is null.
   */
  @NonNull
  public final View bgGradiant;

  @NonNull
  public final TextView btnCreateForm;

  @NonNull
  public final ConstraintLayout clMultiSelect;

  @NonNull
  public final ConstraintLayout clNoForm;

  @NonNull
  public final ImageView ivNoRecord;

  @NonNull
  public final LinearLayout llExitChoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final View topLinV;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFormNum;

  @NonNull
  public final TextView tvTags;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be skipped.
   */
  private FormItemsFragmentBinding(@NonNull LinearLayout rootView, @NonNull View bgGradiant,
      @NonNull TextView btnCreateForm, @NonNull ConstraintLayout clMultiSelect,
      @NonNull ConstraintLayout clNoForm, @NonNull ImageView ivNoRecord,
      @NonNull LinearLayout llExitChoice, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvForm, @NonNull View topLinV, @NonNull TextView tvA,
      @NonNull TextView tvB, @NonNull TextView tvFilter, @NonNull TextView tvFormNum,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.bgGradiant = bgGradiant;
    this.btnCreateForm = btnCreateForm;
    this.clMultiSelect = clMultiSelect;
    this.clNoForm = clNoForm;
    this.ivNoRecord = ivNoRecord;
    this.llExitChoice = llExitChoice;
    this.refreshLayout = refreshLayout;
    this.rvForm = rvForm;
    this.topLinV = topLinV;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvFilter = tvFilter;
    this.tvFormNum = tvFormNum;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller has to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. Attaching, if asked for, is then done by hand, and bind always receives that root.
    View root = inflater.inflate(R.layout.form_items_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_gradiant;
      // Each lookup searches below rootView for the id. On a miss, id still holds the id just
      // tried, so the break carries exactly that id to the error below.
      View bgGradiant = ViewBindings.findChildViewById(rootView, id);
      if (bgGradiant == null) {
        break missingId;
      }

      id = R.id.btn_create_form;
      TextView btnCreateForm = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateForm == null) {
        break missingId;
      }

      id = R.id.cl_multi_select;
      ConstraintLayout clMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (clMultiSelect == null) {
        break missingId;
      }

      id = R.id.cl_no_form;
      ConstraintLayout clNoForm = ViewBindings.findChildViewById(rootView, id);
      if (clNoForm == null) {
        break missingId;
      }

      id = R.id.iv_no_record;
      ImageView ivNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecord == null) {
        break missingId;
      }

      id = R.id.ll_exit_choice;
      LinearLayout llExitChoice = ViewBindings.findChildViewById(rootView, id);
      if (llExitChoice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_form;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.topLinV;
      View topLinV = ViewBindings.findChildViewById(rootView, id);
      if (topLinV == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_form_num;
      TextView tvFormNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFormNum == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FormItemsFragmentBinding((LinearLayout) rootView, bgGradiant, btnCreateForm,
          clMultiSelect, clNoForm, ivNoRecord, llExitChoice, refreshLayout, rvForm, topLinV, tvA,
          tvB, tvFilter, tvFormNum, tvTags);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its resource
    // name. For example, if iv_no_record is absent, the four views before it were found and the
    // nine after it are never searched. The message then names R.id.iv_no_record.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partly filled binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
