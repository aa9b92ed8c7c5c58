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
import com.xw.repo.BubbleSeekBar;

/**
 * Clase que representa el binding del layout {@code fragment_letter_size.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * evitando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentLetterSizeBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_letter_size.xml}. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Botón para salir del fragmento. */
    @NonNull
    public final Button btnSalir;

    /** Barra deslizable para ajustar el tamaño de la letra. */
    @NonNull
    public final BubbleSeekBar bubbleSeekBar2;

    /** Texto mostrado en la pantalla. */
    @NonNull
    public final TextView textView2;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView      Vista raíz del layout.
     * @param btnSalir      Botón para salir del fragmento.
     * @param bubbleSeekBar2 Barra deslizable para ajustar el tamaño del texto.
     * @param textView2     Texto mostrado en la pantalla.
     */
    private FragmentLetterSizeBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Button btnSalir,
                                      @NonNull BubbleSeekBar bubbleSeekBar2,
                                      @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btnSalir = btnSalir;
        this.bubbleSeekBar2 = bubbleSeekBar2;
        this.textView2 = textView2;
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
     * Infla el layout {@code fragment_letter_size.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentLetterSizeBinding}.
     */
    @NonNull
    public static FragmentLetterSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_letter_size.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentLetterSizeBinding}.
     */
    @NonNull
    public static FragmentLetterSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is used only to build layout params; attaching is done separately below to
        // avoid adding the view twice.
        View root = inflater.inflate(R.layout.fragment_letter_size, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Vincula la vista raíz con esta clase para acceder a las vistas del layout.
     *
     * @param rootView Vista raíz del layout.
     * @return Instancia de {@link FragmentLetterSizeBinding}.
     */
    @NonNull
    public static FragmentLetterSizeBinding bind(@NonNull View rootView) {
        int id;

        // The btnSalir id is also used in fragment__novedades; this is valid because each lookup
        // only searches within its own root.
        id = R.id.btnSalir;
        Button btnSalir = ViewBindings.findChildViewById(rootView, id);
        if (btnSalir == null) {
            // The first missing view throws, so the order of these checks decides which id the
            // error message names.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.bubbleSeekBar2;
        // findChildViewById returns an unchecked generic type, so a view with this id that is not
        // a BubbleSeekBar fails with ClassCastException at this assignment.
        BubbleSeekBar bubbleSeekBar2 = ViewBindings.findChildViewById(rootView, id);
        if (bubbleSeekBar2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws ClassCastException only after all three
        // lookups have succeeded.
        return new FragmentLetterSizeBinding((ConstraintLayout) rootView, btnSalir, bubbleSeekBar2, textView2);
    }
}
