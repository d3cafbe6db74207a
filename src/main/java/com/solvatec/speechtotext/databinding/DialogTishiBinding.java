/*
 * Inflates the dialog_tishi layout and binds its two required TextViews, viewClose and viewName,
 * under a LinearLayout root. inflate hands the root to bind, which returns a binding only when
 * both views are found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class DialogTishiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewClose;

  @NonNull
  public final TextView viewName;

  @NonNull
  public static DialogTishiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after bind's input is ready, so the root, not parent, is passed
    // on. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogTishiBinding(@NonNull LinearLayout rootView, @NonNull TextView viewClose,
      @NonNull TextView viewName) {
    this.rootView = rootView;
    this.viewClose = viewClose;
    this.viewName = viewName;
  }

  @NonNull
  public static DialogTishiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // viewClose is checked first, so if both views are missing, only viewClose is named.
      id = R.id.viewClose;
      TextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogTishiBinding((LinearLayout) rootView, viewClose, viewName);
    }
    // An example message is "Missing required view with ID: com.solvatec.speechtotext:id/viewName"
    // when only viewName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
