/*
 * Holds typed references to the views of the activity_mix_audio layout, so callers reach them as
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each of the twenty-three field views by id beneath the root, in the order
 * the fields are declared. It builds the instance only when every lookup succeeds; the first
 * absent view stops it with an exception that names that view's id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;
import com.solvatec.speechtotext.speech_to_text_ui.view.WindowedSeekBar;

/**
 * Every public field of a constructed instance is non-null, because bind refuses to call the
 * constructor while any lookup has come back null.
 */
public final class ActivityMixAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton viewAudioMerge;

  @NonNull
  public final CheckBox viewCheckLoop;

  @NonNull
  public final TextView viewFirstName;

  @NonNull
  public final TextView viewFirstTimeEnd;

  /**
   * Typed as WindowedSeekBar rather than a platform seek bar, so the view with this id in the
   * layout must be that class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final WindowedSeekBar viewFirstTimeSeek;

  @NonNull
  public final TextView viewFirstTimeStart;

  @NonNull
  public final TextView viewFirstVoice;

  @NonNull
  public final AppCompatSeekBar viewFirstVoiceSeek;

  @NonNull
  public final LinearLayout viewLoop;

  @NonNull
  public final ImageView viewPlay;

  @NonNull
  public final TextView viewPlayEndTime;

  @NonNull
  public final AppCompatSeekBar viewPlaySeek;

  @NonNull
  public final TextView viewPlayStartTime;

  @NonNull
  public final RadioButton viewRadioLong;

  @NonNull
  public final RadioButton viewRadioShort;

  @NonNull
  public final RadioGroup viewRadioTime;

  @NonNull
  public final TextView viewSecondName;

  @NonNull
  public final TextView viewSecondTimeEnd;

  @NonNull
  public final WindowedSeekBar viewSecondTimeSeek;

  @NonNull
  public final TextView viewSecondTimeStart;

  @NonNull
  public final TextView viewSecondVoice;

  @NonNull
  public final AppCompatSeekBar viewSecondVoiceSeek;

  /**
   * Private, so bind is the only way to create an instance, and an instance with an unfound view
   * cannot exist.
   */
  private ActivityMixAudioBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialButton viewAudioMerge, @NonNull CheckBox viewCheckLoop,
      @NonNull TextView viewFirstName, @NonNull TextView viewFirstTimeEnd,
      @NonNull WindowedSeekBar viewFirstTimeSeek, @NonNull TextView viewFirstTimeStart,
      @NonNull TextView viewFirstVoice, @NonNull AppCompatSeekBar viewFirstVoiceSeek,
      @NonNull LinearLayout viewLoop, @NonNull ImageView viewPlay,
      @NonNull TextView viewPlayEndTime, @NonNull AppCompatSeekBar viewPlaySeek,
      @NonNull TextView viewPlayStartTime, @NonNull RadioButton viewRadioLong,
      @NonNull RadioButton viewRadioShort, @NonNull RadioGroup viewRadioTime,
      @NonNull TextView viewSecondName, @NonNull TextView viewSecondTimeEnd,
      @NonNull WindowedSeekBar viewSecondTimeSeek, @NonNull TextView viewSecondTimeStart,
      @NonNull TextView viewSecondVoice, @NonNull AppCompatSeekBar viewSecondVoiceSeek) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewAudioMerge = viewAudioMerge;
    this.viewCheckLoop = viewCheckLoop;
    this.viewFirstName = viewFirstName;
    this.viewFirstTimeEnd = viewFirstTimeEnd;
    this.viewFirstTimeSeek = viewFirstTimeSeek;
    this.viewFirstTimeStart = viewFirstTimeStart;
    this.viewFirstVoice = viewFirstVoice;
    this.viewFirstVoiceSeek = viewFirstVoiceSeek;
    this.viewLoop = viewLoop;
    this.viewPlay = viewPlay;
    this.viewPlayEndTime = viewPlayEndTime;
    this.viewPlaySeek = viewPlaySeek;
    this.viewPlayStartTime = viewPlayStartTime;
    this.viewRadioLong = viewRadioLong;
    this.viewRadioShort = viewRadioShort;
    this.viewRadioTime = viewRadioTime;
    this.viewSecondName = viewSecondName;
    this.viewSecondTimeEnd = viewSecondTimeEnd;
    this.viewSecondTimeSeek = viewSecondTimeSeek;
    this.viewSecondTimeStart = viewSecondTimeStart;
    this.viewSecondVoice = viewSecondVoice;
    this.viewSecondVoiceSeek = viewSecondVoiceSeek;
  }

  /**
   * Returns the view that bind received, not a fresh lookup, so it is the top of the same tree
   * whose children the fields point to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a window
   * or container itself.
   */
  @NonNull
  public static ActivityMixAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent is still used to build the root's
    // layout params, but inflate then returns the inflated root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_mix_audio, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here; the
    // root is added only after inflation, and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, but the view itself must be a
   * CoordinatorLayout because of the cast before construction.
   */
  @NonNull
  public static ActivityMixAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break from this labeled block skips the return and lands on the throw below while id still
    // holds the lookup that failed. For example, if viewFirstTimeEnd is absent, the first four
    // lookups pass, id is set to R.id.viewFirstTimeEnd, the null check breaks, and the message
    // names that view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAudioMerge;
      MaterialButton viewAudioMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMerge == null) {
        break missingId;
      }

      id = R.id.viewCheckLoop;
      CheckBox viewCheckLoop = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckLoop == null) {
        break missingId;
      }

      id = R.id.viewFirstName;
      TextView viewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.viewFirstTimeEnd;
      TextView viewFirstTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeEnd == null) {
        break missingId;
      }

      id = R.id.viewFirstTimeSeek;
      // Same custom type as the field; a view with this id but another class in the layout would
      // fail the assignment rather than return null.
      WindowedSeekBar viewFirstTimeSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeSeek == null) {
        break missingId;
      }

      id = R.id.viewFirstTimeStart;
      TextView viewFirstTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeStart == null) {
        break missingId;
      }

      id = R.id.viewFirstVoice;
      TextView viewFirstVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstVoice == null) {
        break missingId;
      }

      id = R.id.viewFirstVoiceSeek;
      AppCompatSeekBar viewFirstVoiceSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstVoiceSeek == null) {
        break missingId;
      }

      id = R.id.viewLoop;
      LinearLayout viewLoop = ViewBindings.findChildViewById(rootView, id);
      if (viewLoop == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewPlayEndTime;
      TextView viewPlayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayEndTime == null) {
        break missingId;
      }

      id = R.id.viewPlaySeek;
      AppCompatSeekBar viewPlaySeek = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaySeek == null) {
        break missingId;
      }

      id = R.id.viewPlayStartTime;
      TextView viewPlayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayStartTime == null) {
        break missingId;
      }

      id = R.id.viewRadioLong;
      // Each lookup starts again from rootView, so the radio buttons can be looked up before the
      // group that holds them without depending on it.
      RadioButton viewRadioLong = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioLong == null) {
        break missingId;
      }

      id = R.id.viewRadioShort;
      RadioButton viewRadioShort = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioShort == null) {
        break missingId;
      }

      id = R.id.viewRadioTime;
      RadioGroup viewRadioTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioTime == null) {
        break missingId;
      }

      id = R.id.viewSecondName;
      TextView viewSecondName = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondName == null) {
        break missingId;
      }

      id = R.id.viewSecondTimeEnd;
      TextView viewSecondTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTimeEnd == null) {
        break missingId;
      }

      id = R.id.viewSecondTimeSeek;
      WindowedSeekBar viewSecondTimeSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTimeSeek == null) {
        break missingId;
      }

      id = R.id.viewSecondTimeStart;
      TextView viewSecondTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTimeStart == null) {
        break missingId;
      }

      id = R.id.viewSecondVoice;
      TextView viewSecondVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondVoice == null) {
        break missingId;
      }

      id = R.id.viewSecondVoiceSeek;
      AppCompatSeekBar viewSecondVoiceSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondVoiceSeek == null) {
        break missingId;
      }

      // All twenty-three locals are known non-null here; the only remaining precondition is that
      // rootView is a CoordinatorLayout, or this cast throws.
      return new ActivityMixAudioBinding((CoordinatorLayout) rootView, toolbar, viewAudioMerge,
          viewCheckLoop, viewFirstName, viewFirstTimeEnd, viewFirstTimeSeek, viewFirstTimeStart,
          viewFirstVoice, viewFirstVoiceSeek, viewLoop, viewPlay, viewPlayEndTime, viewPlaySeek,
          viewPlayStartTime, viewRadioLong, viewRadioShort, viewRadioTime, viewSecondName,
          viewSecondTimeEnd, viewSecondTimeSeek, viewSecondTimeStart, viewSecondVoice,
          viewSecondVoiceSeek);
    }
    // Turns the integer id of the failed lookup into its full resource name, so a missing viewPlay
    // is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means a layout without one of these views crashes at setup instead
    // of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
