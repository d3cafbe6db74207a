/*
 * Wraps the dialog_rename layout, a FrameLayout root holding an AppCompatEditText, a TextView, an
 * AppCompatImageView and a MaterialButton. The inflate overloads build the tree and pass it to
 * bind, which finds input_text, tvTitle, viewClose and viewConfirm in turn. It constructs the
 * binding only if all four exist; otherwise it throws with the name of the first id it could not
 * resolve. Apart from the edit field taking tvMsg's place, its ids match the confirm dialog
 * binding.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from id input_text; the field name is its underscore-free form.
   */
  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private DialogRenameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText inputText, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView viewClose, @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.input_text;
      // Uses input_text as written in the layout, which differs from the field name.
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on the root's type.
      return new DialogRenameBinding((FrameLayout) rootView, inputText, tvTitle, viewClose,
          viewConfirm);
    }
    // If input_text is found but tvTitle is not, id is tvTitle's id and the last two lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
