/*
 * Collects the widgets of the audio-to-text layout into one object of typed, final references.
 * Both inflate overloads end in bind, which looks up fourteen children by id, checks each for null
 * and throws on the first absent one. The radio buttons lanY and lanZ are found from the root like
 * every other view, not through lanGroup. A caller holding only the object can still reach the
 * whole tree through getRoot.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

/**
 * Only bind can create an instance, because the constructor is private, so every field is non-null
 * after construction.
 */
public final class ActivityAudioToTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final TextView expendTime;

  @NonNull
  public final AppCompatImageView imAudio;

  /**
   * Filled from the view whose id is im_play; field names do not always match ids letter for
   * letter.
   */
  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final RadioGroup lanGroup;

  @NonNull
  public final RadioButton lanY;

  @NonNull
  public final RadioButton lanZ;

  @NonNull
  public final TextView playingTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityAudioToTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView audioName, @NonNull TextView audioTime, @NonNull MaterialButton btSure,
      @NonNull TextView expendTime, @NonNull AppCompatImageView imAudio,
      @NonNull AppCompatImageView imPlay, @NonNull RadioGroup lanGroup, @NonNull RadioButton lanY,
      @NonNull RadioButton lanZ, @NonNull TextView playingTime, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime, @NonNull TextView useTime, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.audioTime = audioTime;
    this.btSure = btSure;
    this.expendTime = expendTime;
    this.imAudio = imAudio;
    this.imPlay = imPlay;
    this.lanGroup = lanGroup;
    this.lanY = lanY;
    this.lanZ = lanZ;
    this.playingTime = playingTime;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.useTime = useTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, not the parent. A given parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_audio_to_text, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioToTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // On a failed lookup, break leaves this block with id holding that lookup's id, and the code
    // below reports it. With seekBar and useTime both absent, the message names seekBar, which is
    // checked first.
    missingId: {
      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.expendTime;
      TextView expendTime = ViewBindings.findChildViewById(rootView, id);
      if (expendTime == null) {
        break missingId;
      }

      id = R.id.imAudio;
      AppCompatImageView imAudio = ViewBindings.findChildViewById(rootView, id);
      if (imAudio == null) {
        break missingId;
      }

      id = R.id.im_play;
      AppCompatImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.lanGroup;
      RadioGroup lanGroup = ViewBindings.findChildViewById(rootView, id);
      if (lanGroup == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under the root, so buttons nested inside
      // lanGroup are still found from the root.
      id = R.id.lanY;
      RadioButton lanY = ViewBindings.findChildViewById(rootView, id);
      if (lanY == null) {
        break missingId;
      }

      id = R.id.lanZ;
      RadioButton lanZ = ViewBindings.findChildViewById(rootView, id);
      if (lanZ == null) {
        break missingId;
      }

      id = R.id.playingTime;
      TextView playingTime = ViewBindings.findChildViewById(rootView, id);
      if (playingTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ActivityAudioToTextBinding((CoordinatorLayout) rootView, audioName, audioTime,
          btSure, expendTime, imAudio, imPlay, lanGroup, lanY, lanZ, playingTime, seekBar,
          totalTime, useTime, viewToolbar);
    }
    // The numeric id is converted to its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
