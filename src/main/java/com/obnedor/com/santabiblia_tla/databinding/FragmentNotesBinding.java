package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que representa el binding del layout {@code fragment_notes.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * eliminando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentNotesBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_notes.xml}. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Vista de anuncios de Google AdMob en la pantalla de notas. */
    @NonNull
    public final AdView adViewNotes;

    /** Contenedor {@code constraintLayout2} del layout. */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /** Contenedor raíz del fragmento de notas. */
    @NonNull
    public final ConstraintLayout fragmentNotes;

    /** Imagen de color amarillo. */
    @NonNull
    public final ImageView imgAmarillo;

    /** Imagen de color aqua. */
    @NonNull
    public final ImageView imgAqua;

    /** Imagen de inicio en la pantalla. */
    @NonNull
    public final ImageView imgHome;

    /** Imagen de color mangueta. */
    @NonNull
    public final ImageView imgMangueta;

    /** Imagen de color naranja. */
    @NonNull
    public final ImageView imgOrange;

    /** Imagen de subrayado. */
    @NonNull
    public final ImageView imgUnderLine;

    /** Imagen de color verde. */
    @NonNull
    public final ImageView imgVerde;

    /** Layout lineal {@code linearLayout6} del layout. */
    @NonNull
    public final LinearLayout linearLayout6;

    /** RecyclerView que muestra la lista de favoritos. */
    @NonNull
    public final RecyclerView recyclerViewFavorites;

    /** Texto de aviso para el usuario. */
    @NonNull
    public final TextView txtAviso;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView             Vista raíz del layout.
     * @param adViewNotes         Vista de anuncios de Google AdMob.
     * @param constraintLayout2    Contenedor {@code constraintLayout2}.
     * @param fragmentNotes        Contenedor raíz del fragmento de notas.
     * @param imgAmarillo         Imagen de color amarillo.
     * @param imgAqua             Imagen de color aqua.
     * @param imgHome             Imagen de inicio.
     * @param imgMangueta         Imagen de color mangueta.
     * @param imgOrange           Imagen de color naranja.
     * @param imgUnderLine        Imagen de subrayado.
     * @param imgVerde            Imagen de color verde.
     * @param linearLayoutView    Layout lineal {@code linearLayout6}.
     * @param recyclerViewFavorites RecyclerView con la lista de favoritos.
     * @param txtAviso            Texto de aviso.
     */
    private FragmentNotesBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AdView adViewNotes,
                                 @NonNull ConstraintLayout constraintLayout2,
                                 @NonNull ConstraintLayout fragmentNotes,
                                 @NonNull ImageView imgAmarillo,
                                 @NonNull ImageView imgAqua,
                                 @NonNull ImageView imgHome,
                                 @NonNull ImageView imgMangueta,
                                 @NonNull ImageView imgOrange,
                                 @NonNull ImageView imgUnderLine,
                                 @NonNull ImageView imgVerde,
                                 @NonNull LinearLayout linearLayoutView,
                                 @NonNull RecyclerView recyclerViewFavorites,
                                 @NonNull TextView txtAviso) {
        this.rootView = rootView;
        this.adViewNotes = adViewNotes;
        this.constraintLayout2 = constraintLayout2;
        // fragmentNotes holds the same object as rootView, as bind passes the root for both.
        this.fragmentNotes = fragmentNotes;
        this.imgAmarillo = imgAmarillo;
        this.imgAqua = imgAqua;
        this.imgHome = imgHome;
        this.imgMangueta = imgMangueta;
        this.imgOrange = imgOrange;
        this.imgUnderLine = imgUnderLine;
        this.imgVerde = imgVerde;
        // The constructor parameter linearLayoutView is stored in the field linearLayout6, whose
        // name matches the resource id.
        this.linearLayout6 = linearLayoutView;
        this.recyclerViewFavorites = recyclerViewFavorites;
        this.txtAviso = txtAviso;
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
     * Infla el layout {@code fragment_notes.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentNotesBinding}.
     */
    @NonNull
    public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_notes.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentNotesBinding}.
     */
    @NonNull
    public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens below so the view is
        // never added twice.
        View root = inflater.inflate(R.layout.fragment_notes, parent, false);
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
     * @return Instancia de {@link FragmentNotesBinding}.
     */
    @NonNull
    public static FragmentNotesBinding bind(@NonNull View rootView) {
        int id;

        // The resource id is ad_view_notes in snake case while the field is adViewNotes; renaming
        // the id in the layout also requires renaming it here.
        id = R.id.ad_view_notes;
        // findChildViewById returns an unchecked generic type, so a view with this id of another
        // class throws ClassCastException at this assignment.
        AdView adViewNotes = ViewBindings.findChildViewById(rootView, id);
        if (adViewNotes == null) {
            // The checks run in a fixed order and the first missing id throws, so later views are
            // not checked on that call.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.constraintLayout2;
        // Because only descendants are searched, constraintLayout2 is always a nested view and
        // never the root.
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // fragmentNotes is the root itself, because the child search never returns rootView; it
        // and the first constructor argument are always the same object.
        ConstraintLayout fragmentNotes = (ConstraintLayout) rootView;

        id = R.id.imgAmarillo;
        ImageView imgAmarillo = ViewBindings.findChildViewById(rootView, id);
        if (imgAmarillo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.imgAqua;
        ImageView imgAqua = ViewBindings.findChildViewById(rootView, id);
        if (imgAqua == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.imgHome;
        ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
        if (imgHome == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.imgMangueta;
        ImageView imgMangueta = ViewBindings.findChildViewById(rootView, id);
        if (imgMangueta == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.imgOrange;
        ImageView imgOrange = ViewBindings.findChildViewById(rootView, id);
        if (imgOrange == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.imgUnderLine;
        ImageView imgUnderLine = ViewBindings.findChildViewById(rootView, id);
        if (imgUnderLine == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.imgVerde;
        ImageView imgVerde = ViewBindings.findChildViewById(rootView, id);
        if (imgVerde == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLayout6;
        LinearLayout linearLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerViewFavorites;
        RecyclerView recyclerViewFavorites = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewFavorites == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.txtAviso;
        TextView txtAviso = ViewBindings.findChildViewById(rootView, id);
        if (txtAviso == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Arguments must follow the constructor order exactly; seven ImageView arguments share a
        // type, so swapping any two would compile without error and bind the wrong views.
        return new FragmentNotesBinding((ConstraintLayout) rootView, adViewNotes, constraintLayout2,
                fragmentNotes, imgAmarillo, imgAqua, imgHome, imgMangueta, imgOrange, imgUnderLine,
                imgVerde, linearLayoutView, recyclerViewFavorites, txtAviso);
    }
}
