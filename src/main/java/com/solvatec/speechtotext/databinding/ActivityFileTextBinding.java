/*
 * Holds typed references to the three required widgets of the file text layout under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind, which finds each child
 * by id and throws if one is absent.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ActivityFileTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llText02;

  @NonNull
  public final TextView viewFile;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityFileTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llText02,
      @NonNull TextView viewFile, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.llText02 = llText02;
    this.viewFile = viewFile;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself comes back. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_file_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id set to the first missing view's id. If llText02 is
    // missing, it is reported even when viewFile is missing too.
    missingId: {
      id = R.id.llText02;
      LinearLayout llText02 = ViewBindings.findChildViewById(rootView, id);
      if (llText02 == null) {
        break missingId;
      }

      id = R.id.viewFile;
      TextView viewFile = ViewBindings.findChildViewById(rootView, id);
      if (viewFile == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ActivityFileTextBinding((LinearLayout) rootView, llText02, viewFile, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
