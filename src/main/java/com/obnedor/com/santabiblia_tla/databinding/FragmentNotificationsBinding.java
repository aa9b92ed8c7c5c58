package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

/**
 * Clase que representa el binding del layout {@code fragment_notifications.xml}.
 *
 * Esta clase facilita la vinculación de las vistas definidas en el layout XML con código Java,
 * evitando la necesidad de usar {@code findViewById()}.
 */
public final class FragmentNotificationsBinding implements ViewBinding {

    /** Vista raíz del layout {@code fragment_notifications.xml}. */
    @NonNull
    private final ConstraintLayout rootView;

    /** Texto donde se muestran las notificaciones en la aplicación. */
    @NonNull
    public final TextView textNotifications;

    /**
     * Constructor privado de la clase.
     *
     * @param rootView            Vista raíz del layout.
     * @param textNotifications   Texto que muestra las notificaciones.
     */
    private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView textNotifications) {
        this.rootView = rootView;
        this.textNotifications = textNotifications;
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
     * Infla el layout {@code fragment_notifications.xml} y devuelve su binding.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @return Instancia de {@link FragmentNotificationsBinding}.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Infla el layout {@code fragment_notifications.xml} y lo asocia con un contenedor {@link ViewGroup}.
     *
     * @param inflater Objeto {@link LayoutInflater} para inflar el layout.
     * @param parent   Contenedor donde se agregará la vista inflada (puede ser {@code null}).
     * @param attachToParent Si es {@code true}, la vista se agregará al contenedor.
     * @return Instancia de {@link FragmentNotificationsBinding}.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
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
     * @return Instancia de {@link FragmentNotificationsBinding}.
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;

        // The resource id is text_notifications in snake case while the field is
        // textNotifications; a rename in the layout must also be made here.
        id = R.id.text_notifications;
        TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
        if (textNotifications == null) {
            // getResourceName puts the id's name in the message, which shows exactly which view is
            // missing.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws ClassCastException after the text lookup
        // has passed.
        return new FragmentNotificationsBinding((ConstraintLayout) rootView, textNotifications);
    }
}
