/*
 * A RecyclerView adapter that shows a list of books, one card row each, with the book's name in
 * the configured text size and icons picked by the dark mode setting. Data arrives through
 * setBooks, which swaps the list and redraws every row. onCreateViewHolder reads the settings into
 * fields that onBindViewHolder then relies on. A tap on a row passes that row's Book to the
 * listener given to the constructor.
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
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.R

class AncientTestamentAdapter(private val context: Context, private val listener: OnItemClickListener) : RecyclerView.Adapter<AncientTestamentAdapter.BookHolder>() {

    private var bookList: List<Book> = ArrayList()
    /**
     * Both this and textSize stay null until the first onCreateViewHolder; RecyclerView creates a
     * holder before binding it, so the non-null assertions in onBindViewHolder hold.
     */
    private var configOptions: ConfigOptions? = null
    private var textSize: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        val rowView = LayoutInflater.from(context).inflate(R.layout.selecion_libros_antiguo_testamento, parent, false)
        // A fresh ConfigOptions is read for every created holder, so the most recently created one
        // decides the text size and dark mode used by all later binds.
        configOptions = ConfigOptions(context)
        textSize = configOptions?.textSize

        return BookHolder(rowView)
    }

    override fun onBindViewHolder(holder: BookHolder, position: Int) {

        val currentBook: Book = bookList[position]

        holder.txtBookName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.txtBookName.text = currentBook.human

        if (configOptions!!.darkMode) {
            holder.imgBook.setImageResource(R.drawable.ic_library_books_white_24dp)
            holder.imgGoIcon.setImageResource(R.drawable.ic_chevron_right_white_24dp)
            holder.txtBookName.setTextColor(Color.WHITE)
        } else {
            holder.imgBook.setImageResource(R.drawable.ic_library_books_black_24dp)
            holder.imgGoIcon.setImageResource(R.drawable.ic_chevron_right_black_24dp)
        }

        holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
        // The click listener is set again on every bind, replacing the previous one, so a recycled
        // row reports the book it now shows.
        holder.bind(bookList[position], listener)

    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    inner class BookHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvContainer: CardView = itemView.findViewById(R.id.cardView)
        val imgBook: ImageView = itemView.findViewById(R.id.imgSeleccion)
        val txtBookName: TextView = itemView.findViewById(R.id.textViewSeleccion)
        val imgGoIcon: ImageView = itemView.findViewById(R.id.imgGo)

        fun bind(item: Book, listener: OnItemClickListener) = itemView.setOnClickListener { listener.onItemClick(item) }

    }

    interface OnItemClickListener {
        fun onItemClick(item: Book?)
    }

    /**
     * The list is stored as given, not copied, and notifyDataSetChanged makes every visible row
     * bind again.
     */
    fun setBooks(bookList:List<Book>) {
        this.bookList = bookList
        notifyDataSetChanged();
    }
}
