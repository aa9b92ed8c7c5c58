/*
 * Shows numbers as tappable cards in a RecyclerView and passes the tapped number to
 * OnItemClickListener. Each seleccion_capitulos row gets a transparent card, the chapter_verse
 * image and the number as text. setChapters swaps in a new list and redraws all rows.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.R

class VersesAdapter(private val context: Context, private val onItemClickListener: OnItemClickListener): RecyclerView.Adapter<VersesAdapter.VerseHolder>(){
    /**
     * Holds the caller's own list object, not a copy, so the caller's later edits only show after
     * a redraw.
     */
    private var versesNumberList: MutableList<Int> = ArrayList<Int>()

    /**
     * Receives the number of the tapped row.
     */
    interface OnItemClickListener{
        fun onItemClick(verso: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerseHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        val view: View = mLayoutInflater.inflate(R.layout.seleccion_capitulos,parent,false)

        return VerseHolder(view)
    }


    override fun onBindViewHolder(holder: VerseHolder, position: Int) {
        val verseNumber = versesNumberList[position]

        // The card background is cleared on every bind so only the image shows behind the number.
        holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
        holder.imgBackground.setImageResource(R.drawable.chapter_verse)
        holder.txtVerseNumber.text = verseNumber.toString()

        holder.bind(versesNumberList.get(position),onItemClickListener)
    }

    override fun getItemCount(): Int = versesNumberList.size

    /**
     * Replaces the list and redraws every row.
     */
    fun setChapters(verses: MutableList<Int>){
        this.versesNumberList = verses
        notifyDataSetChanged()
    }

    class VerseHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var cvContainer: CardView = itemView.findViewById(R.id.cardView_ch)
        var imgBackground: ImageView = itemView.findViewById(R.id.imgSeleccion)
        var txtVerseNumber: TextView = itemView.findViewById(R.id.txtNumero)

        /**
         * Set on each bind so a recycled holder reports its current number, not the one it showed
         * before.
         */
        fun bind(item: Int, onItemClickListener: OnItemClickListener){
            itemView.setOnClickListener {
                onItemClickListener.onItemClick(item)
            }
        }
    }
}
