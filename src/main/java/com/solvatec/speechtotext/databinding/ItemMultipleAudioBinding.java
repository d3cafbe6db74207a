/*
 * Binds the item_multiple_audio layout: inflate builds the view tree and bind looks up eleven
 * required children by id, among them an AVLoadingIndicatorView, an ImageView, two RelativeLayouts
 * and several text views, then passes them with the RelativeLayout root to the private
 * constructor. The lookups run in a fixed order and stop at the first missing child, raising an
 * exception that names its id. Callers then use the public final fields without further searching.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemMultipleAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final RelativeLayout imSelect;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final TextView tvSelectNumber;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final LinearLayout viewInfo;

  @NonNull
  public final RelativeLayout viewStart;

  @NonNull
  public static ItemMultipleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters while attach is false; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemMultipleAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull ImageView imPlay,
      @NonNull RelativeLayout imSelect, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull TextView tvSelectNumber, @NonNull AppCompatTextView tvSize,
      @NonNull AppCompatTextView tvTime, @NonNull LinearLayout viewInfo,
      @NonNull RelativeLayout viewStart) {
    this.rootView = rootView;
    this.avi = avi;
    this.imPlay = imPlay;
    this.imSelect = imSelect;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSelectNumber = tvSelectNumber;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.viewInfo = viewInfo;
    this.viewStart = viewStart;
  }

  @NonNull
  public static ItemMultipleAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the one that failed: if the
    // first six are found and tvSelectNumber is not, the message names tvSelectNumber, and tvSize,
    // tvTime, viewInfo and viewStart are never searched.
    missingId: {
      id = R.id.avi;
      // The lookup's result is cast to AVLoadingIndicatorView by the variable's type, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.im_play;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.im_select;
      // im_select must be a RelativeLayout in the layout, and im_play an ImageView; these casts
      // are the only check on the types.
      RelativeLayout imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      // tvSelectNumber is a plain TextView, unlike the AppCompatTextView fields around it, so a
      // layout using either class satisfies this cast.
      TextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewStart;
      RelativeLayout viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ItemMultipleAudioBinding((RelativeLayout) rootView, avi, imPlay, imSelect,
          tvDuration, tvName, tvNumber, tvSelectNumber, tvSize, tvTime, viewInfo, viewStart);
    }
    // A missing id throws here before the root is wrapped, so no binding exists for a partly found
    // tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
