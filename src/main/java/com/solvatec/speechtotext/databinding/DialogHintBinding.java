/*
 * Gives typed access to the dialog_hint layout, a FrameLayout root with a MaterialButton and a
 * TextView. The inflate overloads build the view tree and hand it to bind. bind checks viewConfirm
 * first, then viewMsg, and either constructs the binding or throws naming the missing id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton viewConfirm;

  @NonNull
  public final TextView viewMsg;

  /**
   * Only bind calls this, so both child fields are non-null by the time an instance exists.
   */
  private DialogHintBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton viewConfirm,
      @NonNull TextView viewMsg) {
    this.rootView = rootView;
    this.viewConfirm = viewConfirm;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      return new DialogHintBinding((FrameLayout) rootView, viewConfirm, viewMsg);
    }
    // Only the first missing view is reported: if both are absent, the message names viewConfirm
    // because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
