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
 * Clase que representa el binding del layout {@code fragment_lista_versos.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * evitando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentListaVersosBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_lista_versos.xml}. */
    @NonNull
    private final FrameLayout rootView;

    /** Contenedor del fragmento de la lista de versos. */
    @NonNull
    public final FrameLayout listaVersosFragment;

    /** RecyclerView utilizado para mostrar la lista de versos. */
    @NonNull
    public final RecyclerView versesRecyclerView;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView              Vista raíz del layout.
     * @param listaVersosFragment   Contenedor del fragmento.
     * @param versesRecyclerView    RecyclerView que muestra los versos.
     */
    private FragmentListaVersosBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout listaVersosFragment,
                                       @NonNull RecyclerView versesRecyclerView) {
        this.rootView = rootView;
        this.listaVersosFragment = listaVersosFragment;
        this.versesRecyclerView = versesRecyclerView;
    }

    /**
     * Obtiene la vista raíz del layout.
     *
     * @return La vista raíz ({@link FrameLayout}).
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Infla el layout {@code fragment_lista_versos.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentListaVersosBinding}.
     */
    @NonNull
    public static FragmentListaVersosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_lista_versos.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentListaVersosBinding}.
     */
    @NonNull
    public static FragmentListaVersosBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below so the root is
        // added at most once.
        View root = inflater.inflate(R.layout.fragment_lista_versos, parent, false);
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
     * @return Instancia de {@link FragmentListaVersosBinding}.
     */
    @NonNull
    public static FragmentListaVersosBinding bind(@NonNull View rootView) {
        int id;

        // The cast happens before the lookup, so a root of the wrong type throws
        // ClassCastException before the recycler is checked.
        FrameLayout listaVersosFragment = (FrameLayout) rootView;

        id = R.id.versesRecyclerView;
        // The search skips rootView itself, which is why the root container is taken from the cast
        // above rather than looked up.
        RecyclerView versesRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (versesRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The same FrameLayout fills both rootView and listaVersosFragment, so the two fields
        // always hold one object.
        return new FragmentListaVersosBinding(listaVersosFragment, listaVersosFragment, versesRecyclerView);
    }
}
