/*
 * Binds the verse_row layout, whose root is a LinearLayout holding a CardView, three ImageViews
 * and four TextViews, each found by id. inflate builds the tree and passes the root to bind; bind
 * returns a binding only when all eight children are present and the root is a LinearLayout.
 * contenedor is the root under a second name, so it and getRoot() return the same object. Because
 * every field is final, a binding describes one inflated row and is never re-pointed at another.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class VerseRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout contenedor;

  @NonNull
  public final ImageView imgFavorito;

  @NonNull
  public final ImageView imgFootNote;

  @NonNull
  public final ImageView openMenu;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView txtContenidoVerso;

  @NonNull
  public final TextView txtNumeroVerso;

  private VerseRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contenedor, @NonNull ImageView imgFavorito,
      @NonNull ImageView imgFootNote, @NonNull ImageView openMenu, @NonNull TextView tvFooter,
      @NonNull TextView tvHeader, @NonNull TextView txtContenidoVerso,
      @NonNull TextView txtNumeroVerso) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contenedor = contenedor;
    this.imgFavorito = imgFavorito;
    this.imgFootNote = imgFootNote;
    this.openMenu = openMenu;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.txtContenidoVerso = txtContenidoVerso;
    this.txtNumeroVerso = txtNumeroVerso;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static VerseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verse_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // cardView is searched before the root is cast, so a missing cardView is reported by id even
      // if the root is not a LinearLayout.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, before the
      // remaining seven lookups run.
      LinearLayout contenedor = (LinearLayout) rootView;

      id = R.id.imgFavorito;
      ImageView imgFavorito = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorito == null) {
        break missingId;
      }

      id = R.id.imgFootNote;
      ImageView imgFootNote = ViewBindings.findChildViewById(rootView, id);
      if (imgFootNote == null) {
        break missingId;
      }

      // The resource id is open_menu while the field is openMenu, so a failure here names
      // open_menu in the message.
      id = R.id.open_menu;
      ImageView openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.txtContenidoVerso;
      TextView txtContenidoVerso = ViewBindings.findChildViewById(rootView, id);
      if (txtContenidoVerso == null) {
        break missingId;
      }

      id = R.id.txtNumeroVerso;
      TextView txtNumeroVerso = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroVerso == null) {
        break missingId;
      }

      return new VerseRowBinding((LinearLayout) rootView, cardView, contenedor, imgFavorito,
          imgFootNote, openMenu, tvFooter, tvHeader, txtContenidoVerso, txtNumeroVerso);
    }
    // Example: if only tvHeader is absent, the first five lookups pass, id is R.id.tvHeader at the
    // break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
