/*
 * A dialog that lets the user give one or more selected verses a highlight color, an underline
 * flag and a note, or remove their bookmarks. Swatch taps and the underline toggle fill the
 * colorSelected and isUnderline fields. Accept turns those fields and the note text into a
 * VerseColor for each verse and writes it through BookmarksColors: it edits when a stored bookmark
 * has that verse number and adds one otherwise. Accept and delete then hand the full bookmark list
 * to the adapter and set action-mode status on the shared view model. The lifecycle order matters:
 * onCreateView binds the views and creates bookmarksColors before onStart preloads a single
 * verse's stored bookmark.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.obnedor.com.santabiblia_tla.Adapter.VerseContentAdapter
import com.obnedor.com.santabiblia_tla.DL.BookmarksColors
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel

class BookMarkNotePicker : DialogFragment, View.OnClickListener {

    private lateinit var shareViewModel: ShareViewModel

    /**
     * The verses the dialog acts on; each verse's number is matched against the verseID of stored
     * bookmarks.
     */
    private var selectedVerses: List<Verses>? = null
    private var lastPosition: Int? = null
    /**
     * The list adapter is given the updated bookmark list after accept or delete, so that
     * highlights redraw.
     */
    private lateinit var adapter: VerseContentAdapter

    //Layouts
    private lateinit var imgPurpleBackground: ImageView
    private lateinit var imgGreenBackground: ImageView
    private lateinit var imgYellowBackground: ImageView
    private lateinit var imgAquaBackground: ImageView
    private lateinit var imgOrangeBackground: ImageView
    private lateinit var imgUnderLine: ImageView
    private lateinit var btnAccept: Button
    private lateinit var btnCancel: Button
    private lateinit var btnDelete: Button
    private lateinit var txtNotes: TextView

    /**
     * Null means the user has not chosen yet; editing one verse starts from its stored value. On
     * accept it takes the stored bookmark's value, or false for a new bookmark.
     */
    private var isUnderline: Boolean? = null
    /**
     * A color resource id from the last swatch tapped, or null if none was tapped; accept then
     * keeps the stored color or uses R.color.colorBlack for a new bookmark.
     */
    private var colorSelected: Int? = null
    private var configOptions : ConfigOptions? = null
    /**
     * Created in onCreateView and used with !! afterwards, so it must exist before onStart or any
     * click; it stays null if the fragment has no context at that point.
     */
    private var bookmarksColors : BookmarksColors? = null




    /**
     * onStart and onClick dereference selectedVerses with !!, and onClick also uses adapter, so
     * only the three-argument constructor gives a dialog that can run.
     */
    constructor() {}

    constructor(
        selectedVerses: List<Verses>?,
        lastPosition: Int?,
        contentAdapter: VerseContentAdapter
    ) {
        this.selectedVerses = selectedVerses
        this.adapter = contentAdapter
        this.lastPosition = lastPosition
    }

    override fun onStart() {
        super.onStart()
        // A single selected verse shows its existing bookmark for editing
        if (selectedVerses!!.size == 1) {
            // The loop runs at most once here; editNotes can touch views and bookmarksColors
            // because onCreateView has already run.
            for (currentVerse in selectedVerses!!) {
                editNotes(currentVerse.number!!)
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // setStyle must run before the dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
        // The view model is scoped to the activity, so the action-mode status set on accept or
        // delete reaches other components of that activity.
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_bookmark_notes, container)
        //Gets the ID´s related to the user action

        imgPurpleBackground = view.findViewById(R.id.imgMangueta)
        imgGreenBackground = view.findViewById(R.id.imgVerde)
        imgYellowBackground = view.findViewById(R.id.imgAmarillo)
        imgAquaBackground = view.findViewById(R.id.imgAqua)
        imgOrangeBackground = view.findViewById(R.id.imgOrange)
        imgUnderLine = view.findViewById(R.id.imgUnderLine)

        // All five swatches share onClick, which highlights the tapped one and resets the others.
        imgPurpleBackground.setOnClickListener(this)
        imgGreenBackground.setOnClickListener(this)
        imgYellowBackground.setOnClickListener(this)
        imgAquaBackground.setOnClickListener(this)
        imgOrangeBackground.setOnClickListener(this)

        btnAccept = view.findViewById(R.id.btnAceptar)
        btnCancel = view.findViewById(R.id.btnCancelar)
        btnDelete = view.findViewById(R.id.btnEliminar)

        txtNotes = view.findViewById(R.id.txtNota)


        // The buttons go through the same onClick, so the swatch reset code also runs on these
        // clicks.
        btnAccept.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnDelete.setOnClickListener(this)

        configOptions = context?.let { ConfigOptions(it) }
        bookmarksColors = context?.let { BookmarksColors(it) }

        // Null or false becomes true, so the first tap always turns underline on. When editNotes
        // has loaded a stored true, the first tap turns it off.
        imgUnderLine.setOnClickListener {
            if (isUnderline != true) {
                isUnderline = true
                imgUnderLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_format_underlined_black_selected))
            } else {
                isUnderline = false
                imgUnderLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_format_underlined_black))
            }
        }


        return view


    }


    /**
     * Each swatch check runs on every click, whatever view was clicked. A swatch equal to v shows
     * its selected image and sets colorSelected, and every other swatch goes back to its plain
     * image. colorSelected changes only when a swatch is tapped.
     */
    override fun onClick(v: View) {


        if (v === imgPurpleBackground) {
            colorSelected = R.color.mangueta
            imgPurpleBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_mangueta_selected
                )
            )
        } else {
            imgPurpleBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_mangueta
                )
            )
        }
        if (v === imgYellowBackground) {
            colorSelected = R.color.amarillo
            imgYellowBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_amarillo_selected
                )
            )
        } else {
            imgYellowBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_amarillo
                )
            )
        }
        if (v === imgAquaBackground) {
            colorSelected = R.color.aqua
            imgAquaBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_aqua_selected
                )
            )
        } else {
            imgAquaBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_aqua
                )
            )
        }
        if (v === imgOrangeBackground) {
            colorSelected = R.color.color_orange
            imgOrangeBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_orange_selected
                )
            )
        } else {
            imgOrangeBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_orange
                )
            )
        }
        if (v === imgGreenBackground) {
            colorSelected = R.color.verde
            imgGreenBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_verde_selected
                )
            )
        } else {
            imgGreenBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_verde
                )
            )
        }
        // Accept works on each selected verse in turn. For each verse it takes the first stored
        // bookmark whose verseID equals the verse number.
        if (v === btnAccept) {

            for (currentVerse in selectedVerses!!) {
                val verseId = currentVerse.number
                // The same note text goes to every selected verse.
                val verseToNote = txtNotes.text.toString()
                var exist = false
                var id: VerseColor? = null

                for (color in bookmarksColors!!.allBookmarks) {
                    if (verseId == color.verseID) {
                        id = color
                        break
                    }
                }

                // A found bookmark is overwritten in place with EditVerseColor. If no bookmark is
                // found, a new one is added.
                if (id != null) {
                    if (id.verseID == currentVerse.number) {
                        exist = true
                        try {
                            // Because colorSelected is a field, a color taken from the first
                            // verse's bookmark also applies to later verses in the loop. For
                            // example, if verses 3 and 4 are selected, no swatch was tapped and
                            // verse 3 is stored as aqua, then verse 4 is saved as aqua too.
                            if (colorSelected == null) {
                                colorSelected = id.color
                            }
                            if(isUnderline == null){
                                isUnderline = id.underlined
                            }else if(isUnderline != id.underlined){
                                isUnderline = !id.underlined!!
                            }

                            val verseColor =
                                VerseColor(id.verseID, colorSelected!!, verseToNote, isUnderline!!)
                            bookmarksColors!!.EditVerseColor(verseColor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    if (!exist) {
                        // A new bookmark is not underlined unless the user toggled it on. This
                        // value, once set, carries over to the remaining verses.
                        if(isUnderline == null){
                            isUnderline = false
                        }
                        try {
                            val verseColor = VerseColor(verseId!!, colorSelected ?: R.color.colorBlack, verseToNote, isUnderline!!)
                            bookmarksColors!!.addFavorite(verseColor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else {
                    try {
                        // This is the same default as above, for verses that have no stored
                        // bookmark at all.
                        if(isUnderline == null){
                            isUnderline = false
                        }
                        // Without a tapped swatch or an inherited color, a new bookmark uses
                        // R.color.colorBlack.
                        val verseColor = VerseColor(verseId!!, colorSelected ?: R.color.colorBlack, verseToNote, isUnderline!!)
                        bookmarksColors!!.addFavorite(verseColor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // The refresh happens once after the loop. It passes the whole bookmark list and
            // redraws every row.
            adapter.setColorVerse(bookmarksColors!!.allBookmarks)
            adapter.notifyDataSetChanged()
            shareViewModel.setActionModeStatus(true)
            // The dialog is showing while its buttons can be clicked, so dialog is set here.
            dialog!!.dismiss()
        }
        if (v === btnCancel) {
            dialog!!.dismiss()
        }
        // Each selected verse's bookmark is removed by verse number. A failure is printed and does
        // not stop the remaining removals.
        if (v === btnDelete) {
            for (currentVerse in selectedVerses!!) {
                try {
                    bookmarksColors!!.removeFavorite(currentVerse.number)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The adapter is refreshed the same way as after accept, so removed highlights
            // disappear.
            adapter.setColorVerse(bookmarksColors!!.allBookmarks)
            adapter.notifyDataSetChanged()
            shareViewModel.setActionModeStatus(true)

            dialog!!.dismiss()
        }


    }

    /**
     * Preloads the dialog from the first stored bookmark whose verseID equals verseId. If no
     * bookmark matches, nothing changes, and the delete button keeps the visibility its layout
     * gives it. colorSelected is not set here, so accepting without tapping a swatch keeps the
     * stored color through the null check in onClick.
     */
    private fun editNotes(verseId: Int) {
        var currentVersesInverse : VerseColor? = null
            for (id in this.bookmarksColors!!.allBookmarks) {
                if (id.verseID == verseId) {
                    currentVersesInverse = id
                    break
                }
            }
            if (currentVersesInverse != null) {
                // The stored flag becomes the starting point for the underline toggle and for
                // accept.
                isUnderline = currentVersesInverse.underlined
                // A stored bookmark must have a non-null underlined value, because of the !!.
                if(currentVersesInverse.underlined!!){
                    imgUnderLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_format_underlined_black_selected))
                }else{
                    imgUnderLine.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_format_underlined_black))
                }
                // Only the five swatch color ids select a swatch. Any other stored color, such as
                // R.color.colorBlack, leaves every swatch unselected.
                when (currentVersesInverse.color) {
                    R.color.mangueta -> {
                        imgPurpleBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_mangueta_selected
                            )
                        )
                    }
                    R.color.amarillo -> {
                        imgYellowBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_amarillo_selected
                            )
                        )
                    }
                    R.color.verde -> {
                        imgGreenBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_verde_selected
                            )
                        )
                    }
                    R.color.aqua -> {
                        imgAquaBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_aqua_selected
                            )
                        )
                    }
                    R.color.color_orange -> {
                        imgOrangeBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_orange_selected
                            )
                        )
                    }
                    else -> {
                        imgPurpleBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_mangueta
                            )
                        )
                        imgYellowBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_amarillo
                            )
                        )
                        imgAquaBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_aqua
                            )
                        )
                        imgOrangeBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_orange
                            )
                        )
                        imgGreenBackground.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.circle_verde
                            )
                        )
                    }
                }
                // Accept reads this field back, so an unchanged note is saved again as it is.
                txtNotes.text = currentVersesInverse.nota
                // The delete button is shown only when the verse already has a bookmark.
                btnDelete.visibility = View.VISIBLE
            }

    }


}
