/*
 * Ties the views of the activity_hua_wei_login layout to typed fields: each inflate overload
 * builds the view tree and hands its root to bind, which looks up six required children by ID and
 * only then creates the instance through the private constructor. Callers read the public fields
 * and pass getRoot() to whatever displays the layout. If any of the six IDs is missing from the
 * layout, bind throws and no binding is created.
 */
package com.solvatec.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvatec.speechtotext.R;

public final class ActivityHuaWeiLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts its argument to LinearLayout,
   * so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final EditText viewCode;

  @NonNull
  public final TextView viewGetCode;

  @NonNull
  public final MaterialButton viewLogin;

  @NonNull
  public final EditText viewPhone;

  @NonNull
  public final MaterialButton viewPhoneLogin;

  private ActivityHuaWeiLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewBack,
      @NonNull EditText viewCode, @NonNull TextView viewGetCode, @NonNull MaterialButton viewLogin,
      @NonNull EditText viewPhone, @NonNull MaterialButton viewPhoneLogin) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewCode = viewCode;
    this.viewGetCode = viewGetCode;
    this.viewLogin = viewLogin;
    this.viewPhone = viewPhone;
    this.viewPhoneLogin = viewPhoneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaWeiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaWeiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so inflate returns
    // the layout's own root and not the parent, which is what bind must receive; the parent still
    // supplies layout params, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hua_wei_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuaWeiLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID currently being tried, so after a break it names the missing view;
    // e.g. if viewGetCode is absent, viewBack and viewCode are found, id becomes R.id.viewGetCode
    // and the message ends in '<package>:id/viewGetCode'.
    missingId: {
      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewCode;
      EditText viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewGetCode;
      TextView viewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGetCode == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      MaterialButton viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      EditText viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewPhoneLogin;
      MaterialButton viewPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneLogin == null) {
        break missingId;
      }

      return new ActivityHuaWeiLoginBinding((LinearLayout) rootView, viewBack, viewCode, viewGetCode,
          viewLogin, viewPhone, viewPhoneLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
