package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que representa el binding del layout {@code fragment__novedades.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * eliminando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentNovedadesBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment__novedades.xml}. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Botón para salir del fragmento. */
    @NonNull
    public final Button btnSalir;

    /** Texto donde se muestran las novedades de la aplicación. */
    @NonNull
    public final TextView txtNovedades;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView        Vista raíz del layout.
     * @param btnSalir        Botón para salir del fragmento.
     * @param txtNovedades    Texto que muestra las novedades.
     */
    private FragmentNovedadesBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button btnSalir,
                                     @NonNull TextView txtNovedades) {
        this.rootView = rootView;
        this.btnSalir = btnSalir;
        this.txtNovedades = txtNovedades;
    }

    /**
     * Obtiene la vista raíz del layout.
     *
     * @return La vista raíz ({@link ConstraintLayout}).
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Infla el layout {@code fragment__novedades.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentNovedadesBinding}.
     */
    @NonNull
    public static FragmentNovedadesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment__novedades.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentNovedadesBinding}.
     */
    @NonNull
    public static FragmentNovedadesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout resource is fragment__novedades with two underscores; renaming the file also
        // changes this R.layout name.
        View root = inflater.inflate(R.layout.fragment__novedades, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException;
        // the parent passed above only supplies layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Vincula la vista raíz con esta clase para acceder a las vistas del layout.
     *
     * @param rootView Vista raíz del layout.
     * @return Instancia de {@link FragmentNovedadesBinding}.
     */
    @NonNull
    public static FragmentNovedadesBinding bind(@NonNull View rootView) {
        int id;

        // The btnSalir id is also used in fragment_letter_size; this works because the search is
        // limited to this root's descendants.
        id = R.id.btnSalir;
        Button btnSalir = ViewBindings.findChildViewById(rootView, id);
        if (btnSalir == null) {
            // The first missing view throws, so txtNovedades is not checked when btnSalir is
            // absent.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.txtNovedades;
        TextView txtNovedades = ViewBindings.findChildViewById(rootView, id);
        if (txtNovedades == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws ClassCastException only after both lookups
        // have succeeded.
        return new FragmentNovedadesBinding((ConstraintLayout) rootView, btnSalir, txtNovedades);
    }
}
