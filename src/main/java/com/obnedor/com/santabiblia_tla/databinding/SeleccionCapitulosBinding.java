/*
 * Binds the chapter selection card: inflate builds R.layout.seleccion_capitulos and bind wraps the
 * CardView root with an ImageView and a TextView found by id. The root appears both as rootView,
 * returned by getRoot, and as the public cardViewCh field. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class SeleccionCapitulosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, obtained by casting in bind.
   */
  @NonNull
  public final CardView cardViewCh;

  @NonNull
  public final ImageView imgSeleccion;

  @NonNull
  public final TextView txtNumero;

  private SeleccionCapitulosBinding(@NonNull CardView rootView, @NonNull CardView cardViewCh,
      @NonNull ImageView imgSeleccion, @NonNull TextView txtNumero) {
    this.rootView = rootView;
    this.cardViewCh = cardViewCh;
    this.imgSeleccion = imgSeleccion;
    this.txtNumero = txtNumero;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeleccionCapitulosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with addView when attachToParent is true needs a non-null parent.
   */
  @NonNull
  public static SeleccionCapitulosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seleccion_capitulos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeleccionCapitulosBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // Casting first means a non-CardView root fails with ClassCastException before either child
      // is searched.
      CardView cardViewCh = (CardView) rootView;

      id = R.id.imgSeleccion;
      ImageView imgSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (imgSeleccion == null) {
        break missingId;
      }

      // Reached only when imgSeleccion was found; if txtNumero is also missing, the message names
      // txtNumero.
      id = R.id.txtNumero;
      TextView txtNumero = ViewBindings.findChildViewById(rootView, id);
      if (txtNumero == null) {
        break missingId;
      }

      return new SeleccionCapitulosBinding((CardView) rootView, cardViewCh, imgSeleccion, txtNumero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
