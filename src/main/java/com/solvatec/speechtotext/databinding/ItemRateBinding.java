/*
 * Binds the item_rate layout, exposing the RelativeLayout root both as rootView and as rlItem,
 * along with its one required child, tv_number.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

public final class ItemRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends only layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_rate, parent, false);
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

  private ItemRateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a RelativeLayout fails with
    // ClassCastException before tv_number is searched.
    RelativeLayout rlItem = (RelativeLayout) rootView;

    int id = R.id.tv_number;
    TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labelled block is needed, and the missing id is reported directly.
    if (tvNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both root arguments are the same object, filling rlItem and rootView.
    return new ItemRateBinding((RelativeLayout) rootView, rlItem, tvNumber);
  }
}
