/*
 * Holds typed, final references to the six required widgets of the file list layout. Each inflate
 * overload ends in bind, which looks up every child by id and throws on the first absent one. The
 * finished object is immutable and exposes the CoordinatorLayout root through getRoot.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatec.speechtotext.R;

/**
 * The constructor is private, so instances come only from bind and never hold null fields.
 */
public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView viewFile;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityFileListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imSearch, @NonNull TextView tvHint, @NonNull TextView viewFile,
      @NonNull RecyclerView viewRecyclerView, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imSearch = imSearch;
    this.tvHint = tvHint;
    this.viewFile = viewFile;
    this.viewRecyclerView = viewRecyclerView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. The parent, if given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out with id still set to that view's id, and the code after the block
    // reports it. If tv_hint and viewToolbar are both missing, tv_hint is named because it is
    // checked earlier.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_search;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewFile;
      TextView viewFile = ViewBindings.findChildViewById(rootView, id);
      if (viewFile == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityFileListBinding((CoordinatorLayout) rootView, etSearch, imSearch, tvHint,
          viewFile, viewRecyclerView, viewToolbar);
    }
    // The id is converted to its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
