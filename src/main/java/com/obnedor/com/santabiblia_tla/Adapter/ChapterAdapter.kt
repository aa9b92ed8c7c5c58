/*
 * Shows chapter numbers as cards in a RecyclerView and reports a tapped chapter to the
 * OnItemClickListener given at construction. setChapters replaces the list and redraws every row.
 * onCreateViewHolder inflates a card, and onBindViewHolder fills it and then calls
 * ChapterHolder.bind to attach the click handler.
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

class ChapterAdapter(private val context: Context, listener: OnItemClickListener): RecyclerView.Adapter<ChapterAdapter.ChapterHolder>() {

    private var chapterList:List<Int> = ArrayList<Int>()
    private val listener: OnItemClickListener = listener

    interface OnItemClickListener{
        fun onItemClick(item: Int?)
    }

    class ChapterHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var txtChapterNumber = itemView.findViewById(R.id.txtNumero) as TextView
        var cvContainer = itemView.findViewById(R.id.cardView_ch) as CardView
        var imageView = itemView.findViewById(R.id.imgSeleccion) as ImageView

        /**
         * A fresh click listener is set on the whole row at each bind and replaces the one from an
         * earlier bind, so a recycled holder reports the chapter it now shows, not the one it
         * showed before.
         */
        fun bind(item: Int?, listener: OnItemClickListener){
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.seleccion_capitulos, parent ,false)
        return ChapterAdapter.ChapterHolder(view)
    }

    override fun getItemCount(): Int {
        return  chapterList.size
    }

    fun setChapters(chapterList: List<Int>){
        // notifyDataSetChanged redraws every row, so a list of any length, including an empty one,
        // takes effect at once.
        this.chapterList = chapterList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        val item = chapterList.get(position)
        // Background and image are reset on every bind, so each card looks the same whatever row
        // it was recycled from.
        holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
        holder.imageView.setImageResource(R.drawable.chapter_verse)
        holder.txtChapterNumber.setText(item.toString())
        holder.bind(chapterList.get(position), listener)
    }
}
