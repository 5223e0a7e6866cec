/*
 * Binds a list-item layout with a LinearLayout root and sixteen required child views, including a
 * CircleImageView, several nested layouts and text fields. Both inflate overloads create the view
 * detached, add it to a parent only on request, then call bind. bind looks up every child by ID in
 * a fixed order and stores them in final fields through the private constructor. The first ID not
 * found aborts binding with a NullPointerException that names that resource, so one absent view
 * makes the whole binding fail.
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
import com.callador.cs.view.roundimage.CircleImageView;

public final class ListItemCirculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout child, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout clLong;

  @NonNull
  public final ImageView ivType;

  /**
   * Custom image class; bind assigns the found view as this type.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llShort;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Plain View, so its exact class is not checked.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLine;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private ListItemCirculationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLong, @NonNull ImageView ivType,
      @NonNull CircleImageView ivUser, @NonNull LinearLayout llMid, @NonNull LinearLayout llShort,
      @NonNull LinearLayout llTop, @NonNull View redDot, @NonNull TextView tvContent,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus1, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvUser,
      @NonNull View vBottom, @NonNull View vLine) {
    this.rootView = rootView;
    this.clLong = clLong;
    this.ivType = ivType;
    this.ivUser = ivUser;
    this.llMid = llMid;
    this.llShort = llShort;
    this.llTop = llTop;
    this.redDot = redDot;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUser = tvUser;
    this.vBottom = vBottom;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCirculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for adding getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCirculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, when given, only supplies layout params, and addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_circulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCirculationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor; id is set before each lookup
    // so it names the view that was missing.
    missingId: {
      id = R.id.clLong;
      ConstraintLayout clLong = ViewBindings.findChildViewById(rootView, id);
      if (clLong == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivUser;
      // The found view is assigned as CircleImageView, so a view of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llMid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.llShort;
      LinearLayout llShort = ViewBindings.findChildViewById(rootView, id);
      if (llShort == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Accepted as any View class.
      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tvStatus1 is a separate ID from tvStatus and must be present too; the same holds for
      // tvTitle1 below.
      id = R.id.tvStatus1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new ListItemCirculationBinding((LinearLayout) rootView, clLong, ivType, ivUser, llMid,
          llShort, llTop, redDot, tvContent, tvStatus, tvStatus1, tvTime, tvTitle, tvTitle1, tvUser,
          vBottom, vLine);
    }
    // Lookup order decides the message: with both llMid and tvUser absent, the loop stops at llMid
    // first, so id is R.id.llMid and the message ends with a name of the form package:id/llMid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
