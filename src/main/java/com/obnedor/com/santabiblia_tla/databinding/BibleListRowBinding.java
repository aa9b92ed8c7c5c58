/*
 * Holds typed references to the views of an inflated bible_list_row layout, whose root is a
 * CardView, so callers need no lookups of their own. Both inflate overloads create the view tree
 * and pass it to bind; callers that already have the view can call bind directly. bind looks up
 * each child by resource ID in a fixed order and stops at the first one not found, throwing with
 * that ID's resource name. Otherwise it builds an object whose ten public view fields are final
 * and non-null.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;
import com.suke.widget.SwitchButton;

public final class BibleListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDownload;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so cv
   * and getRoot() return one CardView.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgExists;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final ConstraintLayout linearLayout9;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SwitchButton switchBibliaActual;

  @NonNull
  public final TextView txtCodigo;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNombre;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private BibleListRowBinding(@NonNull CardView rootView, @NonNull ImageButton btnDownload,
      @NonNull CardView cv, @NonNull ImageView imgExists, @NonNull LinearLayout linearLayout10,
      @NonNull ConstraintLayout linearLayout9, @NonNull ProgressBar progressBar2,
      @NonNull SwitchButton switchBibliaActual, @NonNull TextView txtCodigo,
      @NonNull TextView txtDescription, @NonNull TextView txtNombre) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cv = cv;
    this.imgExists = imgExists;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.progressBar2 = progressBar2;
    this.switchBibliaActual = switchBibliaActual;
    this.txtCodigo = txtCodigo;
    this.txtDescription = txtDescription;
    this.txtNombre = txtNombre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the inflater returns the layout root itself
    // rather than the parent, and bind gets the CardView; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bible_list_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleListRowBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a CardView throws
      // ClassCastException here, before the remaining lookups.
      CardView cv = (CardView) rootView;

      id = R.id.imgExists;
      ImageView imgExists = ViewBindings.findChildViewById(rootView, id);
      if (imgExists == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      ConstraintLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.switchBibliaActual;
      SwitchButton switchBibliaActual = ViewBindings.findChildViewById(rootView, id);
      if (switchBibliaActual == null) {
        break missingId;
      }

      id = R.id.txtCodigo;
      TextView txtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNombre;
      TextView txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      return new BibleListRowBinding((CardView) rootView, btnDownload, cv, imgExists, linearLayout10,
          linearLayout9, progressBar2, switchBibliaActual, txtCodigo, txtDescription, txtNombre);
    }
    // Reached only through a break, so id is the first missing view in lookup order; for example,
    // if both imgExists and txtNombre are absent, only imgExists is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
