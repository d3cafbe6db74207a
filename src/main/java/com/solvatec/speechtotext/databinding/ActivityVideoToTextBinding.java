/*
 * Holds typed references to the views of the activity_video_to_text layout so callers need not
 * look them up one by one. inflate builds the view tree and hands its root to bind, which finds
 * each required child by id and either constructs the binding or throws, naming the first id it
 * could not find. The instance keeps the CoordinatorLayout root and ten child views in final
 * fields, and getRoot returns that root.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityVideoToTextBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final TextView expendTime;

  @NonNull
  public final RadioGroup lanGroup;

  @NonNull
  public final RadioButton lanY;

  @NonNull
  public final RadioButton lanZ;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Only bind calls this, after every child lookup has returned non-null, so each field is set
   * exactly once and is never null.
   */
  private ActivityVideoToTextBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView audioName,
      @NonNull TextView audioTime, @NonNull MaterialButton btSure, @NonNull TextView expendTime,
      @NonNull RadioGroup lanGroup, @NonNull RadioButton lanY, @NonNull RadioButton lanZ,
      @NonNull TextView useTime, @NonNull VideoView videoView, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.audioTime = audioTime;
    this.btSure = btSure;
    this.expendTime = expendTime;
    this.lanGroup = lanGroup;
    this.lanY = lanY;
    this.lanZ = lanZ;
    this.useTime = useTime;
    this.videoView = videoView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the parent only supplies layout parameters
    // and attaching is done explicitly below. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoToTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break the code below this block
    // knows which view was missing. Lookups run in a fixed order and stop at the first null, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audioTime;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.expendTime;
      TextView expendTime = ViewBindings.findChildViewById(rootView, id);
      if (expendTime == null) {
        break missingId;
      }

      id = R.id.lanGroup;
      RadioGroup lanGroup = ViewBindings.findChildViewById(rootView, id);
      if (lanGroup == null) {
        break missingId;
      }

      id = R.id.lanY;
      RadioButton lanY = ViewBindings.findChildViewById(rootView, id);
      if (lanY == null) {
        break missingId;
      }

      id = R.id.lanZ;
      RadioButton lanZ = ViewBindings.findChildViewById(rootView, id);
      if (lanZ == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new ActivityVideoToTextBinding((CoordinatorLayout) rootView, audioName, audioTime,
          btSure, expendTime, lanGroup, lanY, lanZ, useTime, videoView, viewToolbar);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing lanGroup produces the message Missing required view with ID:
    // com.solvatec.speechtotext:id/lanGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
