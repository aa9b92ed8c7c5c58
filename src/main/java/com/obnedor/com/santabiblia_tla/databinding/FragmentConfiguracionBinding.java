/*
 * Wraps the view tree of the fragment_configuracion layout in an object whose final fields hold
 * typed references to the root and seventeen of its child views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated tree to bind. Both paths
 * end in bind, which looks up every child in a fixed order and then calls the private constructor.
 * The object keeps no other state, so after construction it only hands out these references.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;
import com.suke.widget.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class FragmentConfiguracionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked NonNull because bind reaches the constructor only after
   * each lookup has returned a view.
   */
  @NonNull
  public final BubbleSeekBar bsVelocidadReproduccion;

  @NonNull
  public final Button btnCambioVoz;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText etMostrarHoraPicker;

  @NonNull
  public final ImageButton ibObtenerHora;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  /**
   * The field is typed as the library SwitchButton, and the lookup result is cast to that type on
   * assignment. If the layout declares another class under this ID, bind throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final SwitchButton switchAlwaysOnDisplay;

  @NonNull
  public final SwitchButton switchBibliaActual;

  @NonNull
  public final TextView txtModoOscuro4;

  @NonNull
  public final TextView txtTitulo;

  @NonNull
  public final TextView txtTitulo2;

  @NonNull
  public final TextView txtVelocidadReproduccion;

  /**
   * Only bind calls this constructor. It stores each argument one to one with no checks, since
   * bind has already rejected nulls.
   */
  private FragmentConfiguracionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleSeekBar bsVelocidadReproduccion, @NonNull Button btnCambioVoz,
      @NonNull Button btnSalir, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText etMostrarHoraPicker,
      @NonNull ImageButton ibObtenerHora, @NonNull ConstraintLayout relativeLayout2,
      @NonNull ConstraintLayout relativeLayout3, @NonNull ConstraintLayout relativeLayout4,
      @NonNull SwitchButton switchAlwaysOnDisplay, @NonNull SwitchButton switchBibliaActual,
      @NonNull TextView txtModoOscuro4, @NonNull TextView txtTitulo, @NonNull TextView txtTitulo2,
      @NonNull TextView txtVelocidadReproduccion) {
    this.rootView = rootView;
    this.bsVelocidadReproduccion = bsVelocidadReproduccion;
    this.btnCambioVoz = btnCambioVoz;
    this.btnSalir = btnSalir;
    this.constraintLayout = constraintLayout;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etMostrarHoraPicker = etMostrarHoraPicker;
    this.ibObtenerHora = ibObtenerHora;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.switchAlwaysOnDisplay = switchAlwaysOnDisplay;
    this.switchBibliaActual = switchBibliaActual;
    this.txtModoOscuro4 = txtModoOscuro4;
    this.txtTitulo = txtTitulo;
    this.txtTitulo2 = txtTitulo2;
    this.txtVelocidadReproduccion = txtVelocidadReproduccion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null, the result is not attached anywhere and the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the return value the
    // layout's own root rather than the parent, which is what bind needs. Passing parent still
    // lets LayoutInflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_configuracion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfiguracionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it. The id
    // variable still holds the ID that failed, which the code after the block turns into the
    // exception message.
    missingId: {
      id = R.id.bsVelocidadReproduccion;
      // findChildViewById searches below rootView and does not match rootView itself. Its generic
      // result is cast to the declared type on assignment.
      BubbleSeekBar bsVelocidadReproduccion = ViewBindings.findChildViewById(rootView, id);
      if (bsVelocidadReproduccion == null) {
        break missingId;
      }

      id = R.id.btnCambioVoz;
      Button btnCambioVoz = ViewBindings.findChildViewById(rootView, id);
      if (btnCambioVoz == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.et_mostrar_hora_picker;
      EditText etMostrarHoraPicker = ViewBindings.findChildViewById(rootView, id);
      if (etMostrarHoraPicker == null) {
        break missingId;
      }

      id = R.id.ib_obtener_hora;
      ImageButton ibObtenerHora = ViewBindings.findChildViewById(rootView, id);
      if (ibObtenerHora == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.switch_always_on_display;
      SwitchButton switchAlwaysOnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (switchAlwaysOnDisplay == null) {
        break missingId;
      }

      id = R.id.switchBibliaActual;
      SwitchButton switchBibliaActual = ViewBindings.findChildViewById(rootView, id);
      if (switchBibliaActual == null) {
        break missingId;
      }

      id = R.id.txtModoOscuro4;
      TextView txtModoOscuro4 = ViewBindings.findChildViewById(rootView, id);
      if (txtModoOscuro4 == null) {
        break missingId;
      }

      id = R.id.txtTitulo;
      TextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      id = R.id.txtTitulo2;
      TextView txtTitulo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo2 == null) {
        break missingId;
      }

      id = R.id.txtVelocidadReproduccion;
      TextView txtVelocidadReproduccion = ViewBindings.findChildViewById(rootView, id);
      if (txtVelocidadReproduccion == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed. None of the lookups checks
      // the type of rootView, so a root of another type throws ClassCastException here.
      return new FragmentConfiguracionBinding((ConstraintLayout) rootView, bsVelocidadReproduccion,
          btnCambioVoz, btnSalir, constraintLayout, divider2, divider3, etMostrarHoraPicker,
          ibObtenerHora, relativeLayout2, relativeLayout3, relativeLayout4, switchAlwaysOnDisplay,
          switchBibliaActual, txtModoOscuro4, txtTitulo, txtTitulo2, txtVelocidadReproduccion);
    }
    // getResourceName turns the failed integer ID into its full resource name. For example, a
    // missing btnSalir is reported by its id/btnSalir entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
