/*
 * Binds the activity_multiple_audio_list layout to seven typed fields beneath a CoordinatorLayout
 * root. Either inflate path ends in bind, which finds each view by id, stores it, and stops with
 * an exception naming the first id that cannot be found. The fields are fixed once built, and the
 * root is reachable only through getRoot.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class ActivityMultipleAudioListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final TextView tvHint;

  /**
   * Holds a MaterialButton despite its prefix, so code that reads it as a TextView should not
   * assume plain text styling.
   */
  @NonNull
  public final MaterialButton tvLook;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final RelativeLayout viewLook;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityMultipleAudioListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btSure, @NonNull TextView tvHint, @NonNull MaterialButton tvLook,
      @NonNull TextView tvNumber, @NonNull RelativeLayout viewLook,
      @NonNull RecyclerView viewRecyclerView, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.tvHint = tvHint;
    this.tvLook = tvLook;
    this.tvNumber = tvNumber;
    this.viewLook = viewLook;
    this.viewRecyclerView = viewRecyclerView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps inflate returning the inflated root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_multiple_audio_list, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleAudioListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // On a failed lookup the break lands on the throw below with id unchanged; if btSure is
    // absent, id is still R.id.btSure and the message names it.
    missingId: {
      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This id is tv_look, unlike the camel-case ids around it, so renaming it in the layout
      // means updating this reference, not the field.
      id = R.id.tv_look;
      MaterialButton tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.viewLook;
      RelativeLayout viewLook = ViewBindings.findChildViewById(rootView, id);
      if (viewLook == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout or this cast throws, even though all seven views were
      // found.
      return new ActivityMultipleAudioListBinding((CoordinatorLayout) rootView, btSure, tvHint,
          tvLook, tvNumber, viewLook, viewRecyclerView, viewToolbar);
    }
    // Resolves the failed id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
