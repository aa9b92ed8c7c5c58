/*
 * Binds the seleccion_libro_nuevo_testamento card layout: inflate builds the view tree and bind
 * wraps its CardView root with two ImageViews and a TextView found by id. The fields are final and
 * public, so callers read imgGo, imgSeleccion and textViewSeleccion directly; cardView is the root
 * under a second name. Lookups run in the order imgGo, imgSeleccion, textViewSeleccion, and the
 * first one missing aborts bind.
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

public final class SeleccionLibroNuevoTestamentoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same view as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgSeleccion;

  @NonNull
  public final TextView textViewSeleccion;

  private SeleccionLibroNuevoTestamentoBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView imgGo, @NonNull ImageView imgSeleccion,
      @NonNull TextView textViewSeleccion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgGo = imgGo;
    this.imgSeleccion = imgSeleccion;
    this.textViewSeleccion = textViewSeleccion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeleccionLibroNuevoTestamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the view is attached afterwards by
   * addView, so attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static SeleccionLibroNuevoTestamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seleccion_libro_nuevo_testamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeleccionLibroNuevoTestamentoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      // Example: if imgGo exists but imgSeleccion does not, id becomes R.id.imgSeleccion, the
      // break skips the constructor, and the message ends with that id's resource name.
      id = R.id.imgGo;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.imgSeleccion;
      ImageView imgSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (imgSeleccion == null) {
        break missingId;
      }

      id = R.id.textViewSeleccion;
      TextView textViewSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeleccion == null) {
        break missingId;
      }

      return new SeleccionLibroNuevoTestamentoBinding((CardView) rootView, cardView, imgGo,
          imgSeleccion, textViewSeleccion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
