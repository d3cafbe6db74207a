/*
 * Exposes the dialog_load layout's AVLoadingIndicatorView and TextView as typed fields over a
 * FrameLayout root. Callers inflate through either overload, which passes the new tree to bind.
 * bind verifies that avi and then viewMsg exist and builds the binding, or it throws naming
 * whichever id it failed on first.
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

import com.solvatec.speechtotext.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final TextView viewMsg;

  /**
   * All arguments arrive non-null from bind, the only caller.
   */
  private DialogLoadBinding(@NonNull FrameLayout rootView, @NonNull AVLoadingIndicatorView avi,
      @NonNull TextView viewMsg) {
    this.rootView = rootView;
    this.avi = avi;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply while still
    // returning the layout's own root.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required child is absent the root stays in
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      return new DialogLoadBinding((FrameLayout) rootView, avi, viewMsg);
    }
    // Turns the numeric id into its resource name for the message; for example, it names viewMsg
    // when avi is found but viewMsg is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
