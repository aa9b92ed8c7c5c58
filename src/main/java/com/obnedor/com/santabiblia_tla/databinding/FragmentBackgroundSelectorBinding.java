/*
 * Binds the fragment_background_selector layout: one button, four image views and a title text
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks the
 * six required children in order and either builds the binding or throws, naming the first one
 * missing. Each field is final and non-null, so callers can use them without checks once
 * construction succeeds.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentBackgroundSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final ImageView imgBackgroundBlanco;

  @NonNull
  public final ImageView imgBackgroundPapiro;

  @NonNull
  public final ImageView imgBackgroundPapiroMuyOscuro;

  @NonNull
  public final ImageView imgBackgroundPapiroOscuro;

  /**
   * The layout id this field is filled from, used in bind, is txtTitulo_selector_bg; the two
   * spellings are matched only there.
   */
  @NonNull
  public final TextView txtTituloSelectorBg;

  private FragmentBackgroundSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSalir, @NonNull ImageView imgBackgroundBlanco,
      @NonNull ImageView imgBackgroundPapiro, @NonNull ImageView imgBackgroundPapiroMuyOscuro,
      @NonNull ImageView imgBackgroundPapiroOscuro, @NonNull TextView txtTituloSelectorBg) {
    this.rootView = rootView;
    this.btnSalir = btnSalir;
    this.imgBackgroundBlanco = imgBackgroundBlanco;
    this.imgBackgroundPapiro = imgBackgroundPapiro;
    this.imgBackgroundPapiroMuyOscuro = imgBackgroundPapiroMuyOscuro;
    this.imgBackgroundPapiroOscuro = imgBackgroundPapiroOscuro;
    this.txtTituloSelectorBg = txtTituloSelectorBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no parent to resolve
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own root; the attach, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_background_selector, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundSelectorBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched, which the error path reads after a break.
    int id;
    missingId: {
      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.imgBackgroundBlanco;
      ImageView imgBackgroundBlanco = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundBlanco == null) {
        break missingId;
      }

      id = R.id.imgBackgroundPapiro;
      ImageView imgBackgroundPapiro = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundPapiro == null) {
        break missingId;
      }

      id = R.id.imgBackgroundPapiroMuyOscuro;
      ImageView imgBackgroundPapiroMuyOscuro = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundPapiroMuyOscuro == null) {
        break missingId;
      }

      id = R.id.imgBackgroundPapiroOscuro;
      ImageView imgBackgroundPapiroOscuro = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundPapiroOscuro == null) {
        break missingId;
      }

      id = R.id.txtTitulo_selector_bg;
      TextView txtTituloSelectorBg = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSelectorBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentBackgroundSelectorBinding((ConstraintLayout) rootView, btnSalir,
          imgBackgroundBlanco, imgBackgroundPapiro, imgBackgroundPapiroMuyOscuro,
          imgBackgroundPapiroOscuro, txtTituloSelectorBg);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/btnSalir
    // when the button is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
