/*
 * Binds the fragment_main layout's LinearLayout root and four child views, a ViewPager2, a
 * MagicIndicator and two app views, to final fields. Both inflate overloads inflate the layout
 * detached and pass the root to bind. bind checks the four ids in order and either returns a
 * binding or throws a NullPointerException naming the first id not found.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callador.cs.R;
import com.callador.cs.view.UiBottomLoginTipView;
import com.callador.cs.view.UiTopDeptTitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction, because bind passes a view to the constructor only after its lookup
   * returned non-null.
   */
  @NonNull
  public final UiBottomLoginTipView bottomLoginView;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final UiTopDeptTitleBarView topDeptView;

  @NonNull
  public final ViewPager2 vp;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull UiBottomLoginTipView bottomLoginView, @NonNull MagicIndicator magicTab,
      @NonNull UiTopDeptTitleBarView topDeptView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomLoginView = bottomLoginView;
    this.magicTab = magicTab;
    this.topDeptView = topDeptView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the layout's own root. An
    // attachToParent of true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomLoginView;
      // On a miss, id keeps this lookup's id, so the error names it. For example, if magic_tab is
      // absent, bottomLoginView has already been found, topDeptView and vp are never searched, and
      // the message names R.id.magic_tab.
      UiBottomLoginTipView bottomLoginView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoginView == null) {
        break missingId;
      }

      id = R.id.magic_tab;
      MagicIndicator magicTab = ViewBindings.findChildViewById(rootView, id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.topDeptView;
      UiTopDeptTitleBarView topDeptView = ViewBindings.findChildViewById(rootView, id);
      if (topDeptView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even after all four children were found.
      return new FragmentMainBinding((LinearLayout) rootView, bottomLoginView, magicTab,
          topDeptView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
