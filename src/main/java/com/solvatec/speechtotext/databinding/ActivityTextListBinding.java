/*
 * Binds the activity_text_list layout, giving typed access to its RecyclerView and Toolbar under a
 * CoordinatorLayout root. inflate creates the tree, and bind finds both views by ID or throws with
 * whichever is absent.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivityTextListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityTextListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView viewRecyclerView, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewRecyclerView = viewRecyclerView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it only for layout parameters. The explicit addView
    // below is what attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextListBinding bind(@NonNull View rootView) {
    int id;
    // viewRecyclerView is checked first, so if both views are absent the message names
    // viewRecyclerView and the toolbar lookup never runs.
    missingId: {
      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ActivityTextListBinding((CoordinatorLayout) rootView, viewRecyclerView,
          viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
