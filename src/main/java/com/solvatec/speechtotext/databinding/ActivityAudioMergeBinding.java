/*
 * Gives typed, final access to the fifteen views of the activity_audio_merge layout beneath a
 * CoordinatorLayout root. Both inflate overloads funnel into bind. bind queries each id in the
 * order the fields are declared and builds the binding only if every one is found. On the first
 * absent view it stops and throws a NullPointerException naming that view's resource, so no
 * half-filled binding is ever returned. The fields are never reassigned, so they point at the same
 * views for the life of the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityAudioMergeBinding implements ViewBinding {
  /**
   * The root handed to bind; it is only cast, never searched for by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * timeAdd, timeAddWrite, timeSub and timeSubWrite are four independent ImageViews; nothing in
   * this class connects them to viewTime or viewTimeWrite.
   */
  @NonNull
  public final ImageView timeAdd;

  @NonNull
  public final ImageView timeAddWrite;

  @NonNull
  public final ImageView timeSub;

  @NonNull
  public final ImageView timeSubWrite;

  @NonNull
  public final MaterialButton viewAudioMergeCon;

  /**
   * viewKong, viewStart and viewWen each have a matching ImageView field with an Im suffix, but
   * bind looks these up as separate ids anywhere beneath the root. It never checks that an image
   * sits inside its container.
   */
  @NonNull
  public final LinearLayout viewKong;

  @NonNull
  public final ImageView viewKongIm;

  @NonNull
  public final RecyclerView viewMergeList;

  @NonNull
  public final LinearLayout viewStart;

  @NonNull
  public final ImageView viewStartIm;

  @NonNull
  public final TextView viewTime;

  @NonNull
  public final TextView viewTimeWrite;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final LinearLayout viewWen;

  @NonNull
  public final ImageView viewWenIm;

  /**
   * Private, so bind is the only caller. Every argument has already passed bind's null check,
   * which is what makes the NonNull annotations hold.
   */
  private ActivityAudioMergeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView timeAdd, @NonNull ImageView timeAddWrite, @NonNull ImageView timeSub,
      @NonNull ImageView timeSubWrite, @NonNull MaterialButton viewAudioMergeCon,
      @NonNull LinearLayout viewKong, @NonNull ImageView viewKongIm,
      @NonNull RecyclerView viewMergeList, @NonNull LinearLayout viewStart,
      @NonNull ImageView viewStartIm, @NonNull TextView viewTime, @NonNull TextView viewTimeWrite,
      @NonNull Toolbar viewToolbar, @NonNull LinearLayout viewWen, @NonNull ImageView viewWenIm) {
    this.rootView = rootView;
    this.timeAdd = timeAdd;
    this.timeAddWrite = timeAddWrite;
    this.timeSub = timeSub;
    this.timeSubWrite = timeSubWrite;
    this.viewAudioMergeCon = viewAudioMergeCon;
    this.viewKong = viewKong;
    this.viewKongIm = viewKongIm;
    this.viewMergeList = viewMergeList;
    this.viewStart = viewStart;
    this.viewStartIm = viewStartIm;
    this.viewTime = viewTime;
    this.viewTimeWrite = viewTimeWrite;
    this.viewToolbar = viewToolbar;
    this.viewWen = viewWen;
    this.viewWenIm = viewWenIm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout bind received; with inflate, this is the layout's outermost
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a non-null parent only shapes the root's layout params,
    // and the returned view is the layout root itself.
    View view = inflater.inflate(R.layout.activity_audio_merge, parent, false);
    // Requires a non-null parent when true; the root is appended to parent before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it holds the failed
    // id. If viewKong and viewWenIm are both missing, viewKong comes earlier and is the one
    // reported.
    missingId: {
      id = R.id.timeAdd;
      // A null from findChildViewById, meaning no view with this id beneath rootView, is the only
      // trigger for leaving the block.
      ImageView timeAdd = ViewBindings.findChildViewById(rootView, id);
      if (timeAdd == null) {
        break missingId;
      }

      id = R.id.timeAddWrite;
      ImageView timeAddWrite = ViewBindings.findChildViewById(rootView, id);
      if (timeAddWrite == null) {
        break missingId;
      }

      id = R.id.timeSub;
      ImageView timeSub = ViewBindings.findChildViewById(rootView, id);
      if (timeSub == null) {
        break missingId;
      }

      id = R.id.timeSubWrite;
      ImageView timeSubWrite = ViewBindings.findChildViewById(rootView, id);
      if (timeSubWrite == null) {
        break missingId;
      }

      id = R.id.viewAudioMergeCon;
      MaterialButton viewAudioMergeCon = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMergeCon == null) {
        break missingId;
      }

      id = R.id.viewKong;
      LinearLayout viewKong = ViewBindings.findChildViewById(rootView, id);
      if (viewKong == null) {
        break missingId;
      }

      id = R.id.viewKongIm;
      ImageView viewKongIm = ViewBindings.findChildViewById(rootView, id);
      if (viewKongIm == null) {
        break missingId;
      }

      id = R.id.viewMergeList;
      RecyclerView viewMergeList = ViewBindings.findChildViewById(rootView, id);
      if (viewMergeList == null) {
        break missingId;
      }

      id = R.id.viewStart;
      LinearLayout viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.viewStartIm;
      ImageView viewStartIm = ViewBindings.findChildViewById(rootView, id);
      if (viewStartIm == null) {
        break missingId;
      }

      id = R.id.viewTime;
      TextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.viewTimeWrite;
      TextView viewTimeWrite = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeWrite == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewWen;
      LinearLayout viewWen = ViewBindings.findChildViewById(rootView, id);
      if (viewWen == null) {
        break missingId;
      }

      id = R.id.viewWenIm;
      ImageView viewWenIm = ViewBindings.findChildViewById(rootView, id);
      if (viewWenIm == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityAudioMergeBinding((CoordinatorLayout) rootView, timeAdd, timeAddWrite,
          timeSub, timeSubWrite, viewAudioMergeCon, viewKong, viewKongIm, viewMergeList, viewStart,
          viewStartIm, viewTime, viewTimeWrite, viewToolbar, viewWen, viewWenIm);
    }
    // Converts the first missing numeric id into its package:type/entry resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
