/*
 * Inflates the dialog_secrecy layout and keeps typed references to its four required child views
 * under a FrameLayout root. Both inflate overloads end in bind. bind looks up each view by id and
 * calls the private constructor only after all four are found, so a binding never holds a missing
 * view. If a view is absent, bind throws a NullPointerException that names the resource id.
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

public final class DialogSecrecyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton agreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView unagreen;

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view by hand, so the root returned is the
    // layout's own root and never the parent. The parent is still used to build LayoutParams. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_secrecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogSecrecyBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton agreen,
      @NonNull TextView tvTitle, @NonNull TextView tvYs, @NonNull TextView unagreen) {
    this.rootView = rootView;
    this.agreen = agreen;
    this.tvTitle = tvTitle;
    this.tvYs = tvYs;
    this.unagreen = unagreen;
  }

  @NonNull
  public static DialogSecrecyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.agreen;
      MaterialButton agreen = ViewBindings.findChildViewById(rootView, id);
      if (agreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.unagreen;
      TextView unagreen = ViewBindings.findChildViewById(rootView, id);
      if (unagreen == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type throws ClassCastException here.
      return new DialogSecrecyBinding((FrameLayout) rootView, agreen, tvTitle, tvYs, unagreen);
    }
    // The message shows the full resource name. For example, if agreen exists but tv_title is
    // missing, the message ends in com.solvatec.speechtotext:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
