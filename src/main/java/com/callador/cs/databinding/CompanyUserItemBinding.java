/*
 * Wraps the company_user_item layout, made of a ConstraintLayout root and one UIImageTextView
 * child. bind finds that child by id after inflate creates the tree. If the child is absent, bind
 * throws a NullPointerException naming its resource id instead of returning a binding.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UIImageTextView;

public final class CompanyUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIImageTextView uitv;

  private CompanyUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageTextView uitv) {
    this.rootView = rootView;
    this.uitv = uitv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout's top view; it joins parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.company_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.uitv;
      UIImageTextView uitv = ViewBindings.findChildViewById(rootView, id);
      if (uitv == null) {
        break missingId;
      }

      // Returned only after uitv was found; the cast requires a ConstraintLayout root.
      return new CompanyUserItemBinding((ConstraintLayout) rootView, uitv);
    }
    // Runs only when the lookup failed, turning R.id.uitv into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
