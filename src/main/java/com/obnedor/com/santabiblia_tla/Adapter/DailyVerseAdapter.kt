/*
 * Shows daily verses, each with its text, its reference, a day name looked up through
 * DailyVerseSource, and copy, share and continue-reading buttons. onCreateViewHolder creates
 * ConfigOptions and DailyVerseSource and reads the text size into fields that onBindViewHolder
 * then reads, so binding depends on a holder having been created first. All three buttons report
 * to the same OnItemClickListener with the tapped view and the verse, so the caller tells the
 * actions apart by the view. setFavorites swaps in a new list and redraws all rows.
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
import com.obnedor.com.santabiblia_tla.DL.DailyVerseSource
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.R

class DailyVerseAdapter(private val context: Context, onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<DailyVerseAdapter.FavoriteHolder>() {

    /**
     * These three fields are filled in onCreateViewHolder, not in the constructor, and are built
     * again each time a holder is created.
     */
    private var configOptions: ConfigOptions? = null
    private var coloredVerseList: List<Favorites> = ArrayList<Favorites>()
    private var textSize: Int? = null
    private val itemClickListener: OnItemClickListener
    private var dailyBookmarks: DailyVerseSource? = null

    init {
        this.itemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.daily_verse_row, parent ,false)
        configOptions = ConfigOptions(context)
        dailyBookmarks = DailyVerseSource(context)
        textSize = configOptions!!.getTextSize()

        return FavoriteHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {
        val verse = coloredVerseList.get(position)
        holder.txtVerseContent.setText(verse.verse_content)
        // The verse content, the reference and the day name all use the configured size as it is,
        // with no offset.
        holder.txtVerseContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize!!.toFloat())

        holder.txtDayName.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize!!.toFloat())

        holder.txtVerseDirection.setText(verse.verse_direction)
        holder.txtVerseDirection.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize!!.toFloat())
        var dayName:String? = null;
        // Any exception from the lookup, including a null verse_id failing the !! check, is
        // printed and leaves dayName null, so the row shows no day name instead of crashing.
        try {
            dayName = dailyBookmarks!!.getDayName(verse.verse_id!!)

        } catch (exe:Exception){ exe.printStackTrace(); }

        // Only a non-empty name is written. Otherwise txtDayName is left empty.
        holder.txtDayName.text = ""
        if(dayName != null){
            if(dayName.length > 0){
                holder.txtDayName.setText(dayName)
            }
        }

        // Dark mode makes the card transparent, uses white icons and text, and shows the day name
        // in cyan. The light branch only picks the dark icons and sets no colours.
        val darkModeEnabled = configOptions!!.getDarkMode()
        if (darkModeEnabled) {
            holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
            holder.btnCopy.setImageResource(R.drawable.ic_copy_white)
            holder.btnShare.setImageResource(R.drawable.ic_share_white)
            holder.txtVerseDirection.setTextColor(Color.WHITE)
            holder.txtVerseContent.setTextColor(Color.WHITE)
            holder.txtDayName.setTextColor(Color.CYAN)
        }else{
            holder.btnCopy.setImageResource(R.drawable.ic_copy)
            holder.btnShare.setImageResource(R.drawable.ic_share)
        }
        holder.bind(verse, itemClickListener)
    }

    override fun getItemCount(): Int {
        return coloredVerseList.size
    }

    /**
     * Replaces the shown list and redraws every row; an empty list leaves no rows.
     */
    fun setFavorites(coloredVerseList: List<Favorites>){
        this.coloredVerseList = coloredVerseList
        notifyDataSetChanged()
    }

    class FavoriteHolder(view: View): RecyclerView.ViewHolder(view){
        val txtVerseContent = view.findViewById(R.id.txtContenidoVerso) as TextView
        val cvContainer = view.findViewById(R.id.cv) as CardView
        val txtVerseDirection = view.findViewById(R.id.txtLibroVersoCapitulo) as TextView
        val btnCopy = view.findViewById(R.id.imgCopy) as ImageView
        val btnShare = view.findViewById(R.id.imgShare) as ImageView
        val txtDayName = view.findViewById(R.id.TxtDay) as TextView
        val btnContinueReading = view.findViewById(R.id.btnContinueFromDaily) as ImageView

        /**
         * Listeners are set again on each bind, so a recycled holder passes the verse it currently
         * shows, not an earlier one.
         */
        fun bind(favoriteVerse: Favorites, itemClickListener: OnItemClickListener) {
            btnCopy.setOnClickListener {
                itemClickListener.onItemClick(it, favoriteVerse)
            }
            btnShare.setOnClickListener {
                itemClickListener.onItemClick(it, favoriteVerse)
            }
            btnContinueReading.setOnClickListener {
                itemClickListener.onItemClick(it, favoriteVerse)
            }
        }

    }

    interface OnItemClickListener{
        fun onItemClick(view: View?, favorites: Favorites?)
    }
}
