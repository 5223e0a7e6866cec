/*
 * Keeps typed references to the views of the activity_pdf_detail layout, including a PDFView from
 * the barteksc pdfviewer library. The two inflate overloads inflate the layout unattached, attach
 * it when asked, and hand the root to bind. bind finds eight child views by ID and builds the
 * binding only when none of them is missing, so every field is non-null afterward. The root must
 * be a LinearLayout, and getRoot returns it.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.callador.cs.R;
import com.callador.cs.view.UiNoNetWorkView;
import com.callador.cs.view.UiNoNetworkTipView;
import com.callador.cs.view.UiTopLoadingView;

public final class ActivityPdfDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * A second ImageView, bound separately from ivBack through its own ID ivBack1; both must exist
   * in the layout.
   */
  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final UiTopLoadingView loadingView;

  @NonNull
  public final UiNoNetworkTipView noNetTipView;

  @NonNull
  public final UiNoNetWorkView noNetView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates a binding, and only after every view has been found.
   */
  private ActivityPdfDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivBack1,
      @NonNull UiTopLoadingView loadingView, @NonNull UiNoNetworkTipView noNetTipView,
      @NonNull UiNoNetWorkView noNetView, @NonNull PDFView pdfView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.loadingView = loadingView;
    this.noNetTipView = noNetTipView;
    this.noNetView = noNetView;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that the layout's own root comes back rather than parent;
    // parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_pdf_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out of this labeled block, skipping the constructor, with id set to
    // the failed ID.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // This layout names its back button ivBack, not iv_back as the other layouts here do, so the
      // field and the ID match letter for letter.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiTopLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noNetTipView;
      UiNoNetworkTipView noNetTipView = ViewBindings.findChildViewById(rootView, id);
      if (noNetTipView == null) {
        break missingId;
      }

      id = R.id.noNetView;
      UiNoNetWorkView noNetView = ViewBindings.findChildViewById(rootView, id);
      if (noNetView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails with a ClassCastException.
      return new ActivityPdfDetailBinding((LinearLayout) rootView, clToolbar, ivBack, ivBack1,
          loadingView, noNetTipView, noNetView, pdfView, tvTitle);
    }
    // getResourceName gives the full resource name, such as one ending in ":id/pdfView", for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
