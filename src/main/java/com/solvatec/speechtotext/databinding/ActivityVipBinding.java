/*
 * Binds the views of the activity_vip layout. inflate creates the view tree and passes its root to
 * bind, which resolves nine required children by id in a fixed order. If all of them are found,
 * bind returns a binding that holds the CoordinatorLayout root and those children in public final
 * fields. Otherwise it throws NullPointerException with the resource name of the first missing id.
 * The children include the aLiPay and weChatPay rows with their aLiPaySelect and weChatSelect
 * images, a RecyclerView and a MaterialButton.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout aLiPay;

  @NonNull
  public final AppCompatImageView aLiPaySelect;

  @NonNull
  public final TextView payXY;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPayC;

  @NonNull
  public final MaterialButton viewPay;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final RelativeLayout weChatPay;

  @NonNull
  public final AppCompatImageView weChatSelect;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityVipBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout aLiPay,
      @NonNull AppCompatImageView aLiPaySelect, @NonNull TextView payXY, @NonNull Toolbar toolbar,
      @NonNull TextView tvPayC, @NonNull MaterialButton viewPay,
      @NonNull RecyclerView viewRecyclerView, @NonNull RelativeLayout weChatPay,
      @NonNull AppCompatImageView weChatSelect) {
    this.rootView = rootView;
    this.aLiPay = aLiPay;
    this.aLiPaySelect = aLiPaySelect;
    this.payXY = payXY;
    this.toolbar = toolbar;
    this.tvPayC = tvPayC;
    this.viewPay = viewPay;
    this.viewRecyclerView = viewRecyclerView;
    this.weChatPay = weChatPay;
    this.weChatSelect = weChatSelect;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Adding to it happens
    // only when attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.aLiPay;
      RelativeLayout aLiPay = ViewBindings.findChildViewById(rootView, id);
      if (aLiPay == null) {
        break missingId;
      }

      id = R.id.aLiPaySelect;
      AppCompatImageView aLiPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (aLiPaySelect == null) {
        break missingId;
      }

      id = R.id.payXY;
      TextView payXY = ViewBindings.findChildViewById(rootView, id);
      if (payXY == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is tv_pay_c while the field is tvPayC, so searching the layout for the field
      // name will not find it.
      id = R.id.tv_pay_c;
      TextView tvPayC = ViewBindings.findChildViewById(rootView, id);
      if (tvPayC == null) {
        break missingId;
      }

      id = R.id.viewPay;
      MaterialButton viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.weChatPay;
      RelativeLayout weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.weChatSelect;
      AppCompatImageView weChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (weChatSelect == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, even though
      // every child was found.
      return new ActivityVipBinding((CoordinatorLayout) rootView, aLiPay, aLiPaySelect, payXY,
          toolbar, tvPayC, viewPay, viewRecyclerView, weChatPay, weChatSelect);
    }
    // For example, if weChatSelect is absent, id still equals R.id.weChatSelect here, and the
    // exception message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
