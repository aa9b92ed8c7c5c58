/*
 * Shows a list of drawable resource ids as images and reports which one is tapped. setImage
 * replaces the ids and redraws every row. onBindViewHolder sets each row's picture and a click
 * listener that passes that row's id to the OnItemClickListener.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.R

class ImageContainerAdapter(private val context: Context, private val listener: OnItemClickListener) : RecyclerView.Adapter<ImageContainerAdapter.ImageHolder>()
{
    /**
     * Each entry is a drawable resource id given straight to setImageResource; the list is empty
     * until setImage is called.
     */
    private var listImage: List<Int> = ArrayList()

    interface OnItemClickListener
    {
        fun onItemClick(image: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder
    {
        return ImageHolder(LayoutInflater.from(context).inflate(R.layout.image_container_row, parent, false))
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int)
    {
        listImage[position].let{
            holder.imgPicture.setImageResource(it)
            holder.bind(it, listener)
        }
    }

    override fun getItemCount(): Int
    {
        return listImage.size
    }

    fun setImage(listImage: List<Int>)
    {
        this.listImage = listImage
        notifyDataSetChanged()
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        var imgPicture: ImageView

        init {
            imgPicture = itemView.findViewById(R.id.imgPicture)
        }

        fun bind(item: Int, listener: OnItemClickListener)
        {
            // Replaced on every bind, so a recycled row reports the id it now shows.
            itemView.setOnClickListener { listener.onItemClick(item) }
        }
    }
}
