/*
 * Binds a row layout whose root is itself a TextView. The book field and the root are the same
 * view, so bind only null-checks and casts, with no child lookups.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnedor.com.santabiblia_tla.R;

public final class ListitemBookBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView book;

  private ListitemBookBinding(@NonNull TextView rootView, @NonNull TextView book) {
    this.rootView = rootView;
    this.book = book;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBookBinding bind(@NonNull View rootView) {
    // This guard is the only failure path besides the cast, and it reports a null root as
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    TextView book = (TextView) rootView;

    return new ListitemBookBinding((TextView) rootView, book);
  }
}
