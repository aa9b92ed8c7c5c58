/*
 * Shows a list of saved verses in a RecyclerView, one card per verse with delete, copy and share
 * icons. setFavorites replaces the list and redraws every row. onCreateViewHolder loads the text
 * size and dark-mode setting from ConfigOptions, and onBindViewHolder applies them along with the
 * verse text. Each row's icons and card send their taps to one OnItemClickListener with the tapped
 * view and the verse, so the caller tells the actions apart by the view. Tapping the card also
 * flips the verse's selected flag on the Favorites object itself, so selection stays with the
 * verse through scrolling.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.R

class FavoriteAdapter(private val context: Context, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder>()
{
    /**
     * Starts empty, so no rows show until setFavorites is called.
     */
    private var versesList: List<Favorites> = ArrayList()
    /**
     * Null until the first holder is created; the !! uses in onBindViewHolder rely on
     * onCreateViewHolder having set it, which has happened for any holder RecyclerView binds.
     */
    private var textSize: Int? = null
    /**
     * Shared by all rows and replaced on each holder creation.
     */
    private var configOptions: ConfigOptions? = null

    interface OnItemClickListener{
        fun onItemClick(view: View?, favorites: Favorites?)
    }

    class FavoriteHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val txtVerseContent: TextView = itemView.findViewById(R.id.txtContenidoVerso)
        val cvContainer: CardView = itemView.findViewById(R.id.cv)
        val txtVerseChapterVerse: TextView = itemView.findViewById(R.id.txtLibroVersoCapitulo)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val imgCopy: ImageView = itemView.findViewById(R.id.imgCopy)
        val imgShare: ImageView = itemView.findViewById(R.id.imgShare)

        fun bind(selectedVerse: Favorites, onItemClickListener: OnItemClickListener)
        {
            imgDelete.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, selectedVerse)
            }

            imgCopy.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, selectedVerse)
            }

            imgShare.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, selectedVerse)
            }

            // Flips the flag and repaints at once, so the change shows without rebinding; later
            // binds paint from the same flag.
            cvContainer.setOnClickListener { v ->

                selectedVerse.selected = !selectedVerse.selected

                itemView.setBackgroundColor(if (selectedVerse.selected) Color.GRAY else Color.WHITE)

                onItemClickListener.onItemClick(v, selectedVerse)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteHolder
    {
        return FavoriteHolder(LayoutInflater.from(context).inflate(R.layout.favorite_row, parent, false)).apply()
        {
            // Reloads settings for every new holder; because the fields are shared, all rows bound
            // afterwards use the newest values.
            configOptions = ConfigOptions(context)
            textSize = configOptions!!.textSize
        }
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int)
    {
        versesList[position].apply {

            holder.txtVerseContent.text = verse_content
            holder.txtVerseContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())

            holder.txtVerseChapterVerse.text = verse_direction
            holder.txtVerseChapterVerse.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())

            holder.imgDelete.setImageResource(R.drawable.ic_delete)
            // A recycled row shows this verse's own selection, not the one it showed before.
            holder.itemView.setBackgroundColor(if (selected) Color.GRAY else if (configOptions!!.darkMode) Color.TRANSPARENT else Color.WHITE)

            if(configOptions!!.darkMode)
            {
                holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
                holder.imgCopy.setImageResource(R.drawable.ic_copy_white)
                holder.imgShare.setImageResource(R.drawable.ic_share_white)
                holder.txtVerseChapterVerse.setTextColor(Color.WHITE)
                holder.txtVerseContent.setTextColor(Color.WHITE)
            }
            else
            {
                holder.imgCopy.setImageResource(R.drawable.ic_copy)
                holder.imgShare.setImageResource(R.drawable.ic_share)
            }

            // Each bind sets new listeners, so a recycled row's taps report this verse rather than
            // the one it showed before.
            holder.bind(this, onItemClickListener)
        }
    }

    override fun getItemCount(): Int
    {
        return versesList.size
    }

    fun setFavorites(versesList: List<Favorites>)
    {
        this.versesList = versesList
        // Redraws every row instead of working out which ones changed.
        notifyDataSetChanged()
    }
}
