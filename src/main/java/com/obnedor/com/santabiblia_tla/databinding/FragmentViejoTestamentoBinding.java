/*
 * Binds the Old Testament fragment layout: a FrameLayout root holding one RecyclerView. inflate
 * loads the layout and passes it to bind. bind treats the root itself as ancientTestamentFragment,
 * looks up the list by id and throws if it is absent, so a returned binding always has both views.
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

public final class FragmentViejoTestamentoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ancientTestamentFragment;

  @NonNull
  public final RecyclerView recyclerViewAcientTestament;

  private FragmentViejoTestamentoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ancientTestamentFragment,
      @NonNull RecyclerView recyclerViewAcientTestament) {
    this.rootView = rootView;
    this.ancientTestamentFragment = ancientTestamentFragment;
    this.recyclerViewAcientTestament = recyclerViewAcientTestament;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViejoTestamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViejoTestamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent supplies the LayoutParams; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_viejo_testamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViejoTestamentoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root must be a FrameLayout, or this cast throws before the list lookup.
      FrameLayout ancientTestamentFragment = (FrameLayout) rootView;

      id = R.id.recyclerView_acientTestament;
      RecyclerView recyclerViewAcientTestament = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAcientTestament == null) {
        break missingId;
      }

      return new FragmentViejoTestamentoBinding((FrameLayout) rootView, ancientTestamentFragment,
          recyclerViewAcientTestament);
    }
    // id holds the failed lookup, so the message ends with ":id/recyclerView_acientTestament".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
