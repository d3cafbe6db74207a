/*
 * Gathers the widgets of the audio recorder layout into one object of typed, final references.
 * Both inflate overloads end in bind, which looks up thirteen children by id and throws if one is
 * absent. The fourteenth reference, content, is the layout root itself, so the same object is
 * reachable through both content and getRoot. Callers may also run bind on a root they inflated
 * themselves, as long as that root is a RelativeLayout.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvatec.speechtotext.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it sets
 * is non-null.
 */
public final class ActivityAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final RelativeLayout audioSet;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView restart;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final LinearLayout viewTi;

  @NonNull
  public final ImageView viewsrc;

  private ActivityAudioRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSave, @NonNull RelativeLayout audioSet,
      @NonNull RelativeLayout content, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ImageView play, @NonNull ImageView record, @NonNull ImageView restart,
      @NonNull TextView status, @NonNull TextView timer, @NonNull TextView tishi,
      @NonNull Toolbar toolbar, @NonNull EditText viewFeed, @NonNull LinearLayout viewTi,
      @NonNull ImageView viewsrc) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.audioSet = audioSet;
    this.content = content;
    this.lottieAnimationView = lottieAnimationView;
    this.play = play;
    this.record = record;
    this.restart = restart;
    this.status = status;
    this.timer = timer;
    this.tishi = tishi;
    this.toolbar = toolbar;
    this.viewFeed = viewFeed;
    this.viewTi = viewTi;
    this.viewsrc = viewsrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the layout root instead of the parent. The
    // parent, when given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_audio_recorder, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecorderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to that lookup's id, and the code after the block
    // reports it. The order of lookups decides which id wins: if play and timer are both missing,
    // the message names play.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.audioSet;
      RelativeLayout audioSet = ViewBindings.findChildViewById(rootView, id);
      if (audioSet == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
      // the root itself. content is therefore taken by cast instead of lookup; this step cannot
      // fail and leaves id unchanged.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.restart;
      ImageView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tishi;
      TextView tishi = ViewBindings.findChildViewById(rootView, id);
      if (tishi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewTi;
      LinearLayout viewTi = ViewBindings.findChildViewById(rootView, id);
      if (viewTi == null) {
        break missingId;
      }

      id = R.id.viewsrc;
      ImageView viewsrc = ViewBindings.findChildViewById(rootView, id);
      if (viewsrc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown. The root is passed twice, once as rootView and once as content.
      return new ActivityAudioRecorderBinding((RelativeLayout) rootView, actionSave, audioSet,
          content, lottieAnimationView, play, record, restart, status, timer, tishi, toolbar,
          viewFeed, viewTi, viewsrc);
    }
    // The numeric id is turned into its package:type/name form for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
