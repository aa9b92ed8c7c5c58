/*
 * Binds the verse_detail_row layout: inflate builds it and bind wraps the CardView root with three
 * ImageViews, a ConstraintLayout and two TextViews found by id. bind checks them in a fixed order,
 * imgCopy, imgFavorito, imgShare, relativeLayout, txtContenidoVerso, txtLibroVersoCapitulo, and
 * stops at the first one absent, so a layout edit that removes or renames any of these ids makes
 * every bind of this layout throw. The root is also exposed as cv.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class VerseDetailRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView under a second name; bind casts rather than searches for it.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFavorito;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView txtContenidoVerso;

  @NonNull
  public final TextView txtLibroVersoCapitulo;

  private VerseDetailRowBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ImageView imgCopy, @NonNull ImageView imgFavorito, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView txtContenidoVerso,
      @NonNull TextView txtLibroVersoCapitulo) {
    this.rootView = rootView;
    this.cv = cv;
    this.imgCopy = imgCopy;
    this.imgFavorito = imgFavorito;
    this.imgShare = imgShare;
    this.relativeLayout = relativeLayout;
    this.txtContenidoVerso = txtContenidoVerso;
    this.txtLibroVersoCapitulo = txtLibroVersoCapitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerseDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the row is added to parent by addView, which needs a non-null parent;
   * with false, a given parent still shapes the root's layout params but the caller decides where
   * the row goes.
   */
  @NonNull
  public static VerseDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verse_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerseDetailRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // A root that is not a CardView fails at this cast, before any id is searched.
      CardView cv = (CardView) rootView;

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgFavorito;
      ImageView imgFavorito = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorito == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // relativeLayout is a descendant found by id, not the root, unlike cv.
      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtContenidoVerso;
      TextView txtContenidoVerso = ViewBindings.findChildViewById(rootView, id);
      if (txtContenidoVerso == null) {
        break missingId;
      }

      id = R.id.txtLibroVersoCapitulo;
      TextView txtLibroVersoCapitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtLibroVersoCapitulo == null) {
        break missingId;
      }

      return new VerseDetailRowBinding((CardView) rootView, cv, imgCopy, imgFavorito, imgShare,
          relativeLayout, txtContenidoVerso, txtLibroVersoCapitulo);
    }
    // Example: with imgShare and txtContenidoVerso both absent, id is R.id.imgShare when the block
    // exits, so only imgShare is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
