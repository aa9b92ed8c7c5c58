/*
 * Binds a row layout made of a FrameLayout root with one TextView inside. The inflate overloads
 * load the row and call bind. bind finds the text view by id and throws if it is absent, so
 * callers can set the number text without null checks.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class ListitemNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textNumber;

  private ListitemNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach set to false so the parent supplies the LayoutParams; only a
    // true flag, with a non-null parent, adds it.
    View root = inflater.inflate(R.layout.listitem_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This is the only lookup, so the error below can only ever name textNumber.
      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ListitemNumberBinding((FrameLayout) rootView, textNumber);
    }
    // A missing child gives a message ending in ":id/textNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
