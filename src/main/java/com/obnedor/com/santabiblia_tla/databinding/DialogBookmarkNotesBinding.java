/*
 * Wraps the dialog_bookmark_notes layout so callers get its three buttons, six image views, one
 * linear layout and one text field as typed, non-null fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds each child by id and
 * calls the private constructor only when every one of them exists. A caller that already holds an
 * inflated tree can call bind directly; getRoot then returns the same ConstraintLayout that bind
 * received.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class DialogBookmarkNotesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEliminar;

  @NonNull
  public final ImageView imgAmarillo;

  @NonNull
  public final ImageView imgAqua;

  @NonNull
  public final ImageView imgMangueta;

  @NonNull
  public final ImageView imgOrange;

  @NonNull
  public final ImageView imgUnderLine;

  @NonNull
  public final ImageView imgVerde;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final EditText txtNota;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogBookmarkNotesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull Button btnEliminar, @NonNull ImageView imgAmarillo,
      @NonNull ImageView imgAqua, @NonNull ImageView imgMangueta, @NonNull ImageView imgOrange,
      @NonNull ImageView imgUnderLine, @NonNull ImageView imgVerde,
      @NonNull LinearLayout linearLayout6, @NonNull EditText txtNota) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btnEliminar = btnEliminar;
    this.imgAmarillo = imgAmarillo;
    this.imgAqua = imgAqua;
    this.imgMangueta = imgMangueta;
    this.imgOrange = imgOrange;
    this.imgUnderLine = imgUnderLine;
    this.imgVerde = imgVerde;
    this.linearLayout6 = linearLayout6;
    this.txtNota = txtNota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: parent only supplies layout params here.
    // The attach is done by hand below so that root is the inflated layout itself rather than the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_bookmark_notes, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkNotesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break the id names exactly the
    // view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; reaching the
    // return means all eleven children were found.
    missingId: {
      id = R.id.btnAceptar;
      // Lookups run in this fixed order, so if several ids are absent only the first is reported,
      // btnAceptar before btnCancelar and so on.
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEliminar;
      Button btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.imgAmarillo;
      ImageView imgAmarillo = ViewBindings.findChildViewById(rootView, id);
      if (imgAmarillo == null) {
        break missingId;
      }

      id = R.id.imgAqua;
      ImageView imgAqua = ViewBindings.findChildViewById(rootView, id);
      if (imgAqua == null) {
        break missingId;
      }

      id = R.id.imgMangueta;
      ImageView imgMangueta = ViewBindings.findChildViewById(rootView, id);
      if (imgMangueta == null) {
        break missingId;
      }

      id = R.id.imgOrange;
      ImageView imgOrange = ViewBindings.findChildViewById(rootView, id);
      if (imgOrange == null) {
        break missingId;
      }

      id = R.id.imgUnderLine;
      ImageView imgUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (imgUnderLine == null) {
        break missingId;
      }

      id = R.id.imgVerde;
      ImageView imgVerde = ViewBindings.findChildViewById(rootView, id);
      if (imgVerde == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.txtNota;
      EditText txtNota = ViewBindings.findChildViewById(rootView, id);
      if (txtNota == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a bound view of another type
      // throws ClassCastException here, after all lookups succeed.
      return new DialogBookmarkNotesBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          btnEliminar, imgAmarillo, imgAqua, imgMangueta, imgOrange, imgUnderLine, imgVerde,
          linearLayout6, txtNota);
    }
    // The name has the form package:type/entry. For example,
    // com.obnedor.com.santabiblia_tla:id/txtNota is reported when txtNota is the first view
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time rather than later, on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
