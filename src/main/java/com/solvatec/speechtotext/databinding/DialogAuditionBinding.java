/*
 * Binds the dialog_audition layout, which is rooted at a FrameLayout rather than a
 * CoordinatorLayout. The layout holds an AVLoadingIndicatorView, a MaterialButton and a TextView
 * named tvClose. inflate builds the tree, and bind checks the three children in order. It returns
 * the binding only if all three exist; otherwise it throws NullPointerException naming the first
 * missing id.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogAuditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library, so the layout must declare that
   * exact class for this field's type to match.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final TextView tvClose;

  private DialogAuditionBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull MaterialButton btSure,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.avi = avi;
    this.btSure = btSure;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the root is added to it
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuditionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avi, btSure, tvClose, and the first null among them decides which id is
    // reported.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; any other type throws ClassCastException.
      return new DialogAuditionBinding((FrameLayout) rootView, avi, btSure, tvClose);
    }
    // For example, a layout without tvClose produces the message Missing required view with ID:
    // com.solvatec.speechtotext:id/tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
