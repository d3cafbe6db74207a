/*
 * Binds the views of the activity_voice_for_text layout: a Toolbar, three RelativeLayout
 * containers, a play image, two text views and an editable result field. inflate builds the tree
 * and calls bind, which checks all eight children in order and stops at the first one that is
 * absent. On success, the binding exposes each child through a public final field and the
 * CoordinatorLayout root through getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivityVoiceForTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlTextCopy;

  @NonNull
  public final RelativeLayout rlVoiceReplay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as AppCompatEditText, unlike the other text views here, so its text is editable.
   */
  @NonNull
  public final AppCompatEditText txtResult;

  /**
   * Receives only non-null views from bind, and nothing reassigns them afterwards.
   */
  private ActivityVoiceForTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imPlay, @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlTextCopy, @NonNull RelativeLayout rlVoiceReplay,
      @NonNull Toolbar toolbar, @NonNull TextView tvLanguage, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatEditText txtResult) {
    this.rootView = rootView;
    this.imPlay = imPlay;
    this.rlPlay = rlPlay;
    this.rlTextCopy = rlTextCopy;
    this.rlVoiceReplay = rlVoiceReplay;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.tvTime = tvTime;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceForTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceForTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches manually only when asked. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_voice_for_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceForTextBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each search is what lets the code after the block report which lookup
    // failed.
    missingId: {
      // The layout ids use snake_case (im_play, rl_play, and so on), while the fields use
      // camelCase.
      id = R.id.im_play;
      AppCompatImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_text_copy;
      RelativeLayout rlTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlTextCopy == null) {
        break missingId;
      }

      id = R.id.rl_voice_replay;
      RelativeLayout rlVoiceReplay = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceReplay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_result;
      AppCompatEditText txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityVoiceForTextBinding((CoordinatorLayout) rootView, imPlay, rlPlay,
          rlTextCopy, rlVoiceReplay, toolbar, tvLanguage, tvTime, txtResult);
    }
    // Converts the failing numeric id to its resource name for the message, for example
    // com.solvatec.speechtotext:id/txt_result if the result field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
