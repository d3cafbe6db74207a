/*
 * Binds the activity_person layout to thirteen typed fields beneath a CoordinatorLayout root. A
 * caller inflates through either inflate overload, which both end in bind, or hands an inflated
 * root to bind directly. bind looks up each view by id beneath that root in the order the fields
 * are declared. It constructs the binding only when all thirteen are found, and otherwise throws
 * an exception naming the first missing id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

/**
 * Every public field of a constructed instance is non-null, because bind returns only after each
 * lookup has succeeded.
 */
public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the object passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final RelativeLayout viewFeedback;

  @NonNull
  public final RelativeLayout viewMore;

  @NonNull
  public final ImageView viewPersonImg;

  @NonNull
  public final TextView viewPersonName;

  @NonNull
  public final RelativeLayout viewQQ;

  @NonNull
  public final RelativeLayout viewTest;

  @NonNull
  public final RelativeLayout viewTextList;

  @NonNull
  public final TextView viewVip;

  @NonNull
  public final TextView viewVipTime;

  @NonNull
  public final TextView viewVipTitle;

  @NonNull
  public final RelativeLayout viewWorks;

  /**
   * Private, so bind is the only path to an instance and no instance can hold an unfound view.
   */
  private ActivityPersonBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout viewAd,
      @NonNull ImageView viewBack, @NonNull RelativeLayout viewFeedback,
      @NonNull RelativeLayout viewMore, @NonNull ImageView viewPersonImg,
      @NonNull TextView viewPersonName, @NonNull RelativeLayout viewQQ,
      @NonNull RelativeLayout viewTest, @NonNull RelativeLayout viewTextList,
      @NonNull TextView viewVip, @NonNull TextView viewVipTime, @NonNull TextView viewVipTitle,
      @NonNull RelativeLayout viewWorks) {
    this.rootView = rootView;
    this.viewAd = viewAd;
    this.viewBack = viewBack;
    this.viewFeedback = viewFeedback;
    this.viewMore = viewMore;
    this.viewPersonImg = viewPersonImg;
    this.viewPersonName = viewPersonName;
    this.viewQQ = viewQQ;
    this.viewTest = viewTest;
    this.viewTextList = viewTextList;
    this.viewVip = viewVip;
    this.viewVipTime = viewVipTime;
    this.viewVipTitle = viewVipTitle;
    this.viewWorks = viewWorks;
  }

  /**
   * Returns the view bind received, the top of the tree the fields belong to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root somewhere itself.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent, while the parent,
    // when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    // When attachToParent is true the parent must be non-null, as it is dereferenced here before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the thirteen ids, but that view itself must be a
   * CoordinatorLayout for the cast before construction.
   */
  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break exits this labeled block to the throw below, with id still set to the failed lookup.
    // For example, if viewVip is absent, the nine lookups before it pass, id becomes R.id.viewVip,
    // and the message names that view.
    missingId: {
      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewFeedback;
      RelativeLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewMore;
      RelativeLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewPersonImg;
      ImageView viewPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonImg == null) {
        break missingId;
      }

      id = R.id.viewPersonName;
      TextView viewPersonName = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonName == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, so success here does not depend on the views found
      // before it.
      id = R.id.viewQQ;
      RelativeLayout viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewTest;
      RelativeLayout viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      id = R.id.viewTextList;
      RelativeLayout viewTextList = ViewBindings.findChildViewById(rootView, id);
      if (viewTextList == null) {
        break missingId;
      }

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.viewVipTime;
      TextView viewVipTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTime == null) {
        break missingId;
      }

      id = R.id.viewVipTitle;
      TextView viewVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTitle == null) {
        break missingId;
      }

      id = R.id.viewWorks;
      RelativeLayout viewWorks = ViewBindings.findChildViewById(rootView, id);
      if (viewWorks == null) {
        break missingId;
      }

      // All thirteen locals are non-null at this point; the cast of rootView is the last check
      // that can fail.
      return new ActivityPersonBinding((CoordinatorLayout) rootView, viewAd, viewBack, viewFeedback,
          viewMore, viewPersonImg, viewPersonName, viewQQ, viewTest, viewTextList, viewVip,
          viewVipTime, viewVipTitle, viewWorks);
    }
    // Converts the integer id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these views fail at setup rather than when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
