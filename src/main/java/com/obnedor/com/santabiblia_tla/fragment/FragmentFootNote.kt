/*
 * Shows one footnote in a dialog without a title bar, with the note and its title passed in
 * through the constructor. The title is shown as plain text and the note is rendered from HTML,
 * both at the text size saved in ConfigOptions. The OK button dismisses the dialog.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R

class FragmentFootNote(private var note:String?,private var noteTitle:String?) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setTitle("dialog box")
        val view = inflater.inflate(R.layout.fragment_foot_note, container, false)
        val cf = context?.let { ConfigOptions(it) }
        val buttonClose = view.findViewById<Button>(R.id.button_ok)
        val txtNote = view.findViewById<TextView>(R.id.txtFootNote)
        val txtTitle = view.findViewById<TextView>(R.id.tv_title)
        // Applied only when a context exists and a text size is stored, and the value is read as
        // sp.
        cf?.textSize?.let {
            txtNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        cf?.textSize?.let {
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        txtTitle.text=noteTitle
        // Legacy mode parses the note's HTML tags into styled text, so markup shows as formatting
        // rather than as literal tags.
        txtNote.text= Html.fromHtml(note,Html.FROM_HTML_MODE_LEGACY)

        buttonClose.setOnClickListener {
            dismiss()
        }
        return view
    }
}
