/*
 * Binds the content_principal layout: a ConstraintLayout root that holds an AdView, an
 * ExtendedFloatingActionButton, six FloatingActionButtons, a ViewPager2 and an included
 * menuReproduccion layout. bind finds each child by ID in a fixed order. The included layout is
 * first found as a plain View and then passed to MenuReproduccionBinding.bind, and the field
 * stores the nested binding rather than the raw view. A missing ID at this level ends the lookup
 * and throws NullPointerException with that ID's resource name.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obnedor.com.santabiblia_tla.R;

public final class ContentPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewContainer;

  @NonNull
  public final ExtendedFloatingActionButton addAcciones;

  @NonNull
  public final FloatingActionButton addCambiarFondo;

  @NonNull
  public final FloatingActionButton addCambiarTexto;

  @NonNull
  public final FloatingActionButton addConfiguracion;

  @NonNull
  public final FloatingActionButton addFavoritos;

  @NonNull
  public final FloatingActionButton addInformacion;

  @NonNull
  public final FloatingActionButton addNotas;

  /**
   * Same object as rootView: bind casts the root, so this field and getRoot() refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContainerWrapper;

  /**
   * A nested binding object, not a View; the children of the included layout are reached through
   * it.
   */
  @NonNull
  public final MenuReproduccionBinding menuReproduccion;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private ContentPrincipalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewContainer, @NonNull ExtendedFloatingActionButton addAcciones,
      @NonNull FloatingActionButton addCambiarFondo, @NonNull FloatingActionButton addCambiarTexto,
      @NonNull FloatingActionButton addConfiguracion, @NonNull FloatingActionButton addFavoritos,
      @NonNull FloatingActionButton addInformacion, @NonNull FloatingActionButton addNotas,
      @NonNull ConstraintLayout mainContainerWrapper, @NonNull MenuReproduccionBinding menuReproduccion,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addAcciones = addAcciones;
    this.addCambiarFondo = addCambiarFondo;
    this.addCambiarTexto = addCambiarTexto;
    this.addConfiguracion = addConfiguracion;
    this.addFavoritos = addFavoritos;
    this.addInformacion = addInformacion;
    this.addNotas = addNotas;
    this.mainContainerWrapper = mainContainerWrapper;
    this.menuReproduccion = menuReproduccion;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root comes back for bind; when attachToParent is
    // true the view is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.content_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which ID is reported when several are missing: ad_view_container is
      // checked first and pager last.
      id = R.id.ad_view_container;
      AdView adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.add_acciones;
      ExtendedFloatingActionButton addAcciones = ViewBindings.findChildViewById(rootView, id);
      if (addAcciones == null) {
        break missingId;
      }

      id = R.id.add_cambiar_fondo;
      FloatingActionButton addCambiarFondo = ViewBindings.findChildViewById(rootView, id);
      if (addCambiarFondo == null) {
        break missingId;
      }

      id = R.id.add_cambiar_texto;
      FloatingActionButton addCambiarTexto = ViewBindings.findChildViewById(rootView, id);
      if (addCambiarTexto == null) {
        break missingId;
      }

      id = R.id.add_configuracion;
      FloatingActionButton addConfiguracion = ViewBindings.findChildViewById(rootView, id);
      if (addConfiguracion == null) {
        break missingId;
      }

      id = R.id.add_favoritos;
      FloatingActionButton addFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (addFavoritos == null) {
        break missingId;
      }

      id = R.id.add_informacion;
      FloatingActionButton addInformacion = ViewBindings.findChildViewById(rootView, id);
      if (addInformacion == null) {
        break missingId;
      }

      // The XML ID is add_Notas with a capital N, unlike its siblings; R.id.add_Notas must match
      // it exactly.
      id = R.id.add_Notas;
      FloatingActionButton addNotas = ViewBindings.findChildViewById(rootView, id);
      if (addNotas == null) {
        break missingId;
      }

      // The root itself is cast; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the seven button lookups have already succeeded.
      ConstraintLayout mainContainerWrapper = (ConstraintLayout) rootView;

      id = R.id.menuReproduccion;
      View menuReproduccion = ViewBindings.findChildViewById(rootView, id);
      if (menuReproduccion == null) {
        break missingId;
      }
      // Any exception from MenuReproduccionBinding.bind propagates from here unchanged; it is not
      // converted into this method's missing-ID message.
      MenuReproduccionBinding binding_menuReproduccion = MenuReproduccionBinding.bind(menuReproduccion);

      // Checked only after the nested binding succeeds, so a missing pager is reported only when
      // every earlier view was found.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ContentPrincipalBinding((ConstraintLayout) rootView, adViewContainer, addAcciones,
          addCambiarFondo, addCambiarTexto, addConfiguracion, addFavoritos, addInformacion,
          addNotas, mainContainerWrapper, binding_menuReproduccion, pager);
    }
    // id is the first missing ID at this level; failures inside the included layout never reach
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
