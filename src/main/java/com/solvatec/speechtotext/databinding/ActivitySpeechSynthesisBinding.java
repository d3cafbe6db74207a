/*
 * Maps the activity_speech_synthesis layout onto fifteen final view fields plus a private
 * CoordinatorLayout root. The static inflate overloads build the tree from
 * R.layout.activity_speech_synthesis and delegate to bind, which is public and so can also take a
 * root inflated elsewhere. bind looks each view up in a fixed order and builds the instance only
 * after all fifteen are found. The fields never change after construction, so a binding stays tied
 * to the tree it was bound from.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivitySpeechSynthesisBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imDeldetAudio;

  @NonNull
  public final ImageView imDeldetText;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final RelativeLayout rlAddText;

  @NonNull
  public final RelativeLayout rlBgAudio;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVoiceSave;

  @NonNull
  public final RelativeLayout rlVoiceSetting;

  @NonNull
  public final TextView tvBgAudioName;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final RelativeLayout viewBgAudio;

  @NonNull
  public final TextView viewFile;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private so that bind is the only way in. It stores the arguments unchanged, and bind must pass
   * them in this exact positional order, which mirrors the field declarations.
   */
  private ActivitySpeechSynthesisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imDeldetAudio, @NonNull ImageView imDeldetText,
      @NonNull AppCompatImageView imPlay, @NonNull AppCompatEditText inputText,
      @NonNull RelativeLayout rlAddText, @NonNull RelativeLayout rlBgAudio,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlVoiceSave,
      @NonNull RelativeLayout rlVoiceSetting, @NonNull TextView tvBgAudioName,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvPlay,
      @NonNull RelativeLayout viewBgAudio, @NonNull TextView viewFile,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.imDeldetAudio = imDeldetAudio;
    this.imDeldetText = imDeldetText;
    this.imPlay = imPlay;
    this.inputText = inputText;
    this.rlAddText = rlAddText;
    this.rlBgAudio = rlBgAudio;
    this.rlPlay = rlPlay;
    this.rlVoiceSave = rlVoiceSave;
    this.rlVoiceSetting = rlVoiceSetting;
    this.tvBgAudioName = tvBgAudioName;
    this.tvLength = tvLength;
    this.tvPlay = tvPlay;
    this.viewBgAudio = viewBgAudio;
    this.viewFile = viewFile;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned binding's root is not
    // yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout root even when a parent is given.
    // With attachToParent true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speech_synthesis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding bind(@NonNull View rootView) {
    int id;
    // Each block below sets id, looks the view up under rootView and breaks out on null. The
    // labeled block therefore ends either in the return or in the throw after it, with id naming
    // the first absent view.
    missingId: {
      id = R.id.imDeldetAudio;
      ImageView imDeldetAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imDeldetAudio == null) {
        break missingId;
      }

      id = R.id.imDeldetText;
      ImageView imDeldetText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imDeldetText == null) {
        break missingId;
      }

      // Layout IDs written in snake case map to camelCase fields, so R.id.im_play fills imPlay and
      // R.id.rl_add_text fills rlAddText, while IDs already in camelCase such as rlBgAudio keep
      // their spelling.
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

      id = R.id.rl_add_text;
      RelativeLayout rlAddText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAddText == null) {
        break missingId;
      }

      id = R.id.rlBgAudio;
      RelativeLayout rlBgAudio = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBgAudio == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_voice_save;
      RelativeLayout rlVoiceSave = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSave == null) {
        break missingId;
      }

      id = R.id.rl_voice_setting;
      RelativeLayout rlVoiceSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tvBgAudioName;
      TextView tvBgAudioName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgAudioName == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_play;
      AppCompatTextView tvPlay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewBgAudio;
      RelativeLayout viewBgAudio = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBgAudio == null) {
        break missingId;
      }

      id = R.id.viewFile;
      TextView viewFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewFile == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root cast requires activity_speech_synthesis to have a CoordinatorLayout at its top. A
      // mismatched type there, or in any lookup cast above, throws ClassCastException instead of
      // the missing-view error.
      return new ActivitySpeechSynthesisBinding((CoordinatorLayout) rootView, imDeldetAudio,
          imDeldetText, imPlay, inputText, rlAddText, rlBgAudio, rlPlay, rlVoiceSave,
          rlVoiceSetting, tvBgAudioName, tvLength, tvPlay, viewBgAudio, viewFile, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException whose message carries the resource name built
    // on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
