/*
 * Binds the ui_cs_circulation_keyboard layout to typed fields, so callers can reach its
 * guidelines, containers, two recycler lists, text views and the two rect views without repeated
 * lookups. Both inflate overloads end in bind. bind resolves every required child in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. The root itself
 * must be a ConstraintLayout, and it is exposed twice: through getRoot and as mainKeyBoard.
 */
package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;
import com.callador.cs.view.UIDrawableTextView;

public final class UiCsCirculationKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide1;

  @NonNull
  public final Guideline bottomGuide12;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clTopMenu;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final ConstraintLayout llBottomKeys;

  /**
   * bind does not look this view up as a child; it stores the root ConstraintLayout here, so this
   * field and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout mainKeyBoard;

  @NonNull
  public final LinearLayout rightRect;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final UIDrawableTextView tvCamera;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final UIDrawableTextView tvMic;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final UIDrawableTextView tvSymbol;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvToast1;

  @NonNull
  public final View vBottomRect;

  @NonNull
  public final View vTopRect;

  /**
   * Private, so instances come only from bind, which has checked every argument before the object
   * exists; the constructor itself just stores the references.
   */
  private UiCsCirculationKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide1, @NonNull Guideline bottomGuide12,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clTopMenu,
      @NonNull RecyclerView leftRecycler, @NonNull ConstraintLayout llBottomKeys,
      @NonNull ConstraintLayout mainKeyBoard, @NonNull LinearLayout rightRect,
      @NonNull RecyclerView rightRecycler, @NonNull UIDrawableTextView tvCamera,
      @NonNull TextView tvContact, @NonNull UIDrawableTextView tvMic, @NonNull TextView tvSend,
      @NonNull UIDrawableTextView tvSymbol, @NonNull TextView tvToast, @NonNull TextView tvToast1,
      @NonNull View vBottomRect, @NonNull View vTopRect) {
    this.rootView = rootView;
    this.bottomGuide1 = bottomGuide1;
    this.bottomGuide12 = bottomGuide12;
    this.clBack = clBack;
    this.clTopMenu = clTopMenu;
    this.leftRecycler = leftRecycler;
    this.llBottomKeys = llBottomKeys;
    this.mainKeyBoard = mainKeyBoard;
    this.rightRect = rightRect;
    this.rightRecycler = rightRecycler;
    this.tvCamera = tvCamera;
    this.tvContact = tvContact;
    this.tvMic = tvMic;
    this.tvSend = tvSend;
    this.tvSymbol = tvSymbol;
    this.tvToast = tvToast;
    this.tvToast1 = tvToast1;
    this.vBottomRect = vBottomRect;
    this.vTopRect = vTopRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCsCirculationKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the XML root are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCsCirculationKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.ui_cs_circulation_keyboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, but that view must be a ConstraintLayout
   * because it is cast to that type.
   */
  @NonNull
  public static UiCsCirculationKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for nested ifs: on success the method returns from inside, and
    // only a break reaches the throw below, with id still holding the value set just before the
    // failed lookup.
    missingId: {
      id = R.id.bottomGuide1;
      // findChildViewById searches beneath rootView by id and returns null when nothing matches; a
      // match of the wrong type fails the assignment with ClassCastException.
      Guideline bottomGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide1 == null) {
        break missingId;
      }

      id = R.id.bottomGuide12;
      Guideline bottomGuide12 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide12 == null) {
        break missingId;
      }

      id = R.id.clBack;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.clTopMenu;
      ConstraintLayout clTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (clTopMenu == null) {
        break missingId;
      }

      id = R.id.leftRecycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.llBottomKeys;
      ConstraintLayout llBottomKeys = ViewBindings.findChildViewById(rootView, id);
      if (llBottomKeys == null) {
        break missingId;
      }

      // Because mainKeyBoard is the root and not a child, it sets no id and cannot trigger the
      // missing-view path; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout mainKeyBoard = (ConstraintLayout) rootView;

      id = R.id.rightRect;
      LinearLayout rightRect = ViewBindings.findChildViewById(rootView, id);
      if (rightRect == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      UIDrawableTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvMic;
      UIDrawableTextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      UIDrawableTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tvToast1;
      TextView tvToast1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToast1 == null) {
        break missingId;
      }

      id = R.id.vBottomRect;
      View vBottomRect = ViewBindings.findChildViewById(rootView, id);
      if (vBottomRect == null) {
        break missingId;
      }

      id = R.id.vTopRect;
      View vTopRect = ViewBindings.findChildViewById(rootView, id);
      if (vTopRect == null) {
        break missingId;
      }

      return new UiCsCirculationKeyboardBinding((ConstraintLayout) rootView, bottomGuide1,
          bottomGuide12, clBack, clTopMenu, leftRecycler, llBottomKeys, mainKeyBoard, rightRect,
          rightRecycler, tvCamera, tvContact, tvMic, tvSend, tvSymbol, tvToast, tvToast1,
          vBottomRect, vTopRect);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // tvSend, for example, is reported by name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
