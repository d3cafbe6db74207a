/*
 * Binds the item_audioeff layout: bind looks up three required children by id and exposes the root
 * itself as item, alongside rootView. The first missing child ends the lookups and raises an
 * exception naming its id.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ItemAudioeffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView txtIcon;

  @NonNull
  public static ItemAudioeffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioeffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout parameters; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audioeff, parent, false);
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

  private ItemAudioeffBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgSelected, @NonNull RelativeLayout item, @NonNull TextView txtIcon) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelected = imgSelected;
    this.item = item;
    this.txtIcon = txtIcon;
  }

  @NonNull
  public static ItemAudioeffBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that found nothing, for example a missing img_selected
    // after a found img_icon makes the message name img_selected.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // item needs no lookup since it is the root view, so id is not changed here and a later
      // failure still reports txt_icon.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.txt_icon;
      TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      // item and rootView refer to the same RelativeLayout.
      return new ItemAudioeffBinding((RelativeLayout) rootView, imgIcon, imgSelected, item, txtIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
