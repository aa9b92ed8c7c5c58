package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que implementa la vinculación de vistas para {@code fragment_home.xml}.
 *
 * Permite acceder a las vistas definidas en el layout e inflarlo, opcionalmente
 * agregándolo a un {@link ViewGroup}.
 */
public final class FragmentHomeBinding implements ViewBinding {

    /** Vista raíz del layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** RecyclerView que muestra las categorías en la pantalla principal. */
    @NonNull
    public final RecyclerView categoryRecycler;

    /** Layout raíz de la pantalla principal, identificado como {@code homeVerse}. */
    @NonNull
    public final ConstraintLayout homeVerse;

    /**
     * Constructor de la clase que inicializa las vistas vinculadas.
     *
     * @param rootView La vista raíz del layout.
     * @param categoryRecycler RecyclerView para la lista de categorías.
     * @param homeVerse Layout raíz identificado como {@code homeVerse}.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RecyclerView categoryRecycler,
                                @NonNull ConstraintLayout homeVerse) {
        this.rootView = rootView;
        this.categoryRecycler = categoryRecycler;
        this.homeVerse = homeVerse;
    }

    /**
     * Devuelve la vista raíz de este objeto de vinculación.
     *
     * @return La vista raíz del layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Devuelve una nueva instancia de {@link FragmentHomeBinding} inflando el layout XML.
     *
     * @param inflater Inflador del sistema de vistas.
     * @return Una nueva instancia de {@link FragmentHomeBinding}.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Devuelve una nueva instancia de {@link FragmentHomeBinding} inflando el layout XML.
     *
     * @param inflater Inflador del sistema de vistas.
     * @param parent Vista contenedora en la que se agregará el layout.
     * @param attachToParent Si es {@code true}, el layout se agregará al {@code parent}.
     * @return Una nueva instancia de {@link FragmentHomeBinding}.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params; attaching
        // happens below, so the view is never added twice.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Vincula la vista con este objeto {@link FragmentHomeBinding}.
     *
     * @param rootView La vista raíz del layout.
     * @return Una instancia de {@link FragmentHomeBinding} con las vistas vinculadas.
     * @throws NullPointerException Si alguna vista esperada no es encontrada en la jerarquía.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches below rootView, never rootView itself, so the root id
        // homeVerse is taken from the cast at the end instead.
        id = R.id.categoryRecycler;
        RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
        if (categoryRecycler == null) {
            // getResourceName turns the numeric id into its resource name so the message shows
            // which view is missing.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The same root is passed twice, so rootView and homeVerse always hold one object; a root
        // that is not a ConstraintLayout throws ClassCastException.
        return new FragmentHomeBinding((ConstraintLayout) rootView, categoryRecycler, (ConstraintLayout) rootView);
    }
}
