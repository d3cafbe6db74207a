/*
 * Gives typed access to the thirteen child views of the dialog_record layout under a LinearLayout
 * root: eleven TextViews and two RelativeLayouts. Both inflate overloads reach bind, which looks
 * up each child in a fixed sequence: HZ_11025 through HZ_48000, then viewCancle, viewDouble,
 * viewM4a, viewMp3, viewSingle, viewSure and viewWav. The first lookup that returns null ends the
 * sequence, and the method throws with that id's resource name. Only when all thirteen are found
 * is the binding built, and its final fields keep pointing at that tree.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id HZ_11025; the field name drops the underscore, as the other five HZ fields do.
   */
  @NonNull
  public final TextView HZ11025;

  @NonNull
  public final TextView HZ16000;

  @NonNull
  public final TextView HZ22050;

  @NonNull
  public final TextView HZ32000;

  @NonNull
  public final TextView HZ44100;

  @NonNull
  public final TextView HZ48000;

  /**
   * Typed as RelativeLayout, as viewSure is; a view of another type under this id would fail the
   * cast at its assignment in bind.
   */
  @NonNull
  public final RelativeLayout viewCancle;

  @NonNull
  public final TextView viewDouble;

  @NonNull
  public final TextView viewM4a;

  @NonNull
  public final TextView viewMp3;

  @NonNull
  public final TextView viewSingle;

  @NonNull
  public final RelativeLayout viewSure;

  @NonNull
  public final TextView viewWav;

  /**
   * Takes the thirteen views in the order bind finds them; only bind calls it.
   */
  private DialogRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView HZ11025,
      @NonNull TextView HZ16000, @NonNull TextView HZ22050, @NonNull TextView HZ32000,
      @NonNull TextView HZ44100, @NonNull TextView HZ48000, @NonNull RelativeLayout viewCancle,
      @NonNull TextView viewDouble, @NonNull TextView viewM4a, @NonNull TextView viewMp3,
      @NonNull TextView viewSingle, @NonNull RelativeLayout viewSure, @NonNull TextView viewWav) {
    this.rootView = rootView;
    this.HZ11025 = HZ11025;
    this.HZ16000 = HZ16000;
    this.HZ22050 = HZ22050;
    this.HZ32000 = HZ32000;
    this.HZ44100 = HZ44100;
    this.HZ48000 = HZ48000;
    this.viewCancle = viewCancle;
    this.viewDouble = viewDouble;
    this.viewM4a = viewM4a;
    this.viewMp3 = viewMp3;
    this.viewSingle = viewSingle;
    this.viewSure = viewSure;
    this.viewWav = viewWav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is the LinearLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      // Local names keep the id's underscore; the constructor maps them onto the HZ fields that
      // lack it.
      id = R.id.HZ_11025;
      TextView HZ_11025 = ViewBindings.findChildViewById(rootView, id);
      if (HZ_11025 == null) {
        break missingId;
      }

      id = R.id.HZ_16000;
      TextView HZ_16000 = ViewBindings.findChildViewById(rootView, id);
      if (HZ_16000 == null) {
        break missingId;
      }

      id = R.id.HZ_22050;
      TextView HZ_22050 = ViewBindings.findChildViewById(rootView, id);
      if (HZ_22050 == null) {
        break missingId;
      }

      id = R.id.HZ_32000;
      TextView HZ_32000 = ViewBindings.findChildViewById(rootView, id);
      if (HZ_32000 == null) {
        break missingId;
      }

      id = R.id.HZ_44100;
      TextView HZ_44100 = ViewBindings.findChildViewById(rootView, id);
      if (HZ_44100 == null) {
        break missingId;
      }

      id = R.id.HZ_48000;
      TextView HZ_48000 = ViewBindings.findChildViewById(rootView, id);
      if (HZ_48000 == null) {
        break missingId;
      }

      // The lookups leave the HZ group here; this one and viewSure are assigned to RelativeLayout
      // locals.
      id = R.id.viewCancle;
      RelativeLayout viewCancle = ViewBindings.findChildViewById(rootView, id);
      if (viewCancle == null) {
        break missingId;
      }

      id = R.id.viewDouble;
      TextView viewDouble = ViewBindings.findChildViewById(rootView, id);
      if (viewDouble == null) {
        break missingId;
      }

      id = R.id.viewM4a;
      TextView viewM4a = ViewBindings.findChildViewById(rootView, id);
      if (viewM4a == null) {
        break missingId;
      }

      id = R.id.viewMp3;
      TextView viewMp3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMp3 == null) {
        break missingId;
      }

      id = R.id.viewSingle;
      TextView viewSingle = ViewBindings.findChildViewById(rootView, id);
      if (viewSingle == null) {
        break missingId;
      }

      id = R.id.viewSure;
      RelativeLayout viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      id = R.id.viewWav;
      TextView viewWav = ViewBindings.findChildViewById(rootView, id);
      if (viewWav == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; since most are TextViews, a swap would still
      // compile but put the wrong view in a field.
      return new DialogRecordBinding((LinearLayout) rootView, HZ_11025, HZ_16000, HZ_22050, HZ_32000,
          HZ_44100, HZ_48000, viewCancle, viewDouble, viewM4a, viewMp3, viewSingle, viewSure,
          viewWav);
    }
    // Only the first failure is reported: if HZ_16000 and viewWav are both absent, the message
    // names HZ_16000 and the remaining eleven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
