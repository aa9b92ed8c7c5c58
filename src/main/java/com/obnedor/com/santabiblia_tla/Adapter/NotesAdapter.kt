/*
 * Shows saved Favorites verses as cards, each with the verse text, its reference, an optional user
 * note and delete, copy and share buttons. setColoredVerseList supplies the list.
 * onCreateViewHolder loads ConfigOptions and BookmarksColors and reads the text size, and
 * onBindViewHolder then applies that size, so binding depends on a holder having been created
 * first. For each row, onBindViewHolder looks up the note, highlight color and underline flag by
 * verse_id and paints them with spans through setHighLightedText. Every button and card tap goes
 * to the one OnItemClickListener together with the tapped view and the verse.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.BookmarksColors
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.R

import java.util.ArrayList

class NotesAdapter(context: Context, private val onItemClickListener: OnItemClickListener) :
        RecyclerView.Adapter<NotesAdapter.FavoriteHolder>() {

    /**
     * This field, textSize and bookmarksColors are filled in onCreateViewHolder and then read with
     * !! in onBindViewHolder, which RecyclerView calls only after a holder exists.
     */
    private var configOptions: ConfigOptions? = null
    private var textSize: Int? = null
    /**
     * Replaced as a whole by setColoredVerseList; it starts empty, so getItemCount is 0 until
     * then.
     */
    private var coloredVerseList: List<Favorites> = ArrayList()
    private val context: Context = context
    private var bookmarksColors: BookmarksColors? = null

    /**
     * One callback serves all row actions; the view argument is the button or card that was
     * tapped, which lets the caller tell the actions apart.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, favorites: Favorites?)
    }

    class FavoriteHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val txtVerseContent: TextView = view.findViewById(R.id.txtContenidoVerso)
        val cvContainer: CardView = view.findViewById(R.id.cv)
        val txtVerseDirection: TextView = view.findViewById(R.id.txtLibroVersoCapitulo)
        val btnDelete: ImageView = view.findViewById(R.id.imgDelete)
        val btnCopy: ImageView = view.findViewById(R.id.imgCopy)
        val btnShare: ImageView = view.findViewById(R.id.imgShare)
        val txtUserNotes: TextView = view.findViewById(R.id.txtNotas)

        /**
         * All four listeners are reassigned on every bind, so a recycled holder reports the verse
         * it currently shows.
         */
        fun bind(favoriteVerse: Favorites, itemClickListener: OnItemClickListener) {

            btnDelete.setOnClickListener { view -> itemClickListener.onItemClick(view, favoriteVerse) }
            btnCopy.setOnClickListener { view -> itemClickListener.onItemClick(view, favoriteVerse) }
            btnShare.setOnClickListener { view -> itemClickListener.onItemClick(view, favoriteVerse) }
            // The selected flag is flipped on the Favorites object itself before the listener
            // runs, so the listener sees the new state; a second tap flips it back.
            cvContainer.setOnClickListener { view ->
                favoriteVerse.selected = (!favoriteVerse.selected)
                itemClickListener.onItemClick(view, favoriteVerse)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteHolder {

        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.favorite_row, parent, false)

        // Rebuilt for each new holder, so the text size and dark-mode setting are read again
        // whenever another row is inflated.
        configOptions = ConfigOptions(context)
        bookmarksColors = BookmarksColors(context)

        textSize = configOptions!!.textSize

        return FavoriteHolder(itemView)
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {

        val currentVerse = coloredVerseList[position]

        holder.txtVerseContent.text = currentVerse.verse_content
        holder.txtVerseContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.txtUserNotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.txtVerseDirection.text = currentVerse.verse_direction
        holder.txtVerseDirection.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.btnDelete.setImageResource(R.drawable.ic_delete)

        // Hidden first so a recycled row does not keep an earlier verse's note; it is shown again
        // only when a footer is found.
        holder.txtUserNotes.visibility = View.GONE
        var verseFoot : String? = null

        // A failing lookup is logged and treated as having no note.
        try {
            verseFoot = bookmarksColors!!.getVerseFooter(currentVerse.verse_id)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Both a null footer and an empty footer leave the note hidden.
        if (verseFoot != null && verseFoot.isNotEmpty()) {
            holder.txtUserNotes.visibility = View.VISIBLE
            holder.txtUserNotes.text =
                    context.getString(R.string.nota_title_foot, verseFoot)
        }

        // Dark mode switches to white text, cyan notes, a transparent card and white icons; the
        // light branch only swaps the icons.
        if (configOptions!!.darkMode) {
            holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
            holder.btnCopy.setImageResource(R.drawable.ic_copy_white)
            holder.btnShare.setImageResource(R.drawable.ic_share_white)
            holder.txtVerseDirection.setTextColor(Color.WHITE)
            holder.txtVerseContent.setTextColor(Color.WHITE)
            holder.txtUserNotes.setTextColor(Color.CYAN)
        } else {
            holder.btnCopy.setImageResource(R.drawable.ic_copy)
            holder.btnShare.setImageResource(R.drawable.ic_share)
        }

        holder.bind(currentVerse, onItemClickListener)

        val bookmarks = BookmarksColors(context)

        val underLine = bookmarks.getVerseUnderlined(currentVerse.verse_id)
        var colorCode: Int
        val colorTransparent = ContextCompat.getColor(context, R.color.Transparent)
        val colorBlack = ContextCompat.getColor(context, R.color.colorBlack)

        // Stays 0 unless a stored color resource id greater than 0 is found; a failed lookup also
        // leaves it at 0.
        colorCode = 0

        try {
            // getVerseColor yields a color resource id, and ContextCompat resolves it to a color
            // value so it can be compared with the two reference colors below.
            if (bookmarks.getVerseColor(currentVerse.verse_id) != null && bookmarks.getVerseColor(currentVerse.verse_id)!! > 0)
                colorCode =
                        ContextCompat.getColor(context, bookmarks.getVerseColor(currentVerse.verse_id)!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Transparent and black count as no highlight: black with underline still underlines the
        // text over a transparent background, and any other such case only clears the card
        // background. Every other value, including 0 when it matches neither, becomes a background
        // span.
        if (colorCode == colorTransparent || colorCode == colorBlack) {
            if (colorCode == colorBlack && underLine) {
                setHighLightedText(
                        holder.txtVerseContent,
                        holder.txtVerseContent.text.toString(),
                        colorTransparent,
                        underLine
                )
            } else {
                holder.cvContainer.setBackgroundColor(colorTransparent)
            }
        } else {
            setHighLightedText(
                    holder.txtVerseContent,
                    holder.txtVerseContent.text.toString(),
                    colorCode,
                    underLine
            )
        }
    }

    /**
     * Called here with the TextView's whole text as textToHighlight, so the span covers the full
     * text once. For "Jesus wept" (10 chars), the match is at 0 and gets spans over 0..10; the
     * search from 1 then finds nothing and the loop stops.
     */
    private fun setHighLightedText(
            tv: TextView,
            textToHighlight: String,
            colorCode: Int,
            isUnderLined: Boolean
    ) {

        val str = tv.text.toString()
        val ofe = textToHighlight

        var ofeInd = tv.text.indexOf(ofe, 0)

        // Spans are added to this copy of the current text, and the copy is then set back on the
        // view.
        val wordToSpan = SpannableString(tv.text) as Spannable

        var ofs = 0

        // Apply the spans to every occurrence of the text
        while (ofs < str.length && ofeInd != -1) {

            // Searching from ofs, one past the previous match, also finds overlapping occurrences.
            ofeInd = tv.text.indexOf(ofe, ofs)

            if (ofeInd == -1)
                break
            else {
                val bgColor = BackgroundColorSpan(colorCode)
                wordToSpan.setSpan(
                        bgColor,
                        ofeInd,
                        ofeInd + ofe.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                wordToSpan.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        ofeInd,
                        ofeInd + ofe.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (isUnderLined)
                    wordToSpan.setSpan(
                            UnderlineSpan(),
                            ofeInd,
                            ofeInd + ofe.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                // The view's text is reset after each match, and the last call holds every span.
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE)
            }

            ofs = ofeInd + 1

        }
    }

    override fun getItemCount(): Int = coloredVerseList.size


    /**
     * Keeps the given list by reference and redraws every row. Later changes to that list only
     * show after another notify.
     */
    fun setColoredVerseList(coloredVerseList: List<Favorites>) {
        this.coloredVerseList = coloredVerseList
        notifyDataSetChanged()
    }

}
