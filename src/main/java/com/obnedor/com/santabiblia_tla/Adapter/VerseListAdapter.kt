/*
 * Shows a list of verse numbers in a RecyclerView, one listitem_number row per number, and reports
 * a tap on a row to the NumberSelectionListener. Callers hand in the numbers through setChapter,
 * which redraws every row. onCreateViewHolder reads the text size from ConfigOptions before any
 * row is bound. onBindViewHolder then sizes, colours and styles each row, marking the number equal
 * to CurrentSelected.verse.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.utils.NumberSelectionListener

class VerseListAdapter(private val context: Context, private val numberSelectionListener: NumberSelectionListener): RecyclerView.Adapter<VerseListAdapter.ChapterSelectionViewHolder>() {
    /**
     * Numbers in display order; empty until setChapter is called, so the list starts with no rows.
     */
    private var chapterList: List<Int> = ArrayList()
    /**
     * Null until the first onCreateViewHolder call, which RecyclerView always makes before it
     * binds a row.
     */
    private var textSize: Int? = null

    class ChapterSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtVerseNumber: TextView = itemView.findViewById(R.id.textNumber)

        override fun toString(): String {
            return super.toString() + " '" + txtVerseNumber.text + "'"
        }
        /**
         * Replaces any earlier click handler, so a recycled holder reports the number it now
         * shows; nothing is reported when either argument is null.
         */
        fun bind(selectedVerse:Int?,numberSelectionListener: NumberSelectionListener?){
            itemView.setOnClickListener {
                if (numberSelectionListener != null && selectedVerse != null) {
                    numberSelectionListener.numberSelected(selectedVerse)
                }
            }
        }

        var item: Int? = null
            private set
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterSelectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.listitem_number, parent, false)
        // Read again on each holder creation, and every bind uses the latest value, so a changed
        // setting reaches rows as they are re-bound.
        textSize = ConfigOptions(context).textSize
        return ChapterSelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChapterSelectionViewHolder, position: Int) {
        val selectedVerse = chapterList[position]
        holder.txtVerseNumber.text = selectedVerse.toString()

        // The currently selected verse is highlighted in red and bold
        var selectedTextStyle = Typeface.NORMAL
        var selectedTextColor = R.color.primary_text
        // With no verse selected, no row is highlighted; the else branch resets recycled holders
        // that last showed the selected verse in red and bold.
        if (CurrentSelected.verse != null && selectedVerse == CurrentSelected.verse){
            selectedTextColor = R.color.color_red_light
            selectedTextStyle = Typeface.BOLD
        }else{
            selectedTextColor = R.color.primary_text
            selectedTextStyle = Typeface.NORMAL
        }

        // Numbers are drawn 5 sp smaller than the configured size, e.g. a size of 18 gives 13 sp.
        holder.txtVerseNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize!!-5).toFloat())
        holder.txtVerseNumber.setTextColor(ContextCompat.getColor(context, selectedTextColor))
        holder.txtVerseNumber.setTypeface(null, selectedTextStyle)

        holder.bind(selectedVerse,numberSelectionListener)
    }

    override fun getItemCount(): Int = chapterList.size

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged reports no finer
     * change.
     */
    fun setChapter(chapterList: List<Int>) {
        this.chapterList = chapterList
        notifyDataSetChanged()
    }
}
