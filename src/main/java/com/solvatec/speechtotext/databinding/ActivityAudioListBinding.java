/*
 * Binds the five views of the activity_audio_list layout to final fields. inflate creates the
 * layout detached, optionally adds it to a parent, and hands it to bind. bind looks up et_search,
 * im_search, tv_hint, viewRecyclerView and viewToolbar in that order. The first id not found ends
 * the lookups and is named in a NullPointerException. Otherwise the root is cast to
 * CoordinatorLayout and stored with the five views.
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

public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAudioListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imSearch, @NonNull TextView tvHint,
      @NonNull RecyclerView viewRecyclerView, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imSearch = imSearch;
    this.tvHint = tvHint;
    this.viewRecyclerView = viewRecyclerView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and addView below does the attaching. attachToParent true with a null parent
    // fails at addView.
    View view = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // If et_search and tv_hint are both missing, et_search is checked first, so the message names
    // only et_search.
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

      // Runs only after all five lookups succeed; a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ActivityAudioListBinding((CoordinatorLayout) rootView, etSearch, imSearch, tvHint,
          viewRecyclerView, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
