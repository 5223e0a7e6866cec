/*
 * Binds the gallery_fragment layout, whose root is a LinearLayout, to typed fields for a photo
 * RecyclerView and its refresh layout, three ConstraintLayouts, action buttons, dividers and text
 * labels. inflate builds the view tree and passes it to bind, which resolves the 22 required ids
 * in turn and only then calls the private constructor, so a returned binding has every field set.
 * The first id that resolves to nothing ends the lookups and raises a NullPointerException
 * carrying that id's resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GalleryFragmentBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods through it; the same holds for
   * dividerD, dividerM and topLinV.
   */
  @NonNull
  public final View bgGradiant;

  @NonNull
  public final ConstraintLayout clNoBottom;

  @NonNull
  public final ConstraintLayout clNoGallery;

  @NonNull
  public final ConstraintLayout clNoTop;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerM;

  @NonNull
  public final ImageView ivNoRecord;

  @NonNull
  public final LinearLayout llExitChoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final View topLinV;

  @NonNull
  public final TextView tvA;

  /**
   * Despite the tv prefix shared with the TextViews, tvAdd is a MaterialButton, as are tvDelete,
   * tvSend and tvWatermark; the field type, not the name, decides which methods are available.
   */
  @NonNull
  public final MaterialButton tvAdd;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final MaterialButton tvDelete;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvImportPhotos;

  @NonNull
  public final TextView tvMultipleChoice;

  @NonNull
  public final MaterialButton tvSend;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final MaterialButton tvWatermark;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private GalleryFragmentBinding(@NonNull LinearLayout rootView, @NonNull View bgGradiant,
      @NonNull ConstraintLayout clNoBottom, @NonNull ConstraintLayout clNoGallery,
      @NonNull ConstraintLayout clNoTop, @NonNull View dividerD, @NonNull View dividerM,
      @NonNull ImageView ivNoRecord, @NonNull LinearLayout llExitChoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPhotos,
      @NonNull View topLinV, @NonNull TextView tvA, @NonNull MaterialButton tvAdd,
      @NonNull TextView tvB, @NonNull MaterialButton tvDelete, @NonNull TextView tvFilter,
      @NonNull TextView tvImageNum, @NonNull TextView tvImportPhotos,
      @NonNull TextView tvMultipleChoice, @NonNull MaterialButton tvSend, @NonNull TextView tvTags,
      @NonNull MaterialButton tvWatermark) {
    this.rootView = rootView;
    this.bgGradiant = bgGradiant;
    this.clNoBottom = clNoBottom;
    this.clNoGallery = clNoGallery;
    this.clNoTop = clNoTop;
    this.dividerD = dividerD;
    this.dividerM = dividerM;
    this.ivNoRecord = ivNoRecord;
    this.llExitChoice = llExitChoice;
    this.refreshLayout = refreshLayout;
    this.rvPhotos = rvPhotos;
    this.topLinV = topLinV;
    this.tvA = tvA;
    this.tvAdd = tvAdd;
    this.tvB = tvB;
    this.tvDelete = tvDelete;
    this.tvFilter = tvFilter;
    this.tvImageNum = tvImageNum;
    this.tvImportPhotos = tvImportPhotos;
    this.tvMultipleChoice = tvMultipleChoice;
    this.tvSend = tvSend;
    this.tvTags = tvTags;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes get no LayoutParams from a parent, and the
   * view is left unattached.
   */
  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies fitting LayoutParams even when not attached; when attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in field order inside the labeled block, with id tracking the current lookup so
   * the error path can name it. Example: if rv_photos is absent, the nine lookups from bg_gradiant
   * through refreshLayout succeed, id still holds R.id.rv_photos when the block is left, and the
   * exception text ends with that id's resource name. Layout ids are mostly snake_case, while
   * refreshLayout and topLinV are not; the field names are camelCase either way.
   */
  @NonNull
  public static GalleryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_gradiant;
      View bgGradiant = ViewBindings.findChildViewById(rootView, id);
      if (bgGradiant == null) {
        break missingId;
      }

      id = R.id.cl_no_bottom;
      ConstraintLayout clNoBottom = ViewBindings.findChildViewById(rootView, id);
      if (clNoBottom == null) {
        break missingId;
      }

      id = R.id.cl_no_gallery;
      ConstraintLayout clNoGallery = ViewBindings.findChildViewById(rootView, id);
      if (clNoGallery == null) {
        break missingId;
      }

      id = R.id.cl_no_top;
      ConstraintLayout clNoTop = ViewBindings.findChildViewById(rootView, id);
      if (clNoTop == null) {
        break missingId;
      }

      id = R.id.divider_d;
      View dividerD = ViewBindings.findChildViewById(rootView, id);
      if (dividerD == null) {
        break missingId;
      }

      id = R.id.divider_m;
      View dividerM = ViewBindings.findChildViewById(rootView, id);
      if (dividerM == null) {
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

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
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

      id = R.id.tv_add;
      // The lookup result is cast to MaterialButton, so a plain TextView under tv_add would raise
      // ClassCastException here rather than the missing-view exception.
      MaterialButton tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_import_photos;
      TextView tvImportPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvImportPhotos == null) {
        break missingId;
      }

      id = R.id.tv_multiple_choice;
      TextView tvMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleChoice == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MaterialButton tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      MaterialButton tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      // Runs only when all 22 views were found; the root itself must be a LinearLayout or this
      // cast throws.
      return new GalleryFragmentBinding((LinearLayout) rootView, bgGradiant, clNoBottom,
          clNoGallery, clNoTop, dividerD, dividerM, ivNoRecord, llExitChoice, refreshLayout,
          rvPhotos, topLinV, tvA, tvAdd, tvB, tvDelete, tvFilter, tvImageNum, tvImportPhotos,
          tvMultipleChoice, tvSend, tvTags, tvWatermark);
    }
    // Converts the failing numeric id into its package:type/name string for the exception message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
