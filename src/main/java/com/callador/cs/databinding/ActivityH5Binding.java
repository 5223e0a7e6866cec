/*
 * Wraps the activity_h5 layout, whose children include a WebView, a custom keyboard view, a
 * no-network view and a toolbar with a title and three images. inflate builds the tree and hands
 * the root to bind, which resolves each child by id in a fixed order inside a labeled block. The
 * first null lookup leaves the block, and its id is turned into a resource name for the thrown
 * exception; otherwise all views are returned in one object.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UIChenShouKeyBoardView;
import com.callador.cs.view.UiNoNetWorkView;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View dividerA;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final UIChenShouKeyBoardView keyBoardView;

  @NonNull
  public final UiNoNetWorkView noNetView;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityH5Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull View dividerA, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivTag, @NonNull UIChenShouKeyBoardView keyBoardView,
      @NonNull UiNoNetWorkView noNetView, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dividerA = dividerA;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.keyBoardView = keyBoardView;
    this.noNetView = noNetView;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned root is the inflated layout and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // After a break this still holds the id of the child that was not found.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked; this same object is later passed as both
      // rootView and clRoot.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.divider_a;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      UIChenShouKeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.noNetView;
      UiNoNetWorkView noNetView = ViewBindings.findChildViewById(rootView, id);
      if (noNetView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The result is cast to WebView at this assignment, so a view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view.
      return new ActivityH5Binding((ConstraintLayout) rootView, clRoot, dividerA, ivBack, ivMore,
          ivTag, keyBoardView, noNetView, toolBar, tvTitle, webView);
    }
    // Turns the stored id into its full resource name, for example the name of R.id.tvTitle when
    // that lookup was the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
