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
 * Clase que representa el binding del layout {@code fragment_lista_capitulos.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * eliminando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentListaCapitulosBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_lista_capitulos.xml}. */
    @NonNull
    private final FrameLayout rootView;

    /** RecyclerView que muestra la lista de capítulos. */
    @NonNull
    public final RecyclerView chapterRecyclerView;

    /** Contenedor del fragmento de lista de capítulos. */
    @NonNull
    public final FrameLayout listaCapitulosFragment;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView              Vista raíz del layout.
     * @param chapterRecyclerView   RecyclerView que muestra los capítulos.
     * @param listaCapitulosFragment Contenedor del fragmento.
     */
    private FragmentListaCapitulosBinding(@NonNull FrameLayout rootView,
                                          @NonNull RecyclerView chapterRecyclerView,
                                          @NonNull FrameLayout listaCapitulosFragment) {
        // rootView and listaCapitulosFragment receive the same FrameLayout from bind.
        this.rootView = rootView;
        this.chapterRecyclerView = chapterRecyclerView;
        this.listaCapitulosFragment = listaCapitulosFragment;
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
     * Infla el layout {@code fragment_lista_capitulos.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentListaCapitulosBinding}.
     */
    @NonNull
    public static FragmentListaCapitulosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_lista_capitulos.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentListaCapitulosBinding}.
     */
    @NonNull
    public static FragmentListaCapitulosBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below so the view is never
        // added twice.
        View root = inflater.inflate(R.layout.fragment_lista_capitulos, parent, false);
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
     * @return Instancia de {@link FragmentListaCapitulosBinding}.
     */
    @NonNull
    public static FragmentListaCapitulosBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.chapterRecyclerView;
        // Only descendants of rootView are searched; the recycler must be inside the root, not the
        // root itself.
        RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (chapterRecyclerView == null) {
            // getResourceName puts the id's resource name in the message so the missing view can
            // be found in the layout.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is passed for both rootView and listaCapitulosFragment because the child search
        // never returns the root itself; both fields always hold one object.
        return new FragmentListaCapitulosBinding((FrameLayout) rootView, chapterRecyclerView, (FrameLayout) rootView);
    }
}
