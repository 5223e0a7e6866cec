/*
 * Wraps the company_project_item layout, whose ConstraintLayout root holds one required
 * UISingleIconTextView that is found by id. inflate produces the view tree and hands it to bind.
 * bind returns a binding only when that child exists, and otherwise throws a NullPointerException
 * carrying the id's resource name.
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

public final class CompanyProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UISingleIconTextView uitv;

  private CompanyProjectItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CompanyProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.company_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyProjectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only hold R.id.uitv when the block is left by break.
    missingId: {
      id = R.id.uitv;
      UISingleIconTextView uitv = ViewBindings.findChildViewById(rootView, id);
      if (uitv == null) {
        break missingId;
      }

      // Reached only after uitv was found; the cast fails unless the root is a ConstraintLayout.
      return new CompanyProjectItemBinding((ConstraintLayout) rootView, uitv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
