/*
 * Lets the user pick the reading text size with a BubbleSeekBar in a dialog. The bar starts at the
 * size saved in ConfigOptions. Every progress change publishes the new size through the
 * activity-scoped ShareViewModel and also writes it back into ConfigOptions. The Salir button only
 * closes the dialog, because the size has already been stored by then.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.xw.repo.BubbleSeekBar

class Letter_Size : DialogFragment() {
    private lateinit var shareViewModel: ShareViewModel
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog)
        // With the activity as owner, fragments of the same activity that use this view model
        // receive the setTextSize calls made here.
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_letter_size, container)
        val bubbleSeekBar = view.findViewById<BubbleSeekBar>(R.id.bubbleSeekBar2)
        val salir = view.findViewById<Button>(R.id.btnSalir)
        val cf = context?.let { ConfigOptions(it) }
        // The saved integer size becomes the bar's starting position; a missing context or size
        // throws at the !!.
        bubbleSeekBar.setProgress(cf?.textSize?.toFloat()!!)

        salir.setOnClickListener(View.OnClickListener { dismiss() })
        bubbleSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                // Runs on every change, including each step while dragging, so the shared size and
                // the saved value track the bar continuously.
                shareViewModel.setTextSize(progress)
                cf!!.textSize = progress
            }

            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {}
            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {}
        })
        return view
    }
}
