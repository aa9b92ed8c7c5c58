/*
 * Binds the search result row layout: inflate builds R.layout.search_row and bind wraps its root
 * with a ConstraintLayout and two TextViews found by id. The root must be a CardView; it is stored
 * twice, as rootView behind getRoot and as the public field cv, so both name the same view. Each
 * binding holds final references fixed when bind runs.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class SearchRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView txtContenidoVerso;

  @NonNull
  public final TextView txtLibroVersoCapitulo;

  private SearchRowBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView txtContenidoVerso,
      @NonNull TextView txtLibroVersoCapitulo) {
    this.rootView = rootView;
    this.cv = cv;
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
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root take layout params suited to it while the
   * inflater itself never attaches; attaching happens below only when asked, and then parent must
   * not be null.
   */
  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with a
      // ClassCastException even when every child exists.
      CardView cv = (CardView) rootView;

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

      return new SearchRowBinding((CardView) rootView, cv, relativeLayout, txtContenidoVerso,
          txtLibroVersoCapitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
