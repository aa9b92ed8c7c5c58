/*
 * Binds a navigation header made of a LinearLayout root and one TextView. bind casts the root,
 * which also fills LayoutNavHeader, looks up profile_name and throws if it is missing. The inflate
 * overloads load the layout and reuse bind.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class NavHeaderPrincipalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; the capitalised name is used as it stands by callers.
   */
  @NonNull
  public final LinearLayout LayoutNavHeader;

  @NonNull
  public final TextView profileName;

  private NavHeaderPrincipalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutNavHeader, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.LayoutNavHeader = LayoutNavHeader;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent supplies the LayoutParams; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderPrincipalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws before the text lookup.
      LinearLayout LayoutNavHeader = (LinearLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      return new NavHeaderPrincipalBinding((LinearLayout) rootView, LayoutNavHeader, profileName);
    }
    // id still holds the lookup that failed, so a missing name view gives a message ending in
    // ":id/profile_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
