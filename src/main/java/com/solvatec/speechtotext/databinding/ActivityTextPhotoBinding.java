/*
 * Wraps the activity_text_photo layout so callers get typed references to its fourteen named child
 * views and its CoordinatorLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every view before it builds the object, so an instance exists only when all fourteen
 * lookups succeeded. Every field then stays fixed for the life of the binding.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivityTextPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is a view found under the root by its layout id; they can be final and
   * non-null because bind refuses to build the object when any of them is absent.
   */
  @NonNull
  public final ImageView imDeldetAudio;

  @NonNull
  public final ImageView imDeldetText;

  @NonNull
  public final AppCompatImageView imPlay;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final RelativeLayout rlBgAudio;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVoiceSave;

  @NonNull
  public final RelativeLayout rlVoiceSetting;

  @NonNull
  public final TextView tvBgAudioName;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final RelativeLayout viewCopy;

  @NonNull
  public final RelativeLayout viewPhoto;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityTextPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imDeldetAudio, @NonNull ImageView imDeldetText,
      @NonNull AppCompatImageView imPlay, @NonNull AppCompatEditText inputText,
      @NonNull RelativeLayout rlBgAudio, @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlVoiceSave, @NonNull RelativeLayout rlVoiceSetting,
      @NonNull TextView tvBgAudioName, @NonNull TextView tvLength,
      @NonNull AppCompatTextView tvPlay, @NonNull RelativeLayout viewCopy,
      @NonNull RelativeLayout viewPhoto, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.imDeldetAudio = imDeldetAudio;
    this.imDeldetText = imDeldetText;
    this.imPlay = imPlay;
    this.inputText = inputText;
    this.rlBgAudio = rlBgAudio;
    this.rlPlay = rlPlay;
    this.rlVoiceSave = rlVoiceSave;
    this.rlVoiceSetting = rlVoiceSetting;
    this.tvBgAudioName = tvBgAudioName;
    this.tvLength = tvLength;
    this.tvPlay = tvPlay;
    this.viewCopy = viewCopy;
    this.viewPhoto = viewPhoto;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that was passed to bind; this is the view to hand to setContentView or
    // to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityTextPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so nothing is attached and the root's layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the returned
    // root is the layout's own top view rather than the parent, while a given parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_text_photo, parent, false);
    if (attachToParent) {
      // Attaches manually afterwards; with a null parent and attachToParent true this dereferences
      // null and throws.
      parent.addView(root);
    }
    // Freshly inflated views also go through bind, so the same missing-view check covers both ways
    // of getting a binding.
    return bind(root);
  }

  /**
   * Looks views up in the order the fields are declared; the cast at the end throws
   * ClassCastException if the root passed in is not a CoordinatorLayout.
   */
  @NonNull
  public static ActivityTextPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The labeled block gives all failures one exit: each lookup sets id first, so after a break
    // id still names the view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.imDeldetAudio;
      // findChildViewById searches the root's descendants but not the root itself, so an id that
      // matches only the root counts as missing.
      ImageView imDeldetAudio = ViewBindings.findChildViewById(rootView, id);
      if (imDeldetAudio == null) {
        break missingId;
      }

      id = R.id.imDeldetText;
      ImageView imDeldetText = ViewBindings.findChildViewById(rootView, id);
      if (imDeldetText == null) {
        break missingId;
      }

      id = R.id.im_play;
      AppCompatImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.rlBgAudio;
      RelativeLayout rlBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlBgAudio == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_voice_save;
      RelativeLayout rlVoiceSave = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSave == null) {
        break missingId;
      }

      id = R.id.rl_voice_setting;
      RelativeLayout rlVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tvBgAudioName;
      TextView tvBgAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvBgAudioName == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_play;
      AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      RelativeLayout viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewPhoto;
      RelativeLayout viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityTextPhotoBinding((CoordinatorLayout) rootView, imDeldetAudio, imDeldetText,
          imPlay, inputText, rlBgAudio, rlPlay, rlVoiceSave, rlVoiceSetting, tvBgAudioName,
          tvLength, tvPlay, viewCopy, viewPhoto, viewToolbar);
    }
    // Example: if im_play is absent, the lookups stop after imDeldetText, id still holds
    // R.id.im_play, and its resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
