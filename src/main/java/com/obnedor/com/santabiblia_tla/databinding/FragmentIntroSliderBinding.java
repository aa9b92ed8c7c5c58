package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que representa el binding del layout {@code fragment_intro_slider.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * evitando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentIntroSliderBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_intro_slider.xml}. */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView Vista raíz del layout.
     */
    private FragmentIntroSliderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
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
     * Infla el layout {@code fragment_intro_slider.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentIntroSliderBinding}.
     */
    @NonNull
    public static FragmentIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_intro_slider.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentIntroSliderBinding}.
     */
    @NonNull
    public static FragmentIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.fragment_intro_slider, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Vincula la vista raíz con esta clase para acceder a las vistas del layout.
     *
     * @param rootView Vista raíz del layout.
     * @return Instancia de {@link FragmentIntroSliderBinding}.
     */
    @NonNull
    public static FragmentIntroSliderBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind would return a binding whose
        // root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout has no required children, so only the root's type is checked, and a wrong
        // type throws ClassCastException.
        return new FragmentIntroSliderBinding((ConstraintLayout) rootView);
    }
}
