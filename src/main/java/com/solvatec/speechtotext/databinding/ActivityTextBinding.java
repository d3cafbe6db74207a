/*
 * Binds the activity_text layout: an AppCompatEditText, an AppCompatImageView, a TextView, a
 * toolbar and four RelativeLayouts under a CoordinatorLayout root. inflate builds the tree from
 * R.layout.activity_text and hands the root to bind. bind looks each view up in turn and builds
 * the binding only once all eight exist; otherwise it throws with the first missing ID.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final RelativeLayout viewCopy;

  @NonNull
  public final RelativeLayout viewPlay;

  @NonNull
  public final RelativeLayout viewTxt;

  @NonNull
  public final RelativeLayout viewWorld;

  /**
   * Called only from bind, with views already checked. The argument order matches the field order
   * and must stay in step with the call in bind.
   */
  private ActivityTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imPlay, @NonNull AppCompatEditText inputText,
      @NonNull Toolbar toolbar, @NonNull TextView tvPlay, @NonNull RelativeLayout viewCopy,
      @NonNull RelativeLayout viewPlay, @NonNull RelativeLayout viewTxt,
      @NonNull RelativeLayout viewWorld) {
    this.rootView = rootView;
    this.imPlay = imPlay;
    this.inputText = inputText;
    this.toolbar = toolbar;
    this.tvPlay = tvPlay;
    this.viewCopy = viewCopy;
    this.viewPlay = viewPlay;
    this.viewTxt = viewTxt;
    this.viewWorld = viewWorld;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent to resolve its layout parameters
    // against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, and it searches only below that
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The im_play, input_text and tv_play IDs also appear in activity_speech_synthesis. bind
      // searches only under this rootView, so the same IDs in another layout do not interfere.
      id = R.id.im_play;
      AppCompatImageView imPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_play is cast to TextView here, while the speech synthesis binding casts the same ID to
      // AppCompatTextView. Each cast only has to match the widget declared in its own layout.
      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      RelativeLayout viewCopy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      RelativeLayout viewPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewTxt;
      RelativeLayout viewTxt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTxt == null) {
        break missingId;
      }

      id = R.id.viewWorld;
      RelativeLayout viewWorld = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWorld == null) {
        break missingId;
      }

      return new ActivityTextBinding((CoordinatorLayout) rootView, imPlay, inputText, toolbar,
          tvPlay, viewCopy, viewPlay, viewTxt, viewWorld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
