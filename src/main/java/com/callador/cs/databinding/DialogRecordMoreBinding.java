package com.callador.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.cs.R;

/**
 * Binding for dialog_record_more.
 */
public final class DialogRecordMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineCirculation;

  @NonNull
  public final LinearLayout llCirculation;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llSendWord;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatPartly;

  @NonNull
  public final TextView tvSelectPart;

  private DialogRecordMoreBinding(@NonNull LinearLayout rootView, @NonNull View lineCirculation,
      @NonNull LinearLayout llCirculation, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llForm, @NonNull LinearLayout llSendWord,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llWechatPartly,
      @NonNull TextView tvSelectPart) {
    this.rootView = rootView;
    this.lineCirculation = lineCirculation;
    this.llCirculation = llCirculation;
    this.llFeedback = llFeedback;
    this.llForm = llForm;
    this.llSendWord = llSendWord;
    this.llWechat = llWechat;
    this.llWechatPartly = llWechatPartly;
    this.tvSelectPart = tvSelectPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineCirculation;
      View lineCirculation = ViewBindings.findChildViewById(rootView, id);
      if (lineCirculation == null) {
        break missingId;
      }

      id = R.id.llCirculation;
      LinearLayout llCirculation = ViewBindings.findChildViewById(rootView, id);
      if (llCirculation == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llSendWord;
      LinearLayout llSendWord = ViewBindings.findChildViewById(rootView, id);
      if (llSendWord == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.llWechatPartly;
      LinearLayout llWechatPartly = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPartly == null) {
        break missingId;
      }

      id = R.id.tvSelectPart;
      TextView tvSelectPart = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPart == null) {
        break missingId;
      }

      return new DialogRecordMoreBinding((LinearLayout) rootView, lineCirculation, llCirculation,
          llFeedback, llForm, llSendWord, llWechat, llWechatPartly, tvSelectPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
