/*
 * Binds the four views of the activity_audio_online layout: btSure, input_text, toolbar and
 * viewAd. inflate creates the layout without attaching, optionally adds it to a parent, then calls
 * bind. bind looks up each id in that order and throws a NullPointerException naming the first one
 * missing. When all four are found, it casts the root to CoordinatorLayout and stores it with the
 * views.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityAudioOnlineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btSure;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewAd;

  /**
   * Private; only bind constructs instances, after checking every view for null.
   */
  private ActivityAudioOnlineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btSure, @NonNull AppCompatEditText inputText,
      @NonNull Toolbar toolbar, @NonNull FrameLayout viewAd) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.inputText = inputText;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent only supplies layout params; a null parent with
    // attachToParent true fails at addView below.
    View view = inflater.inflate(R.layout.activity_audio_online, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAudioOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // If btSure and viewAd are both absent, btSure is checked first, so only its name appears in
    // the exception.
    missingId: {
      id = R.id.btSure;
      MaterialButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, even though all
      // four views were found.
      return new ActivityAudioOnlineBinding((CoordinatorLayout) rootView, btSure, inputText,
          toolbar, viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
