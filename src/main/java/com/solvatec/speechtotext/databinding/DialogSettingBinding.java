/*
 * Inflates the dialog_setting layout and binds its 23 required child views under a FrameLayout
 * root. The views are seek bars, radio groups and buttons, text views, image views, a LinearLayout
 * and a MaterialButton. inflate always passes through bind, and bind builds the binding only after
 * every lookup succeeds. A single missing view makes bind throw a NullPointerException naming that
 * view's id. The fields are public and final, and each one is fixed to the view found at bind
 * time.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar BgSeek;

  @NonNull
  public final MaterialButton btSure;

  /**
   * Comes from R.id.change_start_time. imStartAdd, imStartReduce and rgVoice also use camel-case
   * forms of snake_case ids, so searching layouts for the field name will not find the id.
   */
  @NonNull
  public final TextView changeStartTime;

  @NonNull
  public final RadioButton formatMp3;

  @NonNull
  public final RadioButton formatWav;

  @NonNull
  public final ImageView imStartAdd;

  @NonNull
  public final ImageView imStartReduce;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final RadioGroup rgVoice;

  @NonNull
  public final SeekBar seekPitch;

  @NonNull
  public final SeekBar seekStep;

  @NonNull
  public final SeekBar seekVoice;

  @NonNull
  public final TextView tvBgVoice;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvshowTimes;

  @NonNull
  public final RadioButton voiceMan;

  @NonNull
  public final RadioButton voiceWoman;

  @NonNull
  public final RadioButton voiceXiaoYao;

  @NonNull
  public final RadioButton voiceYaYa;

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is returned detached and its layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView is called afterwards only when asked,
    // so the returned root is always the layout's root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * All 23 views are positional arguments, and many share a type: seven TextViews, six
   * RadioButtons, four SeekBars, two ImageViews and two RadioGroups. Swapping two arguments of the
   * same type still compiles but points fields at the wrong views. The order here must match the
   * call at the end of bind.
   */
  private DialogSettingBinding(@NonNull FrameLayout rootView, @NonNull SeekBar BgSeek,
      @NonNull MaterialButton btSure, @NonNull TextView changeStartTime,
      @NonNull RadioButton formatMp3, @NonNull RadioButton formatWav,
      @NonNull ImageView imStartAdd, @NonNull ImageView imStartReduce, @NonNull LinearLayout llBg,
      @NonNull RadioGroup rgFormat, @NonNull RadioGroup rgVoice, @NonNull SeekBar seekPitch,
      @NonNull SeekBar seekStep, @NonNull SeekBar seekVoice, @NonNull TextView tvBgVoice,
      @NonNull TextView tvPitch, @NonNull TextView tvStep, @NonNull TextView tvTitle,
      @NonNull TextView tvVoice, @NonNull TextView tvshowTimes, @NonNull RadioButton voiceMan,
      @NonNull RadioButton voiceWoman, @NonNull RadioButton voiceXiaoYao,
      @NonNull RadioButton voiceYaYa) {
    this.rootView = rootView;
    this.BgSeek = BgSeek;
    this.btSure = btSure;
    this.changeStartTime = changeStartTime;
    this.formatMp3 = formatMp3;
    this.formatWav = formatWav;
    this.imStartAdd = imStartAdd;
    this.imStartReduce = imStartReduce;
    this.llBg = llBg;
    this.rgFormat = rgFormat;
    this.rgVoice = rgVoice;
    this.seekPitch = seekPitch;
    this.seekStep = seekStep;
    this.seekVoice = seekVoice;
    this.tvBgVoice = tvBgVoice;
    this.tvPitch = tvPitch;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.tvshowTimes = tvshowTimes;
    this.voiceMan = voiceMan;
    this.voiceWoman = voiceWoman;
    this.voiceXiaoYao = voiceXiaoYao;
    this.voiceYaYa = voiceYaYa;
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup. That order ensures that when the block breaks, id
      // holds the id of the view that just failed.
      id = R.id.BgSeek;
      // findChildViewById is generic, and the declared type of the variable sets the cast. If the
      // view with this id has an incompatible type, this assignment throws ClassCastException
      // rather than reaching the missing-view path.
      SeekBar BgSeek = ViewBindings.findChildViewById(rootView, id);
      if (BgSeek == null) {
        break missingId;
      }

      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.change_start_time;
      TextView changeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (changeStartTime == null) {
        break missingId;
      }

      id = R.id.formatMp3;
      RadioButton formatMp3 = ViewBindings.findChildViewById(rootView, id);
      if (formatMp3 == null) {
        break missingId;
      }

      id = R.id.formatWav;
      RadioButton formatWav = ViewBindings.findChildViewById(rootView, id);
      if (formatWav == null) {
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

      // llBg is the only LinearLayout in the binding. Its type must match whatever the layout
      // declares under R.id.llBg.
      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.rg_voice;
      RadioGroup rgVoice = ViewBindings.findChildViewById(rootView, id);
      if (rgVoice == null) {
        break missingId;
      }

      id = R.id.seekPitch;
      SeekBar seekPitch = ViewBindings.findChildViewById(rootView, id);
      if (seekPitch == null) {
        break missingId;
      }

      id = R.id.seekStep;
      SeekBar seekStep = ViewBindings.findChildViewById(rootView, id);
      if (seekStep == null) {
        break missingId;
      }

      id = R.id.seekVoice;
      SeekBar seekVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekVoice == null) {
        break missingId;
      }

      id = R.id.tvBgVoice;
      TextView tvBgVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBgVoice == null) {
        break missingId;
      }

      id = R.id.tvPitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvshowTimes;
      TextView tvshowTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvshowTimes == null) {
        break missingId;
      }

      id = R.id.voiceMan;
      RadioButton voiceMan = ViewBindings.findChildViewById(rootView, id);
      if (voiceMan == null) {
        break missingId;
      }

      id = R.id.voiceWoman;
      RadioButton voiceWoman = ViewBindings.findChildViewById(rootView, id);
      if (voiceWoman == null) {
        break missingId;
      }

      id = R.id.voiceXiaoYao;
      RadioButton voiceXiaoYao = ViewBindings.findChildViewById(rootView, id);
      if (voiceXiaoYao == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and only the first failure is reported. For example, if
      // seekPitch and voiceYaYa are both missing, the break happens with id equal to
      // R.id.seekPitch, so the message names only seekPitch. voiceYaYa appears only after
      // seekPitch is restored and bind runs again.
      id = R.id.voiceYaYa;
      RadioButton voiceYaYa = ViewBindings.findChildViewById(rootView, id);
      if (voiceYaYa == null) {
        break missingId;
      }

      // This line is reached only when all 23 lookups returned non-null. The cast requires the
      // layout root to be a FrameLayout.
      return new DialogSettingBinding((FrameLayout) rootView, BgSeek, btSure, changeStartTime,
          formatMp3, formatWav, imStartAdd, imStartReduce, llBg, rgFormat, rgVoice, seekPitch,
          seekStep, seekVoice, tvBgVoice, tvPitch, tvStep, tvTitle, tvVoice, tvshowTimes, voiceMan,
          voiceWoman, voiceXiaoYao, voiceYaYa);
    }
    // getResourceName returns the full package:type/entry name of the id left by the break. For
    // example, a missing rg_voice gives com.solvatec.speechtotext:id/rg_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
