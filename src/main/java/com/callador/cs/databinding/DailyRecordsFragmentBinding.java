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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.callador.cs.R;

/**
 * Binding for daily_records_fragment.
 */
public final class DailyRecordsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clChoiceBottom;

  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final ConstraintLayout clNoRecord;

  @NonNull
  public final ConstraintLayout clMultiSelect;

  @NonNull
  public final ImageView ivCreateCamera;

  @NonNull
  public final ImageView ivCreateTxt;

  @NonNull
  public final ImageView ivCreateVoice;

  @NonNull
  public final LinearLayout llExitChoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvDeleteRecord;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvMultipleChoice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvToForm;

  private DailyRecordsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clChoiceBottom, @NonNull ConstraintLayout clCreate,
      @NonNull ConstraintLayout clNoRecord, @NonNull ConstraintLayout clMultiSelect,
      @NonNull ImageView ivCreateCamera, @NonNull ImageView ivCreateTxt,
      @NonNull ImageView ivCreateVoice, @NonNull LinearLayout llExitChoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecords,
      @NonNull TextView tvDeleteRecord, @NonNull TextView tvFilter, @NonNull TextView tvImageNum,
      @NonNull TextView tvMultipleChoice, @NonNull TextView tvSend, @NonNull TextView tvTags,
      @NonNull TextView tvToForm) {
    this.rootView = rootView;
    this.clChoiceBottom = clChoiceBottom;
    this.clCreate = clCreate;
    this.clNoRecord = clNoRecord;
    this.clMultiSelect = clMultiSelect;
    this.ivCreateCamera = ivCreateCamera;
    this.ivCreateTxt = ivCreateTxt;
    this.ivCreateVoice = ivCreateVoice;
    this.llExitChoice = llExitChoice;
    this.refreshLayout = refreshLayout;
    this.rvRecords = rvRecords;
    this.tvDeleteRecord = tvDeleteRecord;
    this.tvFilter = tvFilter;
    this.tvImageNum = tvImageNum;
    this.tvMultipleChoice = tvMultipleChoice;
    this.tvSend = tvSend;
    this.tvTags = tvTags;
    this.tvToForm = tvToForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_records_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRecordsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clChoiceBottom;
      LinearLayout clChoiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (clChoiceBottom == null) {
        break missingId;
      }

      id = R.id.clCreate;
      ConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = R.id.clNoRecord;
      ConstraintLayout clNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (clNoRecord == null) {
        break missingId;
      }

      id = R.id.clMultiSelect;
      ConstraintLayout clMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (clMultiSelect == null) {
        break missingId;
      }

      id = R.id.ivCreateCamera;
      ImageView ivCreateCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCamera == null) {
        break missingId;
      }

      id = R.id.ivCreateTxt;
      ImageView ivCreateTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTxt == null) {
        break missingId;
      }

      id = R.id.ivCreateVoice;
      ImageView ivCreateVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateVoice == null) {
        break missingId;
      }

      id = R.id.llExitChoice;
      LinearLayout llExitChoice = ViewBindings.findChildViewById(rootView, id);
      if (llExitChoice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tvDeleteRecord;
      TextView tvDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRecord == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvImageNum;
      TextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tvMultipleChoice;
      TextView tvMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleChoice == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvToForm;
      TextView tvToForm = ViewBindings.findChildViewById(rootView, id);
      if (tvToForm == null) {
        break missingId;
      }

      return new DailyRecordsFragmentBinding((ConstraintLayout) rootView, clChoiceBottom, clCreate,
          clNoRecord, clMultiSelect, ivCreateCamera, ivCreateTxt, ivCreateVoice, llExitChoice,
          refreshLayout, rvRecords, tvDeleteRecord, tvFilter, tvImageNum, tvMultipleChoice, tvSend,
          tvTags, tvToForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
