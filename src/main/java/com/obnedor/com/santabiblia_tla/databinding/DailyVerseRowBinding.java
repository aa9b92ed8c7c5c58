/*
 * Binds the daily_verse_row layout: a CardView root with two ConstraintLayout containers, three
 * ImageViews and four TextViews. Callers inflate through either inflate overload or call bind on
 * an existing view. bind resolves each ID in declaration order and throws NullPointerException
 * naming the first one not found. On success it returns an object whose fields are final and
 * non-null.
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

public final class DailyVerseRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Starts with a capital letter, matching the ID R.id.TxtDay that bind uses.
   */
  @NonNull
  public final TextView TxtDay;

  /**
   * Typed as ImageView; if the XML view with this ID is of an incompatible type, bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ImageView btnContinueFromDaily;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgShare;

  /**
   * Both linearLayout and relativeLayout are typed as ConstraintLayout whatever their names say,
   * so the XML views with these IDs must be ConstraintLayouts.
   */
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

  /**
   * Private: callers must go through bind or inflate, which supply only views that were found.
   */
  private DailyVerseRowBinding(@NonNull CardView rootView, @NonNull TextView TxtDay,
      @NonNull ImageView btnContinueFromDaily, @NonNull CardView cv, @NonNull ImageView imgCopy,
      @NonNull ImageView imgShare, @NonNull ConstraintLayout linearLayout,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView txtContenidoVerso,
      @NonNull TextView txtLibroVersoCapitulo, @NonNull TextView txtNotas) {
    this.rootView = rootView;
    this.TxtDay = TxtDay;
    this.btnContinueFromDaily = btnContinueFromDaily;
    this.cv = cv;
    this.imgCopy = imgCopy;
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
  public static DailyVerseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyVerseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CardView root itself is returned for bind; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_verse_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyVerseRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TxtDay;
      TextView TxtDay = ViewBindings.findChildViewById(rootView, id);
      if (TxtDay == null) {
        break missingId;
      }

      id = R.id.btnContinueFromDaily;
      ImageView btnContinueFromDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueFromDaily == null) {
        break missingId;
      }

      // The root is cast, not searched for; a non-CardView root throws ClassCastException here,
      // after TxtDay and btnContinueFromDaily were found.
      CardView cv = (CardView) rootView;

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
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

      return new DailyVerseRowBinding((CardView) rootView, TxtDay, btnContinueFromDaily, cv, imgCopy,
          imgShare, linearLayout, relativeLayout, txtContenidoVerso, txtLibroVersoCapitulo,
          txtNotas);
    }
    // Only the first missing ID in lookup order is reported; for example, if both imgCopy and
    // txtNotas are absent, the message names imgCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
