/*
 * View binding for a price-plan item layout. The inflate overloads inflate the layout and delegate
 * to bind; bind resolves the five children by id and builds the binding through the private
 * constructor. A missing child stops bind with a NullPointerException naming its id, so a binding
 * never holds a null view.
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

/**
 * Binds R.layout.item_vip: one price plan, its names, prices and the background that marks the
 * selection.
 */
public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewPayStartB;

  @NonNull
  public final TextView viewStartName;

  @NonNull
  public final TextView viewStartPrice;

  @NonNull
  public final TextView viewStartPriceYuan;

  @NonNull
  public final TextView viewStartTopName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout viewPayStartB,
      @NonNull TextView viewStartName, @NonNull TextView viewStartPrice,
      @NonNull TextView viewStartPriceYuan, @NonNull TextView viewStartTopName) {
    this.rootView = rootView;
    this.viewPayStartB = viewPayStartB;
    this.viewStartName = viewStartName;
    this.viewStartPrice = viewStartPrice;
    this.viewStartPriceYuan = viewStartPriceYuan;
    this.viewStartTopName = viewStartTopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent after inflation rather than by inflate, so bind receives the
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was missing.
    missingId: {
      id = R.id.viewPayStartB;
      LinearLayout viewPayStartB = ViewBindings.findChildViewById(rootView, id);
      if (viewPayStartB == null) {
        break missingId;
      }

      id = R.id.viewStartName;
      TextView viewStartName = ViewBindings.findChildViewById(rootView, id);
      if (viewStartName == null) {
        break missingId;
      }

      id = R.id.viewStartPrice;
      TextView viewStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewStartPrice == null) {
        break missingId;
      }

      id = R.id.viewStartPriceYuan;
      TextView viewStartPriceYuan = ViewBindings.findChildViewById(rootView, id);
      if (viewStartPriceYuan == null) {
        break missingId;
      }

      id = R.id.viewStartTopName;
      TextView viewStartTopName = ViewBindings.findChildViewById(rootView, id);
      if (viewStartTopName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which the layout's top-level view must be.
      return new ItemVipBinding((RelativeLayout) rootView, viewPayStartB, viewStartName,
          viewStartPrice, viewStartPriceYuan, viewStartTopName);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
