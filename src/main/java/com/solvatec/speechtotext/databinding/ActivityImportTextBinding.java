/*
 * Wraps the activity_import_text layout as a ViewPager2, a TabLayout and a Toolbar under a
 * CoordinatorLayout root. Both inflate overloads end in bind, which looks the three views up by ID
 * in that order and returns a binding only if every one is present. Otherwise bind throws, naming
 * the first absent ID.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvatec.speechtotext.R;

public final class ActivityImportTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TabLayout viewTabLayout;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityImportTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 viewPager2, @NonNull TabLayout viewTabLayout,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.viewTabLayout = viewTabLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportTextBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching, so the returned root is unattached and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by hand below, so root is the inflated layout itself and
    // not parent; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_import_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityImportTextBinding((CoordinatorLayout) rootView, viewPager2, viewTabLayout,
          viewToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a 'package:id/name'
    // string for the message, e.g. '<package>:id/viewTabLayout' when only viewPager2 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
