/*
 * Inflates the dialog_vip layout and binds three required views under a FrameLayout root: an
 * ImageView, a TextView and a MaterialButton. The inflate overloads feed bind. bind looks up each
 * id in order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is an ImageView. Treating it as a TextView would not compile.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final MaterialButton viewConfirm;

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView runs only when asked. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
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

  private DialogVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvCancel,
      @NonNull TextView tvReview, @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReview = tvReview;
    this.viewConfirm = viewConfirm;
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id is tv_Review with a capital R. Error messages and layout lookups use that exact
      // spelling.
      id = R.id.tv_Review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      // viewConfirm is also an id in dialog_time and dialog_yi. The lookup is confined to this
      // root, so the other layouts do not interfere.
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast.
      return new DialogVipBinding((FrameLayout) rootView, tvCancel, tvReview, viewConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
