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

import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que representa el binding del layout {@code fragment_information.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * eliminando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentInformationBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_information.xml}. */
    @NonNull
    private final ConstraintLayout rootView;

    /** TextView con el identificador {@code TextView} en el layout. */
    @NonNull
    public final TextView TextView;

    /** Botón que permite al usuario acceder a la opción de "Contáctenos". */
    @NonNull
    public final Button btnContactenos;

    /** Imagen mostrada en el fragmento. */
    @NonNull
    public final ImageView imageView;

    /** TextView con el identificador {@code textView} en el layout. */
    @NonNull
    public final TextView textView;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView      Vista raíz del layout.
     * @param TextView     TextView con el identificador {@code TextView}.
     * @param btnContactenos Botón "Contáctenos".
     * @param imageView    Imagen mostrada en la pantalla.
     * @param textView     TextView con el identificador {@code textView}.
     */
    private FragmentInformationBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView TextView,
                                       @NonNull Button btnContactenos,
                                       @NonNull ImageView imageView,
                                       @NonNull TextView textView) {
        this.rootView = rootView;
        // The field is named exactly like the widget class, so inside this class the bare name
        // TextView refers to the field.
        this.TextView = TextView;
        this.btnContactenos = btnContactenos;
        this.imageView = imageView;
        this.textView = textView;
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
     * Infla el layout {@code fragment_information.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentInformationBinding}.
     */
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_information.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentInformationBinding}.
     */
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used only for layout params; attaching is done below, so the root is never
        // added twice.
        View root = inflater.inflate(R.layout.fragment_information, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Vincula la vista raíz con esta clase para acceder a las vistas del layout.
     *
     * @param rootView Vista raíz del layout.
     * @return Instancia de {@link FragmentInformationBinding}.
     */
    @NonNull
    public static FragmentInformationBinding bind(@NonNull View rootView) {
        int id;

        // The ids TextView and textView differ only in case; they are separate resources and both
        // must exist.
        id = R.id.TextView;
        // The local is named like its type; later declarations still read TextView as the type
        // because it stands in a type position.
        TextView TextView = ViewBindings.findChildViewById(rootView, id);
        if (TextView == null) {
            // Lookups run in a fixed order and the first missing view throws, so views that come
            // later are not checked.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnContactenos;
        Button btnContactenos = ViewBindings.findChildViewById(rootView, id);
        if (btnContactenos == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Arguments follow the constructor order; TextView and textView share a type, so swapping
        // them would compile without any error.
        return new FragmentInformationBinding((ConstraintLayout) rootView, TextView, btnContactenos, imageView, textView);
    }
}
