/*
 * Holds typed references to the views of the activity_set layout, so callers use fields instead of
 * repeated ID lookups. inflate creates the view tree, optionally adds it to a parent, and passes
 * its root to bind. bind finds a toolbar, a FrameLayout, five RelativeLayouts and a TextView by
 * ID. Only bind calls the constructor, so an instance exists only when every one of those views
 * was found; otherwise bind throws with the missing ID.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final RelativeLayout viewCX;

  @NonNull
  public final TextView viewCode;

  @NonNull
  public final RelativeLayout viewTC;

  @NonNull
  public final RelativeLayout viewYH;

  @NonNull
  public final RelativeLayout viewYS;

  @NonNull
  public final RelativeLayout viewZX;

  private ActivitySetBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewAd, @NonNull RelativeLayout viewCX, @NonNull TextView viewCode,
      @NonNull RelativeLayout viewTC, @NonNull RelativeLayout viewYH,
      @NonNull RelativeLayout viewYS, @NonNull RelativeLayout viewZX) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
    this.viewCX = viewCX;
    this.viewCode = viewCode;
    this.viewTC = viewTC;
    this.viewYH = viewYH;
    this.viewYS = viewYS;
    this.viewZX = viewZX;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root rather than parent,
    // while parent still supplies layout params. Attaching happens just below, and a true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the first ID found
    // missing, checked in field order. Views after that one are never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewCX;
      RelativeLayout viewCX = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCX == null) {
        break missingId;
      }

      id = R.id.viewCode;
      TextView viewCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewTC;
      RelativeLayout viewTC = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTC == null) {
        break missingId;
      }

      id = R.id.viewYH;
      RelativeLayout viewYH = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewYH == null) {
        break missingId;
      }

      id = R.id.viewYS;
      RelativeLayout viewYS = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewYS == null) {
        break missingId;
      }

      id = R.id.viewZX;
      RelativeLayout viewZX = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewZX == null) {
        break missingId;
      }

      return new ActivitySetBinding((CoordinatorLayout) rootView, toolbar, viewAd, viewCX, viewCode,
          viewTC, viewYH, viewYS, viewZX);
    }
    // getResourceName converts the int ID to its full package:type/entry name, for example ending
    // in id/viewAd when viewAd is absent, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
