/*
 * Binds the views of the dialog_photo_detail layout to typed, non-null fields so callers reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on a root inflated elsewhere.
 * bind looks up every child by id in field order and builds the object only when all are present;
 * otherwise it throws, naming the first missing id. Every field is final and set once by the
 * private constructor, which only bind calls.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Holds references into one inflated view tree, so keeping an instance keeps that whole tree
 * reachable.
 */
public final class DialogPhotoDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the passed view to LinearLayout, so the layout's
   * top element must be a LinearLayout or construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFileInfo;

  @NonNull
  public final ConstraintLayout clFileTags;

  @NonNull
  public final ConstraintLayout clFileWbs;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clUseCondition;

  /**
   * This field is typed LinearLayoutCompat despite its cl prefix, because that is the type bind
   * looks up under cl_watermark_info; code that treats it as a ConstraintLayout will not compile.
   */
  @NonNull
  public final LinearLayoutCompat clWatermarkInfo;

  @NonNull
  public final View dividerCancel;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayoutCompat llUseCondition;

  @NonNull
  public final LinearLayout llWbs;

  @NonNull
  public final RecyclerView rvPicRelated;

  @NonNull
  public final RecyclerView rvWatermark;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaptureTime;

  @NonNull
  public final TextView tvCaptureTimeDesc;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileInfoDesc;

  @NonNull
  public final TextView tvFileTagDesc;

  /**
   * The field name follows the id tv_file_tagfo as spelled. bind references R.id.tv_file_tagfo, so
   * renaming that id in the layout breaks compilation here.
   */
  @NonNull
  public final TextView tvFileTagfo;

  @NonNull
  public final TextView tvFileWbsDesc;

  @NonNull
  public final TextView tvFileWbsInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvPicMore;

  @NonNull
  public final TextView tvUseCondition;

  @NonNull
  public final TextView tvUseConditionDesc;

  @NonNull
  public final TextView tvWatermarkInfoDesc;

  /**
   * Looked up through R.id.tv_work_content_Title, whose capital T must match the layout id
   * exactly.
   */
  @NonNull
  public final TextView tvWorkContentTitle;

  private DialogPhotoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFileInfo, @NonNull ConstraintLayout clFileTags,
      @NonNull ConstraintLayout clFileWbs, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clUseCondition,
      @NonNull LinearLayoutCompat clWatermarkInfo, @NonNull View dividerCancel,
      @NonNull LinearLayout llTags, @NonNull LinearLayoutCompat llUseCondition,
      @NonNull LinearLayout llWbs, @NonNull RecyclerView rvPicRelated,
      @NonNull RecyclerView rvWatermark, @NonNull View timeDivider, @NonNull TextView tvCancel,
      @NonNull TextView tvCaptureTime, @NonNull TextView tvCaptureTimeDesc,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileInfoDesc,
      @NonNull TextView tvFileTagDesc, @NonNull TextView tvFileTagfo,
      @NonNull TextView tvFileWbsDesc, @NonNull TextView tvFileWbsInfo, @NonNull TextView tvName,
      @NonNull TextView tvNameDesc, @NonNull TextView tvPicMore, @NonNull TextView tvUseCondition,
      @NonNull TextView tvUseConditionDesc, @NonNull TextView tvWatermarkInfoDesc,
      @NonNull TextView tvWorkContentTitle) {
    this.rootView = rootView;
    this.clFileInfo = clFileInfo;
    this.clFileTags = clFileTags;
    this.clFileWbs = clFileWbs;
    this.clName = clName;
    this.clTime = clTime;
    this.clUseCondition = clUseCondition;
    this.clWatermarkInfo = clWatermarkInfo;
    this.dividerCancel = dividerCancel;
    this.llTags = llTags;
    this.llUseCondition = llUseCondition;
    this.llWbs = llWbs;
    this.rvPicRelated = rvPicRelated;
    this.rvWatermark = rvWatermark;
    this.timeDivider = timeDivider;
    this.tvCancel = tvCancel;
    this.tvCaptureTime = tvCaptureTime;
    this.tvCaptureTimeDesc = tvCaptureTimeDesc;
    this.tvFileInfo = tvFileInfo;
    this.tvFileInfoDesc = tvFileInfoDesc;
    this.tvFileTagDesc = tvFileTagDesc;
    this.tvFileTagfo = tvFileTagfo;
    this.tvFileWbsDesc = tvFileWbsDesc;
    this.tvFileWbsInfo = tvFileWbsInfo;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvPicMore = tvPicMore;
    this.tvUseCondition = tvUseCondition;
    this.tvUseConditionDesc = tvUseConditionDesc;
    this.tvWatermarkInfoDesc = tvWatermarkInfoDesc;
    this.tvWorkContentTitle = tvWorkContentTitle;
  }

  /**
   * Returns the exact view passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static DialogPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. The parent only supplies layout params for the root,
    // and attaching happens separately below, so inflate returns the layout root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_photo_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root is already attached to parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a LinearLayout that contains every id
   * below, or this method throws.
   */
  @NonNull
  public static DialogPhotoDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if only tv_cancel is absent, every earlier lookup passes and id equals
    // R.id.tv_cancel when control reaches the throw.
    missingId: {
      id = R.id.cl_file_info;
      // findChildViewById is generic over its return type. A view that has this id but another
      // class therefore fails with ClassCastException at this assignment instead of returning
      // null.
      ConstraintLayout clFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFileInfo == null) {
        break missingId;
      }

      id = R.id.cl_file_tags;
      ConstraintLayout clFileTags = ViewBindings.findChildViewById(rootView, id);
      if (clFileTags == null) {
        break missingId;
      }

      id = R.id.cl_file_wbs;
      ConstraintLayout clFileWbs = ViewBindings.findChildViewById(rootView, id);
      if (clFileWbs == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_use_condition;
      ConstraintLayout clUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (clUseCondition == null) {
        break missingId;
      }

      id = R.id.cl_watermark_info;
      LinearLayoutCompat clWatermarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (clWatermarkInfo == null) {
        break missingId;
      }

      id = R.id.divider_cancel;
      View dividerCancel = ViewBindings.findChildViewById(rootView, id);
      if (dividerCancel == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_use_condition;
      LinearLayoutCompat llUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (llUseCondition == null) {
        break missingId;
      }

      id = R.id.llWbs;
      LinearLayout llWbs = ViewBindings.findChildViewById(rootView, id);
      if (llWbs == null) {
        break missingId;
      }

      id = R.id.rv_pic_related;
      RecyclerView rvPicRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvPicRelated == null) {
        break missingId;
      }

      id = R.id.rv_watermark;
      RecyclerView rvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (rvWatermark == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_capture_time;
      TextView tvCaptureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureTime == null) {
        break missingId;
      }

      id = R.id.tv_capture_time_desc;
      TextView tvCaptureTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_info_desc;
      TextView tvFileInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_tag_desc;
      TextView tvFileTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTagDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_tagfo;
      TextView tvFileTagfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTagfo == null) {
        break missingId;
      }

      id = R.id.tv_file_wbs_desc;
      TextView tvFileWbsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileWbsDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_wbs_info;
      TextView tvFileWbsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileWbsInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_pic_more;
      TextView tvPicMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPicMore == null) {
        break missingId;
      }

      id = R.id.tv_use_condition;
      TextView tvUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCondition == null) {
        break missingId;
      }

      id = R.id.tv_use_condition_desc;
      TextView tvUseConditionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseConditionDesc == null) {
        break missingId;
      }

      id = R.id.tv_watermark_info_desc;
      TextView tvWatermarkInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_content_Title;
      TextView tvWorkContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContentTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The LinearLayout cast runs last, so a root of
      // another type that still holds every id fails here with ClassCastException.
      return new DialogPhotoDetailBinding((LinearLayout) rootView, clFileInfo, clFileTags, clFileWbs,
          clName, clTime, clUseCondition, clWatermarkInfo, dividerCancel, llTags, llUseCondition,
          llWbs, rvPicRelated, rvWatermark, timeDivider, tvCancel, tvCaptureTime,
          tvCaptureTimeDesc, tvFileInfo, tvFileInfoDesc, tvFileTagDesc, tvFileTagfo, tvFileWbsDesc,
          tvFileWbsInfo, tvName, tvNameDesc, tvPicMore, tvUseCondition, tvUseConditionDesc,
          tvWatermarkInfoDesc, tvWorkContentTitle);
    }
    // getResourceName turns the id back into its package:type/entry name for the message, for
    // example one ending in id/tv_cancel. For an id the resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to recover must
    // catch that type. Only the first missing id is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
