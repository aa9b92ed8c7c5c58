package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que representa el binding del layout {@code fragment_image_container.xml}.
 *
 * Esta clase se encarga de vincular las vistas definidas en el layout con código en Java,
 * facilitando el acceso a las vistas sin necesidad de {@code findViewById()}.
 */
public final class FragmentImageContainerBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_image_container.xml}. */
    @NonNull
    private final FrameLayout rootView;

    /** RecyclerView que muestra las imágenes en el fragmento. */
    @NonNull
    public final RecyclerView recyclerViewImages;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView            Vista raíz del layout.
     * @param recyclerViewImages  RecyclerView que muestra las imágenes.
     */
    private FragmentImageContainerBinding(@NonNull FrameLayout rootView,
                                          @NonNull RecyclerView recyclerViewImages) {
        this.rootView = rootView;
        this.recyclerViewImages = recyclerViewImages;
    }

    /**
     * Obtiene la vista raíz del layout.
     *
     * @return La vista raíz (FrameLayout).
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Infla el layout {@code fragment_image_container.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentImageContainerBinding}.
     */
    @NonNull
    public static FragmentImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_image_container.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es `true`, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentImageContainerBinding}.
     */
    @NonNull
    public static FragmentImageContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the check below so it
        // happens at most once.
        View root = inflater.inflate(R.layout.fragment_image_container, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Vincula la vista raíz con esta clase para acceder a las vistas del layout.
     *
     * @param rootView Vista raíz del layout.
     * @return Instancia de {@link FragmentImageContainerBinding}.
     */
    @NonNull
    public static FragmentImageContainerBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.recyclerViewImages;
        // The search covers only descendants of rootView; a root carrying this id would not be
        // found.
        RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewImages == null) {
            // bind fails on the first missing view, and the message uses the resource name rather
            // than the number.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // A root that is not a FrameLayout throws ClassCastException here, after the recycler
        // check has passed.
        return new FragmentImageContainerBinding((FrameLayout) rootView, recyclerViewImages);
    }
}
