/*
 * Inflates the dialog_time layout and binds three EasyPickerView children plus two TextViews under
 * a LinearLayout root. Both inflate paths go through bind. bind looks up the five views in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.solvatec.speechtotext.speech_to_text_ui.view.EasyPickerView;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyPickerView epv1;

  @NonNull
  public final EasyPickerView epv2;

  @NonNull
  public final EasyPickerView epv3;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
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

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull EasyPickerView epv1,
      @NonNull EasyPickerView epv2, @NonNull EasyPickerView epv3, @NonNull TextView viewCancel,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.epv1 = epv1;
    this.epv2 = epv2;
    this.epv3 = epv3;
    this.viewCancel = viewCancel;
    this.viewConfirm = viewConfirm;
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The ids use underscores (epv_1, epv_2, epv_3) while the fields do not. Error messages
      // therefore show epv_2, not epv2.
      id = R.id.epv_1;
      // The variable's declared type is the cast target. A view with this id that is not an
      // EasyPickerView throws ClassCastException.
      EasyPickerView epv1 = ViewBindings.findChildViewById(rootView, id);
      if (epv1 == null) {
        break missingId;
      }

      id = R.id.epv_2;
      EasyPickerView epv2 = ViewBindings.findChildViewById(rootView, id);
      if (epv2 == null) {
        break missingId;
      }

      id = R.id.epv_3;
      EasyPickerView epv3 = ViewBindings.findChildViewById(rootView, id);
      if (epv3 == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTimeBinding((LinearLayout) rootView, epv1, epv2, epv3, viewCancel,
          viewConfirm);
    }
    // Only the first missing id is reported. For example, if epv_3 and viewConfirm are both
    // missing, the message names only com.solvatec.speechtotext:id/epv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
