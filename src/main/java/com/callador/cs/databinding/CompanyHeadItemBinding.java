/*
 * Binds the company_head_item layout. inflate creates the view tree, and bind checks that its
 * single required child, uitv, exists before wrapping it together with the ConstraintLayout root.
 * A missing child makes bind throw a NullPointerException that names the id instead of returning a
 * partial binding.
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
import com.callador.cs.view.UISingleIconTextView;

public final class CompanyHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UISingleIconTextView uitv;

  private CompanyHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UISingleIconTextView uitv) {
    this.rootView = rootView;
    this.uitv = uitv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so root is its ConstraintLayout top view; it is added to
    // parent only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.company_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so a break here always leaves R.id.uitv in id.
    missingId: {
      id = R.id.uitv;
      UISingleIconTextView uitv = ViewBindings.findChildViewById(rootView, id);
      if (uitv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CompanyHeadItemBinding((ConstraintLayout) rootView, uitv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
