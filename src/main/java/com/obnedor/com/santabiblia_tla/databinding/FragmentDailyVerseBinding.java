/*
 * Binds the fragment_daily_verse layout, whose ConstraintLayout root holds eight required views:
 * an AdView, a button, two images, a container and three text views. Four further
 * ConstraintLayouts are optional. The inflate overloads build the tree and delegate to bind, which
 * resolves the required views in order, accepts the optional ones as possibly absent, and then
 * calls the private constructor. Callers must null-check constraintLayout3 through
 * constraintLayout6 before using them, while every other field is guaranteed to be present.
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

import com.google.android.gms.ads.AdView;
import com.obnedor.com.santabiblia_tla.R;

public final class FragmentDailyVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewDaily;

  @NonNull
  public final Button btnContinueReading;

  /**
   * bind stores whatever its lookup returns for this field and the next three, so each is null
   * when the inflated layout lacks that ID.
   */
  @Nullable
  public final ConstraintLayout constraintLayout3;

  @Nullable
  public final ConstraintLayout constraintLayout4;

  @Nullable
  public final ConstraintLayout constraintLayout5;

  @Nullable
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgShare;

  /**
   * The field is typed as ConstraintLayout, and the lookup in bind casts to that type, so the
   * layout must declare a ConstraintLayout under this ID.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView txtContenidoVerso;

  @NonNull
  public final TextView txtDireccion;

  @NonNull
  public final TextView txtTituloVersoDia;

  private FragmentDailyVerseBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adViewDaily,
      @NonNull Button btnContinueReading, @Nullable ConstraintLayout constraintLayout3,
      @Nullable ConstraintLayout constraintLayout4, @Nullable ConstraintLayout constraintLayout5,
      @Nullable ConstraintLayout constraintLayout6, @NonNull ImageView imgCopy,
      @NonNull ImageView imgShare, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView txtContenidoVerso, @NonNull TextView txtDireccion,
      @NonNull TextView txtTituloVersoDia) {
    this.rootView = rootView;
    this.adViewDaily = adViewDaily;
    this.btnContinueReading = btnContinueReading;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.imgCopy = imgCopy;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.txtContenidoVerso = txtContenidoVerso;
    this.txtDireccion = txtDireccion;
    this.txtTituloVersoDia = txtTituloVersoDia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate-then-attach sequence is the same as in the other bindings. The parent only
    // supplies layout parameters, and the view is added by hand when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_daily_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyVerseBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // The block exits at the first missing required ID. The optional lookups inside it never
    // break, so their absence alone cannot trigger the exception.
    missingId: {
      id = R.id.ad_view_daily;
      AdView adViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (adViewDaily == null) {
        break missingId;
      }

      id = R.id.btnContinueReading;
      Button btnContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueReading == null) {
        break missingId;
      }

      // These layouts are optional and may be absent.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout3);

      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);

      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout5);

      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);

      // Required checks resume here. id is reassigned before each required lookup so that the
      // exception names the right entry.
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

      id = R.id.txtContenidoVerso;
      TextView txtContenidoVerso = ViewBindings.findChildViewById(rootView, id);
      if (txtContenidoVerso == null) {
        break missingId;
      }

      id = R.id.txtDireccion;
      TextView txtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccion == null) {
        break missingId;
      }

      id = R.id.txtTituloVersoDia;
      TextView txtTituloVersoDia = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloVersoDia == null) {
        break missingId;
      }

      // The optional layouts are passed through even when null. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new FragmentDailyVerseBinding((ConstraintLayout) rootView, adViewDaily,
          btnContinueReading, constraintLayout3, constraintLayout4, constraintLayout5,
          constraintLayout6, imgCopy, imgShare, linearLayout, txtContenidoVerso, txtDireccion,
          txtTituloVersoDia);
    }
    // This point is reached only through a break, so id is always a required view's ID and never
    // one of the optional layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
