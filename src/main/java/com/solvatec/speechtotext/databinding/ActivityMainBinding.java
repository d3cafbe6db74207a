/*
 * Gives typed access to eighteen views of the activity_main layout under a FrameLayout root: two
 * ImageViews, a CustomVideoView, eight TextViews and seven RelativeLayouts. Each inflate overload
 * builds the layout and calls bind. bind finds the eighteen views one after another and, only when
 * all are present, passes them with the cast root to the private constructor. The resulting object
 * keeps the root for getRoot and exposes each child as a public final field.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;
import com.solvatec.speechtotext.speech_to_text_ui.view.CustomVideoView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to FrameLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names copy the layout IDs exactly, including their leading capitals, because bind pairs
   * each field with the R.id of the same name.
   */
  @NonNull
  public final ImageView ImPerson;

  @NonNull
  public final ImageView ImVip;

  /**
   * Typed as CustomVideoView, so the view with ID VideoView in the layout must be that class or a
   * subclass; a view of another class throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final CustomVideoView VideoView;

  @NonNull
  public final TextView viewAudioCut;

  @NonNull
  public final TextView viewAudioFormat;

  @NonNull
  public final TextView viewAudioMerge;

  @NonNull
  public final TextView viewAudioMix;

  @NonNull
  public final TextView viewAudioRecorder;

  @NonNull
  public final TextView viewAudioRecorderTi;

  @NonNull
  public final RelativeLayout viewAudioToText;

  @NonNull
  public final TextView viewBian;

  @NonNull
  public final RelativeLayout viewLinksToText;

  @NonNull
  public final RelativeLayout viewOnLine;

  @NonNull
  public final TextView viewPhoto;

  @NonNull
  public final RelativeLayout viewTextToAudio;

  @NonNull
  public final RelativeLayout viewVideoToAudio;

  @NonNull
  public final RelativeLayout viewVideoToText;

  @NonNull
  public final RelativeLayout viewVoiceToText;

  /**
   * Parameters follow the field order, and bind passes its locals by position, so reordering
   * same-typed parameters such as the eight TextViews would silently swap views without a compile
   * error.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ImPerson,
      @NonNull ImageView ImVip, @NonNull CustomVideoView VideoView,
      @NonNull TextView viewAudioCut, @NonNull TextView viewAudioFormat,
      @NonNull TextView viewAudioMerge, @NonNull TextView viewAudioMix,
      @NonNull TextView viewAudioRecorder, @NonNull TextView viewAudioRecorderTi,
      @NonNull RelativeLayout viewAudioToText, @NonNull TextView viewBian,
      @NonNull RelativeLayout viewLinksToText, @NonNull RelativeLayout viewOnLine,
      @NonNull TextView viewPhoto, @NonNull RelativeLayout viewTextToAudio,
      @NonNull RelativeLayout viewVideoToAudio, @NonNull RelativeLayout viewVideoToText,
      @NonNull RelativeLayout viewVoiceToText) {
    this.rootView = rootView;
    this.ImPerson = ImPerson;
    this.ImVip = ImVip;
    this.VideoView = VideoView;
    this.viewAudioCut = viewAudioCut;
    this.viewAudioFormat = viewAudioFormat;
    this.viewAudioMerge = viewAudioMerge;
    this.viewAudioMix = viewAudioMix;
    this.viewAudioRecorder = viewAudioRecorder;
    this.viewAudioRecorderTi = viewAudioRecorderTi;
    this.viewAudioToText = viewAudioToText;
    this.viewBian = viewBian;
    this.viewLinksToText = viewLinksToText;
    this.viewOnLine = viewOnLine;
    this.viewPhoto = viewPhoto;
    this.viewTextToAudio = viewTextToAudio;
    this.viewVideoToAudio = viewVideoToAudio;
    this.viewVideoToText = viewVideoToText;
    this.viewVoiceToText = viewVoiceToText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must put getRoot() on screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating with false, so root is the layout root that
    // bind expects; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so on a break it holds
    // the first missing ID; e.g. if the first three views are found but viewAudioCut is absent,
    // the remaining fourteen lookups are skipped and the message names
    // '<package>:id/viewAudioCut'.
    missingId: {
      id = R.id.ImPerson;
      ImageView ImPerson = ViewBindings.findChildViewById(rootView, id);
      if (ImPerson == null) {
        break missingId;
      }

      id = R.id.ImVip;
      ImageView ImVip = ViewBindings.findChildViewById(rootView, id);
      if (ImVip == null) {
        break missingId;
      }

      id = R.id.VideoView;
      CustomVideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.viewAudioCut;
      TextView viewAudioCut = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioCut == null) {
        break missingId;
      }

      id = R.id.viewAudioFormat;
      TextView viewAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioFormat == null) {
        break missingId;
      }

      id = R.id.viewAudioMerge;
      TextView viewAudioMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMerge == null) {
        break missingId;
      }

      id = R.id.viewAudioMix;
      TextView viewAudioMix = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMix == null) {
        break missingId;
      }

      id = R.id.viewAudioRecorder;
      TextView viewAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioRecorder == null) {
        break missingId;
      }

      id = R.id.viewAudioRecorderTi;
      TextView viewAudioRecorderTi = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioRecorderTi == null) {
        break missingId;
      }

      id = R.id.viewAudioToText;
      RelativeLayout viewAudioToText = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioToText == null) {
        break missingId;
      }

      id = R.id.viewBian;
      TextView viewBian = ViewBindings.findChildViewById(rootView, id);
      if (viewBian == null) {
        break missingId;
      }

      id = R.id.viewLinksToText;
      RelativeLayout viewLinksToText = ViewBindings.findChildViewById(rootView, id);
      if (viewLinksToText == null) {
        break missingId;
      }

      id = R.id.viewOnLine;
      RelativeLayout viewOnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOnLine == null) {
        break missingId;
      }

      id = R.id.viewPhoto;
      TextView viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.viewTextToAudio;
      RelativeLayout viewTextToAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewTextToAudio == null) {
        break missingId;
      }

      id = R.id.viewVideoToAudio;
      RelativeLayout viewVideoToAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoToAudio == null) {
        break missingId;
      }

      id = R.id.viewVideoToText;
      RelativeLayout viewVideoToText = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoToText == null) {
        break missingId;
      }

      id = R.id.viewVoiceToText;
      RelativeLayout viewVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceToText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast here throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, ImPerson, ImVip, VideoView,
          viewAudioCut, viewAudioFormat, viewAudioMerge, viewAudioMix, viewAudioRecorder,
          viewAudioRecorderTi, viewAudioToText, viewBian, viewLinksToText, viewOnLine, viewPhoto,
          viewTextToAudio, viewVideoToAudio, viewVideoToText, viewVoiceToText);
    }
    // Resolves the integer ID to its 'package:type/name' form so the exception names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
