/*
 * Holds typed references into the dialog_media layout: an ImageView and a MaterialButton under a
 * FrameLayout root. Inflation hands the root to bind, which checks tv_cancel and then viewConfirm.
 * The binding is constructed only when both are present; otherwise bind throws with the missing
 * id's name.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class DialogMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id tv_cancel; the field name drops the underscore and capitalises the letter
   * after it.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final MaterialButton viewConfirm;

  /**
   * Private; bind makes sure both children exist before calling it.
   */
  private DialogMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvCancel,
      @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      // The lookup uses the id as written in the layout, tv_cancel, not the field name.
      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, which only this cast checks, after both lookups.
      return new DialogMediaBinding((FrameLayout) rootView, tvCancel, viewConfirm);
    }
    // Names the first missing id; when tv_cancel is absent, viewConfirm is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
