/*
 * Holds direct references to the views of the activity_audio_format layout, so callers need no
 * repeated id lookups. Both inflate methods end in bind, and a caller can also call bind on a view
 * tree it already has. bind looks up eighteen child views by id in a fixed order. It builds the
 * binding only when every one is found and the root casts to CoordinatorLayout. The first missing
 * id stops the lookups and is reported in a NullPointerException. Every field is final and
 * non-null once built, so the binding keeps pointing at the same view objects.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityAudioFormatBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; it is not looked up by id, so its own id
   * plays no part in binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The five format RadioButtons are each found by their own id like every other field; nothing in
   * this class links them to rgFormat.
   */
  @NonNull
  public final RadioButton FormatAac;

  @NonNull
  public final RadioButton FormatFlac;

  @NonNull
  public final RadioButton FormatM4a;

  @NonNull
  public final RadioButton FormatMp3;

  @NonNull
  public final RadioButton FormatWav;

  @NonNull
  public final TextView audioFormat;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final AppCompatImageView imAudio;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final TextView playingTime;

  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final TextView viewTextBitRate;

  @NonNull
  public final TextView viewTextSamplingRate;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * relies on bind having checked each one for null.
   */
  private ActivityAudioFormatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton FormatAac, @NonNull RadioButton FormatFlac,
      @NonNull RadioButton FormatM4a, @NonNull RadioButton FormatMp3,
      @NonNull RadioButton FormatWav, @NonNull TextView audioFormat, @NonNull TextView audioName,
      @NonNull MaterialButton btSave, @NonNull AppCompatImageView imAudio,
      @NonNull AppCompatImageView imPlay, @NonNull TextView playingTime,
      @NonNull RadioGroup rgFormat, @NonNull SeekBar seekBar, @NonNull Toolbar toolbar,
      @NonNull TextView totalTime, @NonNull FrameLayout viewAd, @NonNull TextView viewTextBitRate,
      @NonNull TextView viewTextSamplingRate) {
    this.rootView = rootView;
    this.FormatAac = FormatAac;
    this.FormatFlac = FormatFlac;
    this.FormatM4a = FormatM4a;
    this.FormatMp3 = FormatMp3;
    this.FormatWav = FormatWav;
    this.audioFormat = audioFormat;
    this.audioName = audioName;
    this.btSave = btSave;
    this.imAudio = imAudio;
    this.imPlay = imPlay;
    this.playingTime = playingTime;
    this.rgFormat = rgFormat;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
    this.viewAd = viewAd;
    this.viewTextBitRate = viewTextBitRate;
    this.viewTextSamplingRate = viewTextSamplingRate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, which is the inflated layout's
    // outermost view when the binding came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so LayoutInflater uses parent only to build
    // the root's layout params. The returned view is therefore the layout's own root in both
    // cases, which is what bind expects.
    View view = inflater.inflate(R.layout.activity_audio_format, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added as the parent's last
    // child before bind runs, so a missing id throws after the view is already attached.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAudioFormatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each lookup sets id before searching, so at a break id still holds the one that failed. If
    // both btSave and seekBar are absent, btSave is checked first and only its name is reported.
    missingId: {
      id = R.id.Format_aac;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches; that null is the only thing that triggers a break.
      RadioButton FormatAac = ViewBindings.findChildViewById(rootView, id);
      if (FormatAac == null) {
        break missingId;
      }

      id = R.id.Format_flac;
      RadioButton FormatFlac = ViewBindings.findChildViewById(rootView, id);
      if (FormatFlac == null) {
        break missingId;
      }

      id = R.id.Format_m4a;
      RadioButton FormatM4a = ViewBindings.findChildViewById(rootView, id);
      if (FormatM4a == null) {
        break missingId;
      }

      id = R.id.Format_mp3;
      RadioButton FormatMp3 = ViewBindings.findChildViewById(rootView, id);
      if (FormatMp3 == null) {
        break missingId;
      }

      id = R.id.Format_wav;
      RadioButton FormatWav = ViewBindings.findChildViewById(rootView, id);
      if (FormatWav == null) {
        break missingId;
      }

      id = R.id.audioFormat;
      TextView audioFormat = ViewBindings.findChildViewById(rootView, id);
      if (audioFormat == null) {
        break missingId;
      }

      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.btSave;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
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

      id = R.id.playingTime;
      TextView playingTime = ViewBindings.findChildViewById(rootView, id);
      if (playingTime == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewTextBitRate;
      TextView viewTextBitRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextBitRate == null) {
        break missingId;
      }

      id = R.id.viewTextSamplingRate;
      TextView viewTextSamplingRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTextSamplingRate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. If the root is some other view type, the
      // cast throws ClassCastException instead of the NullPointerException below.
      return new ActivityAudioFormatBinding((CoordinatorLayout) rootView, FormatAac, FormatFlac,
          FormatM4a, FormatMp3, FormatWav, audioFormat, audioName, btSave, imAudio, imPlay,
          playingTime, rgFormat, seekBar, toolbar, totalTime, viewAd, viewTextBitRate,
          viewTextSamplingRate);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and the caller gets no partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
