/*
 * View binding for a template item layout. inflate inflates the layout and hands the root to bind,
 * which resolves each child by id and builds the instance through the private constructor. A
 * missing child makes bind throw a NullPointerException naming that id, so every field is non-null
 * once construction succeeds. Callers reach the widgets through the public final fields and the
 * root through getRoot.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

/**
 * Binds R.layout.item_textjson: a template's title, its content, and the expand/collapse control
 * LookClick holding tvLook and imLook. All five children are required.
 */
public final class ItemTextjsonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LookClick;

  @NonNull
  public final ImageView imLook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  private ItemTextjsonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LookClick,
      @NonNull ImageView imLook, @NonNull TextView tvContent, @NonNull TextView tvLook,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LookClick = LookClick;
    this.imLook = imLook;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextjsonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextjsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind sees the layout's root; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_textjson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextjsonBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried; a break from this block leaves it naming the child that was not
    // found.
    missingId: {
      id = R.id.LookClick;
      // LookClick is looked up as a LinearLayout because it is the container that holds tvLook and
      // imLook.
      LinearLayout LookClick = ViewBindings.findChildViewById(rootView, id);
      if (LookClick == null) {
        break missingId;
      }

      id = R.id.imLook;
      ImageView imLook = ViewBindings.findChildViewById(rootView, id);
      if (imLook == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTextjsonBinding((LinearLayout) rootView, LookClick, imLook, tvContent, tvLook,
          tvTitle);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
