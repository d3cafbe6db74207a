/*
 * Binds one inflated layout to typed, non-null fields. Either inflate overload passes the root to
 * bind, which looks up eleven required ids in order and builds the binding only if all are
 * present. A missing id stops bind with a NullPointerException naming it, so no partially filled
 * instance is ever created.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityAudioEffectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatSeekBar dwonSeek;

  @NonNull
  public final TextView dwonTimeText;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton tvSave;

  @NonNull
  public final AppCompatSeekBar upSeek;

  @NonNull
  public final TextView upTimeText;

  @NonNull
  public final LinearLayout viewAudition;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final RecyclerView viewList;

  /**
   * Bound to the id viewPager_, whose name differs from the field's, so searching the layout by
   * the field name will not find this view.
   */
  @NonNull
  public final LinearLayout viewPager;

  /**
   * Private; only bind calls it, after every argument has been checked non-null, and it just
   * copies the references.
   */
  private ActivityAudioEffectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatSeekBar dwonSeek, @NonNull TextView dwonTimeText,
      @NonNull LinearLayout llChange, @NonNull Toolbar toolbar, @NonNull MaterialButton tvSave,
      @NonNull AppCompatSeekBar upSeek, @NonNull TextView upTimeText,
      @NonNull LinearLayout viewAudition, @NonNull ImageView viewImg,
      @NonNull RecyclerView viewList, @NonNull LinearLayout viewPager) {
    this.rootView = rootView;
    this.dwonSeek = dwonSeek;
    this.dwonTimeText = dwonTimeText;
    this.llChange = llChange;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.upSeek = upSeek;
    this.upTimeText = upTimeText;
    this.viewAudition = viewAudition;
    this.viewImg = viewImg;
    this.viewList = viewList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEffectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block, so the return inside runs only when
    // all eleven views exist. id is set before every lookup, so it still holds the id that failed.
    missingId: {
      id = R.id.dwon_seek;
      AppCompatSeekBar dwonSeek = ViewBindings.findChildViewById(rootView, id);
      if (dwonSeek == null) {
        break missingId;
      }

      id = R.id.dwon_time_text;
      TextView dwonTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dwonTimeText == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MaterialButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.up_seek;
      AppCompatSeekBar upSeek = ViewBindings.findChildViewById(rootView, id);
      if (upSeek == null) {
        break missingId;
      }

      id = R.id.up_time_text;
      TextView upTimeText = ViewBindings.findChildViewById(rootView, id);
      if (upTimeText == null) {
        break missingId;
      }

      id = R.id.viewAudition;
      LinearLayout viewAudition = ViewBindings.findChildViewById(rootView, id);
      if (viewAudition == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view exists, and control goes on to the
      // constructor call.
      id = R.id.viewPager_;
      LinearLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAudioEffectBinding((CoordinatorLayout) rootView, dwonSeek, dwonTimeText,
          llChange, toolbar, tvSave, upSeek, upTimeText, viewAudition, viewImg, viewList,
          viewPager);
    }
    // Example: a layout that lacks up_seek but has the five ids checked before it arrives here
    // with id holding up_seek's value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
