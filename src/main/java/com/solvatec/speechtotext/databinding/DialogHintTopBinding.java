/*
 * Binds the dialog_hint_top layout, a FrameLayout root with three TextViews, to final fields.
 * Inflation always goes through bind, which looks up viewMsg, viewRecordLu and viewXiangJI in that
 * order. It returns a binding only when all three are found. A missing one ends the search and
 * raises a NullPointerException carrying its resource name.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class DialogHintTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewMsg;

  @NonNull
  public final TextView viewRecordLu;

  @NonNull
  public final TextView viewXiangJI;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private DialogHintTopBinding(@NonNull FrameLayout rootView, @NonNull TextView viewMsg,
      @NonNull TextView viewRecordLu, @NonNull TextView viewXiangJI) {
    this.rootView = rootView;
    this.viewMsg = viewMsg;
    this.viewRecordLu = viewRecordLu;
    this.viewXiangJI = viewXiangJI;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_hint_top, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      id = R.id.viewRecordLu;
      TextView viewRecordLu = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordLu == null) {
        break missingId;
      }

      id = R.id.viewXiangJI;
      TextView viewXiangJI = ViewBindings.findChildViewById(rootView, id);
      if (viewXiangJI == null) {
        break missingId;
      }

      // A root of another type passes the id checks and then fails here with a ClassCastException.
      return new DialogHintTopBinding((FrameLayout) rootView, viewMsg, viewRecordLu, viewXiangJI);
    }
    // If viewMsg is present and viewRecordLu is not, id holds viewRecordLu's id and viewXiangJI is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
