/*
 * Lists chapter numbers to choose from, highlights the chapter held in CurrentSelected, and sends
 * a tapped number to the NumberSelectionListener. onCreateViewHolder reads the text size from
 * ConfigOptions into a field, and onBindViewHolder then uses that field for every row. setChapter
 * swaps in a new list and redraws all rows, so the highlight is worked out again from
 * CurrentSelected each time a row is bound.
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

class ChapterListAdapter(private val context: Context, numberSelectionListener: NumberSelectionListener) :
    RecyclerView.Adapter<ChapterListAdapter.ChapterSelectionViewHolder>() {

    private var chapterList: List<Int> = ArrayList<Int>()
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, so it holds the value read when the
     * most recent holder was created.
     */
    private var textSize: Int? = null
    private val listener: NumberSelectionListener? = numberSelectionListener

    class ChapterSelectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val item: Int? = null

        val txtBookName = itemView.findViewById(R.id.textNumber) as TextView

        override fun toString(): String {
            return super.toString() + " '" + txtBookName.text + "'"
        }

        /**
         * A click does nothing when the adapter was built without a listener or the item is null.
         */
        fun bind(item: Int?, listener: NumberSelectionListener?) {
            itemView.setOnClickListener(View.OnClickListener {
                if (listener != null && item != null) {
                    listener.numberSelected(item)
                }
            })

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterSelectionViewHolder {
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.listitem_number, parent, false)
        val configOpt = ConfigOptions(context)
        textSize = configOpt.getTextSize()

        return ChapterSelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChapterSelectionViewHolder, position: Int) {
        val item = chapterList.get(position)
        holder.txtBookName.setText(item.toString())

        val currentChapter = CurrentSelected.chapter

        var isSelected = false

        // A row counts as selected when its number equals CurrentSelected.chapter converted to
        // Int. When there is no current chapter, no row is highlighted.
        if (currentChapter != null && item == currentChapter.toInt()) {
            isSelected = true
        }
        // Row text is five sp smaller than the configured size; for example, a setting of 18 gives
        // 13 sp.
        holder.txtBookName.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize!!.minus(5).toFloat()
        )

        // Both branches set the colour, and the next line sets the typeface for both cases, so a
        // recycled row that was highlighted before loses its red bold look.
        if (isSelected) {
            holder.txtBookName.setTextColor(ContextCompat.getColor(context, R.color.color_red_light))
        } else {
            holder.txtBookName.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
        }
        holder.txtBookName.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.bind(item, listener)
    }

    fun setChapter(chapterList: List<Int>) {
        this.chapterList = chapterList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return chapterList.size
    }
}
