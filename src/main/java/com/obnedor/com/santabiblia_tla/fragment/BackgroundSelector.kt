/*
 * Lets the user pick a reading background color in a dialog. onCreate gets the ShareViewModel from
 * the host activity before any view exists, so the click listeners set up in onCreateView can use
 * it. Each of the four swatch listeners runs the same steps in the same order: it turns a color
 * resource into a color int, publishes that int, saves it and closes the dialog. The exit button
 * only closes the dialog.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel

/**
 * Dialog offering four background colors. The chosen color is handed to the activity-scoped
 * ShareViewModel and kept in ConfigOptions, and the dialog then closes.
 */
class BackgroundSelector : DialogFragment() {
    /**
     * Set in onCreate, which runs before onCreateView, so the non-null assertions in the click
     * listeners hold.
     */
    private var shareViewModel: ShareViewModel? = null
    /**
     * Holds the resolved color int, not the resource id, so the same value reaches both the view
     * model and ConfigOptions.
     */
    private var selectedColor: Int? = null

    /**
     * The dialog is built with the theme this override returns, so the theme passed to setStyle in
     * onCreate does not set the dialog's theme; only its STYLE_NO_TITLE flag takes effect.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_background_selector, container)
        val imgBackgroundBlanco = v.findViewById<ImageView>(R.id.imgBackgroundBlanco)
        val imgBackgroundPapiro = v.findViewById<ImageView>(R.id.imgBackgroundPapiro)
        val imgBackgroundPapiroOscuro = v.findViewById<ImageView>(R.id.imgBackgroundPapiroOscuro)
        val imgBackgroundPapiroMuyOscuro = v.findViewById<ImageView>(R.id.imgBackgroundPapiroMuyOscuro)
        val btnSalir = v.findViewById<Button>(R.id.btnSalir)

        // The color is published to the view model before it is saved and before dismiss(), while
        // requireContext() can still reach an attached context.
        imgBackgroundBlanco.setOnClickListener {
            selectedColor = ContextCompat.getColor(requireContext(), R.color.white)
            shareViewModel!!.setColor(selectedColor)
            // A new ConfigOptions is made on each click, and the color is written through its
            // backgroundColor property.
            ConfigOptions(requireContext()).backgroundColor = selectedColor!!
            dismiss()
        }

        imgBackgroundPapiro.setOnClickListener {
            selectedColor = ContextCompat.getColor(requireContext(), R.color.background_1)
            shareViewModel!!.setColor(selectedColor)
            ConfigOptions(requireContext()).backgroundColor = selectedColor!!
            dismiss()
        }

        imgBackgroundPapiroOscuro.setOnClickListener {
            selectedColor = ContextCompat.getColor(requireContext(), R.color.background_2)
            shareViewModel!!.setColor(selectedColor)
            ConfigOptions(requireContext()).backgroundColor = selectedColor!!
            dismiss()
        }

        imgBackgroundPapiroMuyOscuro.setOnClickListener {
            selectedColor = ContextCompat.getColor(requireContext(), R.color.background_3)
            shareViewModel!!.setColor(selectedColor)
            ConfigOptions(requireContext()).backgroundColor = selectedColor!!
            dismiss()
        }

        // Closing this way leaves the view model and the saved background color unchanged.
        btnSalir.setOnClickListener { dismiss() }

        return v
    }
}
