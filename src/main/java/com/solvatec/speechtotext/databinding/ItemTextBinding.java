/*
 * View binding for a transcription row layout. Both inflate overloads end in bind, which looks up
 * each child by id and passes them all to the private constructor, and the constructor keeps them
 * as final fields. A layout that lacks any child fails at inflation with a NullPointerException
 * that names the missing id, rather than failing later when the field is used.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

/**
 * Binds R.layout.item_text, the transcription record row; all seven children are required.
 */
public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewOnline;

  @NonNull
  public final ImageView viewLocal;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvLastModified;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always gets the layout's own
    // root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout root, which is the view to place in a list or container.
    return rootView;
  }

  private ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewOnline, @NonNull ImageView viewLocal, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvLastModified, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.viewOnline = viewOnline;
    this.viewLocal = viewLocal;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvLastModified = tvLastModified;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the missing child.
    int id;
    // Any failed lookup breaks out of this labelled block to the error below; only a complete set
    // of children reaches the return.
    missingId: {
      id = R.id.viewOnline;
      // findChildViewById searches the views under the root for the id.
      ImageView viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      id = R.id.viewLocal;
      ImageView viewLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvLastModified;
      AppCompatTextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemTextBinding((RelativeLayout) rootView, viewOnline, viewLocal, tvName, tvSize, tvTime, tvLastModified, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
