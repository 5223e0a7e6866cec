/*
 * Binds a list-item layout whose ConstraintLayout root holds nine required child views, among them
 * a CardView and a nested ConstraintLayout. The inflate overloads create the layout detached,
 * attach it to a parent only when asked, and finish in bind. bind resolves each child by ID in a
 * fixed order and stores them in final fields; the first ID that cannot be found stops it with a
 * NullPointerException naming that resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

public final class ListItemKnowledgeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crv;

  @NonNull
  public final ImageView iv;

  /**
   * A nested ConstraintLayout, separate from the root.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View fields; their exact view class is not checked.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLine;

  /**
   * Private so the only way in is bind, after every child has been found.
   */
  private ListItemKnowledgeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crv, @NonNull ImageView iv, @NonNull ConstraintLayout llMain,
      @NonNull LinearLayout llTop, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vBottom, @NonNull View vLine) {
    this.rootView = rootView;
    this.crv = crv;
    this.iv = iv;
    this.llMain = llMain;
    this.llTop = llTop;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKnowledgeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent and leaves it detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKnowledgeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_knowledge_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKnowledgeMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor, with id still set to the ID
    // that was not found.
    missingId: {
      id = R.id.crv;
      // The found view is assigned as CardView, so another class under this ID throws
      // ClassCastException rather than reaching the null check.
      CardView crv = ViewBindings.findChildViewById(rootView, id);
      if (crv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The root cast runs only after all nine children were found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ListItemKnowledgeMessageBinding((ConstraintLayout) rootView, crv, iv, llMain,
          llTop, tvLook, tvName, tvTime, vBottom, vLine);
    }
    // E.g. with tvLook absent, id is R.id.tvLook and the message ends with a name of the form
    // package:id/tvLook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
