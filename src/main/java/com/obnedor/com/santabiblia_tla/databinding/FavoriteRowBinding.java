/*
 * Binds a favorite_row layout whose root is a CardView, giving typed access to its three action
 * icons, two ConstraintLayouts and three text views. Both inflate overloads end in bind. bind
 * casts the root, looks up each child by id in a fixed order, and throws with the resource name of
 * the first one absent. The root appears twice: rootView, returned by getRoot, and the public cv
 * field hold the same CardView.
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

public final class FavoriteRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills both from the one cast of the root.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView txtContenidoVerso;

  @NonNull
  public final TextView txtLibroVersoCapitulo;

  @NonNull
  public final TextView txtNotas;

  private FavoriteRowBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ImageView imgCopy, @NonNull ImageView imgDelete, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView txtContenidoVerso, @NonNull TextView txtLibroVersoCapitulo,
      @NonNull TextView txtNotas) {
    this.rootView = rootView;
    this.cv = cv;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.txtContenidoVerso = txtContenidoVerso;
    this.txtLibroVersoCapitulo = txtLibroVersoCapitulo;
    this.txtNotas = txtNotas;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; attach getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the CardView's layout attributes resolve against it, while false keeps
    // inflate returning the CardView rather than parent.
    View root = inflater.inflate(R.layout.favorite_row, parent, false);
    // Needs a non-null parent, since addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cv is the root itself, taken by cast rather than by a child lookup, so it can never be
      // reported missing. A root that is not a CardView throws ClassCastException before any
      // lookup runs.
      CardView cv = (CardView) rootView;
      // id is set before each lookup so the error path below can name the view that failed.
      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      id = R.id.txtNotas;
      TextView txtNotas = ViewBindings.findChildViewById(rootView, id);
      if (txtNotas == null) {
        break missingId;
      }

      // The first argument and cv are both this same rootView, so getRoot() == cv.
      return new FavoriteRowBinding((CardView) rootView, cv, imgCopy, imgDelete, imgShare,
          linearLayout, relativeLayout, txtContenidoVerso, txtLibroVersoCapitulo, txtNotas);
    }
    // For example, with imgShare absent the message ends in
    // com.obnedor.com.santabiblia_tla:id/imgShare. Views checked earlier, imgCopy and imgDelete,
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; the views after it in the order are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
