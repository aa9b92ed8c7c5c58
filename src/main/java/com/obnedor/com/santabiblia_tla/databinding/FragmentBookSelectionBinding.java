/*
 * Binds fragment_book_selection, whose root is itself the RecyclerView, so no child lookups are
 * needed and the binding only casts and stores the root.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentBookSelectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Booklist and rootView refer to the same RecyclerView, so getRoot() == Booklist.
   */
  @NonNull
  public final RecyclerView Booklist;

  private FragmentBookSelectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView Booklist) {
    this.rootView = rootView;
    this.Booklist = Booklist;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSelectionBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so the only check is for a null root, which throws before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the bound view is not a RecyclerView.
    RecyclerView booklist = (RecyclerView) rootView;

    return new FragmentBookSelectionBinding((RecyclerView) rootView, booklist);
  }
}
