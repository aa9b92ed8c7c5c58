/*
 * Binds fragment_chapterverse_selection, a FrameLayout root with one RecyclerView child. bind
 * looks up chRecyclerView by id and throws with its resource name if it is absent. Otherwise it
 * stores the root both as rootView and as listaCapitulosFragment. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentChapterverseSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chRecyclerView;

  /**
   * Same FrameLayout as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout listaCapitulosFragment;

  private FragmentChapterverseSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chRecyclerView, @NonNull FrameLayout listaCapitulosFragment) {
    this.rootView = rootView;
    this.chRecyclerView = chRecyclerView;
    this.listaCapitulosFragment = listaCapitulosFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterverseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterverseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the FrameLayout; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_chapterverse_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterverseSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; if it fails, id still holds this value for the error message.
      id = R.id.chRecyclerView;
      RecyclerView chRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerView == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing chRecyclerView is reported before a wrong root type
      // would throw ClassCastException.
      FrameLayout listaCapitulosFragment = (FrameLayout) rootView;

      return new FragmentChapterverseSelectionBinding((FrameLayout) rootView, chRecyclerView,
          listaCapitulosFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
