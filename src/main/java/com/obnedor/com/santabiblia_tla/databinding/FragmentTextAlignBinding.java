/*
 * Binds the text-align layout, whose root ConstraintLayout is the only bound view. Binding needs
 * no child lookups and can only fail on a null root or a root of the wrong type.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentTextAlignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageFontFormat;

  private FragmentTextAlignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageFontFormat) {
    this.rootView = rootView;
    this.imageFontFormat = imageFontFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextAlignBinding bind(@NonNull View rootView) {
    // An explicit guard is needed because no lookup follows that could report a missing view. A
    // null root surfaces here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageFontFormat and rootView end up as the same object. A root of any type other than
    // ConstraintLayout throws here.
    ConstraintLayout imageFontFormat = (ConstraintLayout) rootView;

    return new FragmentTextAlignBinding((ConstraintLayout) rootView, imageFontFormat);
  }
}
