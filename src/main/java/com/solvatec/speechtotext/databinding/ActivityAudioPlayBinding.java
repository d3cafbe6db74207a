/*
 * Builds one object of typed, final references to the widgets of the audio play layout, so callers
 * reach each widget without their own lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind can also be called on a root inflated elsewhere; it finds each of
 * nine required children by id and throws if any is absent. The finished object never changes its
 * references.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvatec.speechtotext.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object is returned.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows the ViewBinding contract to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout audioDelete;

  @NonNull
  public final RelativeLayout audioRename;

  @NonNull
  public final RelativeLayout audioShare;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityAudioPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout audioDelete, @NonNull RelativeLayout audioRename,
      @NonNull RelativeLayout audioShare, @NonNull TextView audioTime, @NonNull ImageView imPlay,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioDelete = audioDelete;
    this.audioRename = audioRename;
    this.audioShare = audioShare;
    this.audioTime = audioTime;
    this.imPlay = imPlay;
    this.lottieAnimationView = lottieAnimationView;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // and the code after the block reports it. If audioRename and seekBar are both absent, only
    // audioRename is reported, because it is checked second.
    missingId: {
      id = R.id.audioDelete;
      RelativeLayout audioDelete = ViewBindings.findChildViewById(rootView, id);
      if (audioDelete == null) {
        break missingId;
      }

      id = R.id.audioRename;
      RelativeLayout audioRename = ViewBindings.findChildViewById(rootView, id);
      if (audioRename == null) {
        break missingId;
      }

      id = R.id.audioShare;
      RelativeLayout audioShare = ViewBindings.findChildViewById(rootView, id);
      if (audioShare == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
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

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAudioPlayBinding((CoordinatorLayout) rootView, audioDelete, audioRename,
          audioShare, audioTime, imPlay, lottieAnimationView, seekBar, totalTime, viewToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
