/*
 * Wraps the New Testament fragment layout in typed references: a FrameLayout root that holds one
 * RecyclerView. Both inflate overloads load the layout and pass the view to bind. bind can also be
 * called on a view that is already inflated. It checks the one required child and fails fast if it
 * is absent, so a returned binding never holds a null field.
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

public final class FragmentNuevoTestamentoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout newTestamentoFragment;

  @NonNull
  public final RecyclerView recyclerViewNewTestament;

  private FragmentNuevoTestamentoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout newTestamentoFragment,
      @NonNull RecyclerView recyclerViewNewTestament) {
    this.rootView = rootView;
    this.newTestamentoFragment = newTestamentoFragment;
    this.recyclerViewNewTestament = recyclerViewNewTestament;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNuevoTestamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNuevoTestamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent with attach set to false, so the parent still
    // supplies the LayoutParams while the flag alone decides attachment. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_nuevo_testamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNuevoTestamentoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root must be a FrameLayout, or this cast throws ClassCastException before any lookup
      // runs.
      FrameLayout newTestamentoFragment = (FrameLayout) rootView;

      id = R.id.recyclerView_newTestament;
      RecyclerView recyclerViewNewTestament = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewTestament == null) {
        break missingId;
      }

      return new FragmentNuevoTestamentoBinding((FrameLayout) rootView, newTestamentoFragment,
          recyclerViewNewTestament);
    }
    // id still holds the lookup that failed, so the message names it, for example ending in
    // ":id/recyclerView_newTestament".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
