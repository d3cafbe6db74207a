/*
 * Binds the activity_video_extract_audio layout: a CoordinatorLayout root with five RadioButtons,
 * a RadioGroup, a Toolbar, a MaterialButton, a VideoView and a FrameLayout, ten views in all. Both
 * inflate methods end in bind, which resolves each view by id and builds the binding only when
 * every one is present. Otherwise it throws, naming the first missing id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityVideoExtractAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The five RadioButton fields are each found by their own id; bind does not check whether they
   * sit inside rgVoice.
   */
  @NonNull
  public final RadioButton aac;

  @NonNull
  public final RadioButton flac;

  @NonNull
  public final RadioButton m4a;

  @NonNull
  public final RadioButton mp3;

  @NonNull
  public final RadioGroup rgVoice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton tvVideoAudio;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final RadioButton wav;

  /**
   * Private; its only caller is bind, after all ten lookups have succeeded.
   */
  private ActivityVideoExtractAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton aac, @NonNull RadioButton flac, @NonNull RadioButton m4a,
      @NonNull RadioButton mp3, @NonNull RadioGroup rgVoice, @NonNull Toolbar toolbar,
      @NonNull MaterialButton tvVideoAudio, @NonNull VideoView videoView,
      @NonNull FrameLayout viewAd, @NonNull RadioButton wav) {
    this.rootView = rootView;
    this.aac = aac;
    this.flac = flac;
    this.m4a = m4a;
    this.mp3 = mp3;
    this.rgVoice = rgVoice;
    this.toolbar = toolbar;
    this.tvVideoAudio = tvVideoAudio;
    this.videoView = videoView;
    this.viewAd = viewAd;
    this.wav = wav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // as the layout's top view; a null parent together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_video_extract_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExtractAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in alphabetical order of id, from aac through wav; this order decides only
    // which missing id gets reported.
    missingId: {
      id = R.id.aac;
      RadioButton aac = ViewBindings.findChildViewById(rootView, id);
      if (aac == null) {
        break missingId;
      }

      id = R.id.flac;
      RadioButton flac = ViewBindings.findChildViewById(rootView, id);
      if (flac == null) {
        break missingId;
      }

      id = R.id.m4a;
      RadioButton m4a = ViewBindings.findChildViewById(rootView, id);
      if (m4a == null) {
        break missingId;
      }

      id = R.id.mp3;
      RadioButton mp3 = ViewBindings.findChildViewById(rootView, id);
      if (mp3 == null) {
        break missingId;
      }

      id = R.id.rg_voice;
      RadioGroup rgVoice = ViewBindings.findChildViewById(rootView, id);
      if (rgVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_video_audio;
      MaterialButton tvVideoAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAudio == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Example: if only wav is missing, nine lookups succeed first and the message names wav; if
      // both aac and wav are missing, only aac is reported.
      id = R.id.wav;
      RadioButton wav = ViewBindings.findChildViewById(rootView, id);
      if (wav == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root and throws ClassCastException otherwise.
      return new ActivityVideoExtractAudioBinding((CoordinatorLayout) rootView, aac, flac, m4a,
          mp3, rgVoice, toolbar, tvVideoAudio, videoView, viewAd, wav);
    }
    // Turns the numeric id back into its resource name in package:type/entry form so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
