/*
 * Wraps one inflated layout and exposes its descendant views as typed, non-null public fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which resolves
 * every required id below the root in a fixed order. Only when all of them are found does bind
 * call the private constructor that stores them. A missing view stops bind with an exception
 * before any object exists, so an instance is never half filled. Nothing is shared between
 * instances; each call builds a fresh binding over the view it was given.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.solvatec.speechtotext.speech_to_text_ui.view.AudioEditView;

/**
 * The ViewBinding contract asks only for getRoot; everything else is reached through the final
 * fields, which stay fixed to the views found at bind time.
 */
public final class ActivityAudioCutBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; the cast in bind makes any other root type fail
   * with ClassCastException before this field is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Format_aac is the first id bind checks, so a layout lacking it fails on this one and no later
   * lookup is attempted.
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

  /**
   * Typed as the app's AudioEditView, so the view at audio_edit_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final TextView changeEndTime;

  @NonNull
  public final TextView changeStartTime;

  @NonNull
  public final ImageView danChuAdd;

  @NonNull
  public final ImageView danChuSub;

  @NonNull
  public final ImageView danRuAdd;

  @NonNull
  public final ImageView danRuSub;

  @NonNull
  public final ImageView imEndAdd;

  @NonNull
  public final ImageView imEndReduce;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imStartAdd;

  @NonNull
  public final ImageView imStartReduce;

  @NonNull
  public final RelativeLayout layoutAudioEdit;

  /**
   * bind checks this group after the five format RadioButtons, so a missing format button is
   * reported first even if the group is also absent.
   */
  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final AppCompatSeekBar sbVoiceStep;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TextView tvCurrentPositionTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVoiceStep;

  @NonNull
  public final TextView tvVoiceVolume;

  @NonNull
  public final FrameLayout viewBannerContainer;

  @NonNull
  public final RelativeLayout viewCheck;

  @NonNull
  public final TextView viewDanChu;

  @NonNull
  public final TextView viewDanRu;

  @NonNull
  public final MaterialButton viewDelete;

  @NonNull
  public final ImageView viewIm;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final MaterialButton viewSave;

  @NonNull
  public final LinearLayout viewSet;

  @NonNull
  public final TextView viewSetEndTime;

  @NonNull
  public final TextView viewSetStartTime;

  @NonNull
  public final TextView viewText;

  /**
   * viewToolbar is the last id bind checks, so a binding holding it means every earlier lookup
   * succeeded.
   */
  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so bind is the only way to create an instance; it receives views already checked
   * non-null and only copies references. Many parameters share a type, so the argument order in
   * bind must match this list exactly: a swap would still compile but wire the wrong view to a
   * field.
   */
  private ActivityAudioCutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton FormatAac, @NonNull RadioButton FormatFlac,
      @NonNull RadioButton FormatM4a, @NonNull RadioButton FormatMp3,
      @NonNull RadioButton FormatWav, @NonNull AudioEditView audioEditView,
      @NonNull TextView changeEndTime, @NonNull TextView changeStartTime,
      @NonNull ImageView danChuAdd, @NonNull ImageView danChuSub, @NonNull ImageView danRuAdd,
      @NonNull ImageView danRuSub, @NonNull ImageView imEndAdd, @NonNull ImageView imEndReduce,
      @NonNull ImageView imPlay, @NonNull ImageView imStartAdd, @NonNull ImageView imStartReduce,
      @NonNull RelativeLayout layoutAudioEdit, @NonNull RadioGroup rgFormat,
      @NonNull AppCompatSeekBar sbVoiceStep, @NonNull AppCompatSeekBar sbVolume,
      @NonNull TextView tvCurrentPositionTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvSelectTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvVoiceStep, @NonNull TextView tvVoiceVolume,
      @NonNull FrameLayout viewBannerContainer, @NonNull RelativeLayout viewCheck,
      @NonNull TextView viewDanChu, @NonNull TextView viewDanRu, @NonNull MaterialButton viewDelete,
      @NonNull ImageView viewIm, @NonNull ImageView viewImg, @NonNull MaterialButton viewSave,
      @NonNull LinearLayout viewSet, @NonNull TextView viewSetEndTime,
      @NonNull TextView viewSetStartTime, @NonNull TextView viewText, @NonNull Toolbar viewToolbar) {
    // Plain assignments with no lookup, so each field keeps the view found at bind time even if
    // the hierarchy is changed later.
    this.rootView = rootView;
    this.FormatAac = FormatAac;
    this.FormatFlac = FormatFlac;
    this.FormatM4a = FormatM4a;
    this.FormatMp3 = FormatMp3;
    this.FormatWav = FormatWav;
    this.audioEditView = audioEditView;
    this.changeEndTime = changeEndTime;
    this.changeStartTime = changeStartTime;
    this.danChuAdd = danChuAdd;
    this.danChuSub = danChuSub;
    this.danRuAdd = danRuAdd;
    this.danRuSub = danRuSub;
    this.imEndAdd = imEndAdd;
    this.imEndReduce = imEndReduce;
    this.imPlay = imPlay;
    this.imStartAdd = imStartAdd;
    this.imStartReduce = imStartReduce;
    this.layoutAudioEdit = layoutAudioEdit;
    this.rgFormat = rgFormat;
    this.sbVoiceStep = sbVoiceStep;
    this.sbVolume = sbVolume;
    this.tvCurrentPositionTime = tvCurrentPositionTime;
    this.tvEndTime = tvEndTime;
    this.tvSelectTime = tvSelectTime;
    this.tvStartTime = tvStartTime;
    this.tvVoiceStep = tvVoiceStep;
    this.tvVoiceVolume = tvVoiceVolume;
    this.viewBannerContainer = viewBannerContainer;
    this.viewCheck = viewCheck;
    this.viewDanChu = viewDanChu;
    this.viewDanRu = viewDanRu;
    this.viewDelete = viewDelete;
    this.viewIm = viewIm;
    this.viewImg = viewImg;
    this.viewSave = viewSave;
    this.viewSet = viewSet;
    this.viewSetEndTime = viewSetEndTime;
    this.viewSetStartTime = viewSetStartTime;
    this.viewText = viewText;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored CoordinatorLayout itself, so changes made through it show in the live
    // hierarchy.
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the layout's root gets no LayoutParams
   * generated by a parent.
   */
  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies LayoutParams for the new
    // root. Attaching is done separately below, and bind therefore gets the inflated root rather
    // than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_audio_cut, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the root is already inside the
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required id below rootView in a fixed order and builds the binding, or throws
   * NullPointerException naming the first id not found. It can also be called directly on a
   * hierarchy inflated elsewhere, as long as that hierarchy's top view is a CoordinatorLayout.
   */
  @NonNull
  public static ActivityAudioCutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each search, after a
    // break it still holds the id that was not found.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks past the return into the
    // error path below. The constructor is therefore reached only when every lookup succeeds.
    missingId: {
      id = R.id.Format_aac;
      // findChildViewById searches rootView's descendants and returns null when nothing matches;
      // its generic result is checked against the variable's type on assignment.
      RadioButton FormatAac = ViewBindings.findChildViewById(rootView, id);
      if (FormatAac == null) {
        break missingId;
      }

      // Example: if Format_aac is found but Format_flac is not, id is left holding Format_flac's
      // value. The break then skips every remaining lookup, and the message names Format_flac.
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

      id = R.id.audio_edit_view;
      AudioEditView audioEditView = ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.change_end_time;
      TextView changeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (changeEndTime == null) {
        break missingId;
      }

      id = R.id.change_start_time;
      TextView changeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (changeStartTime == null) {
        break missingId;
      }

      id = R.id.danChuAdd;
      ImageView danChuAdd = ViewBindings.findChildViewById(rootView, id);
      if (danChuAdd == null) {
        break missingId;
      }

      id = R.id.danChuSub;
      ImageView danChuSub = ViewBindings.findChildViewById(rootView, id);
      if (danChuSub == null) {
        break missingId;
      }

      id = R.id.danRuAdd;
      ImageView danRuAdd = ViewBindings.findChildViewById(rootView, id);
      if (danRuAdd == null) {
        break missingId;
      }

      id = R.id.danRuSub;
      ImageView danRuSub = ViewBindings.findChildViewById(rootView, id);
      if (danRuSub == null) {
        break missingId;
      }

      id = R.id.im_end_add;
      ImageView imEndAdd = ViewBindings.findChildViewById(rootView, id);
      if (imEndAdd == null) {
        break missingId;
      }

      id = R.id.im_end_reduce;
      ImageView imEndReduce = ViewBindings.findChildViewById(rootView, id);
      if (imEndReduce == null) {
        break missingId;
      }

      id = R.id.im_play;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.im_start_add;
      ImageView imStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (imStartAdd == null) {
        break missingId;
      }

      id = R.id.im_start_reduce;
      ImageView imStartReduce = ViewBindings.findChildViewById(rootView, id);
      if (imStartReduce == null) {
        break missingId;
      }

      // A container and the views inside it are looked up independently, so a missing child still
      // fails even when its container is present.
      id = R.id.layout_audio_edit;
      RelativeLayout layoutAudioEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioEdit == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.sb_voice_step;
      AppCompatSeekBar sbVoiceStep = ViewBindings.findChildViewById(rootView, id);
      if (sbVoiceStep == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_currentPosition_time;
      TextView tvCurrentPositionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPositionTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_step;
      TextView tvVoiceStep = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStep == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      TextView tvVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      id = R.id.viewBannerContainer;
      FrameLayout viewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContainer == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      RelativeLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewDanChu;
      TextView viewDanChu = ViewBindings.findChildViewById(rootView, id);
      if (viewDanChu == null) {
        break missingId;
      }

      id = R.id.viewDanRu;
      TextView viewDanRu = ViewBindings.findChildViewById(rootView, id);
      if (viewDanRu == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      MaterialButton viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewIm;
      ImageView viewIm = ViewBindings.findChildViewById(rootView, id);
      if (viewIm == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewSave;
      MaterialButton viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.viewSet;
      LinearLayout viewSet = ViewBindings.findChildViewById(rootView, id);
      if (viewSet == null) {
        break missingId;
      }

      id = R.id.viewSetEndTime;
      TextView viewSetEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSetEndTime == null) {
        break missingId;
      }

      id = R.id.viewSetStartTime;
      TextView viewSetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSetStartTime == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a CoordinatorLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ActivityAudioCutBinding((CoordinatorLayout) rootView, FormatAac, FormatFlac,
          FormatM4a, FormatMp3, FormatWav, audioEditView, changeEndTime, changeStartTime,
          danChuAdd, danChuSub, danRuAdd, danRuSub, imEndAdd, imEndReduce, imPlay, imStartAdd,
          imStartReduce, layoutAudioEdit, rgFormat, sbVoiceStep, sbVolume, tvCurrentPositionTime,
          tvEndTime, tvSelectTime, tvStartTime, tvVoiceStep, tvVoiceVolume, viewBannerContainer,
          viewCheck, viewDanChu, viewDanRu, viewDelete, viewIm, viewImg, viewSave, viewSet,
          viewSetEndTime, viewSetStartTime, viewText, viewToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Carries only the first missing id, because the lookups stop at the first failure; a layout
    // missing several views needs repeated runs to surface them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
