/*
 * Binds the activity_video_extract layout: fourteen views under a CoordinatorLayout root, namely
 * two EditTexts, three TextViews, five RelativeLayouts, a LinearLayout, a FrameLayout, an
 * AppCompatImageView and a Toolbar. Both inflate methods end in bind, which looks up every id in
 * field order and throws on the first one it cannot find. Because of that, a binding object exists
 * only with all fourteen references filled, and the references never change after construction.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivityVideoExtractBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as the layout's CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * tv_play is also bound in ActivityTextPhotoBinding, as an AppCompatTextView there; each binding
   * searches only under its own root, so the same id name in the two layouts never collides.
   */
  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final AppCompatImageView viewContinue;

  @NonNull
  public final RelativeLayout viewCopy;

  @NonNull
  public final TextView viewDelete;

  /**
   * viewEdLink and viewFeed refer to the live EditText widgets, so reading their text through
   * these fields gives the current contents, not a copy taken at bind time.
   */
  @NonNull
  public final EditText viewEdLink;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final RelativeLayout viewMore;

  @NonNull
  public final RelativeLayout viewPlay;

  @NonNull
  public final TextView viewSubmitLink;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final RelativeLayout viewTxt;

  @NonNull
  public final RelativeLayout viewWorld;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * all fourteen views.
   */
  private ActivityVideoExtractBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvPlay,
      @NonNull FrameLayout viewAd, @NonNull AppCompatImageView viewContinue,
      @NonNull RelativeLayout viewCopy, @NonNull TextView viewDelete, @NonNull EditText viewEdLink,
      @NonNull EditText viewFeed, @NonNull RelativeLayout viewMore, @NonNull RelativeLayout viewPlay,
      @NonNull TextView viewSubmitLink, @NonNull Toolbar viewToolbar, @NonNull LinearLayout viewTop,
      @NonNull RelativeLayout viewTxt, @NonNull RelativeLayout viewWorld) {
    this.rootView = rootView;
    this.tvPlay = tvPlay;
    this.viewAd = viewAd;
    this.viewContinue = viewContinue;
    this.viewCopy = viewCopy;
    this.viewDelete = viewDelete;
    this.viewEdLink = viewEdLink;
    this.viewFeed = viewFeed;
    this.viewMore = viewMore;
    this.viewPlay = viewPlay;
    this.viewSubmitLink = viewSubmitLink;
    this.viewToolbar = viewToolbar;
    this.viewTop = viewTop;
    this.viewTxt = viewTxt;
    this.viewWorld = viewWorld;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was passed to bind, the view to show or attach.
    return rootView;
  }

  @NonNull
  public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below so that the root, not the parent, is what bind
    // receives; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_video_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExtractBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before the lookup, so a break leaves id pointing at the first view that is
    // absent and skips every later lookup.
    missingId: {
      id = R.id.tv_play;
      // findChildViewById searches below the root but not the root itself.
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewContinue;
      AppCompatImageView viewContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewContinue == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      RelativeLayout viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewEdLink;
      EditText viewEdLink = ViewBindings.findChildViewById(rootView, id);
      if (viewEdLink == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewMore;
      RelativeLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewPlay;
      RelativeLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      TextView viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      // viewToolbar matches an id also used in the photo layout; as with tv_play, each lookup is
      // confined to this root.
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTxt;
      RelativeLayout viewTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewTxt == null) {
        break missingId;
      }

      id = R.id.viewWorld;
      RelativeLayout viewWorld = ViewBindings.findChildViewById(rootView, id);
      if (viewWorld == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityVideoExtractBinding((CoordinatorLayout) rootView, tvPlay, viewAd,
          viewContinue, viewCopy, viewDelete, viewEdLink, viewFeed, viewMore, viewPlay,
          viewSubmitLink, viewToolbar, viewTop, viewTxt, viewWorld);
    }
    // Example: if viewFeed is absent, the six lookups before it succeed, id holds R.id.viewFeed,
    // and its resource name in package:type/entry form is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
