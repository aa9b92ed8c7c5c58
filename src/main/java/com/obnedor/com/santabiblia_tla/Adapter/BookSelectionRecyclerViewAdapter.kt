/*
 * A RecyclerView adapter that lists books to choose from, drawing each name 5 sp smaller than the
 * configured text size. The book whose osis equals CurrentSelected.book is shown in bold light
 * red. Books numbered at or above the configured New Testament start number are shown in red
 * instead. A tap sends the book's osis to the BCVSelectionListener, and setBooks replaces the list
 * and redraws every row.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.annotation.SuppressLint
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
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.utils.BCVSelectionListener

class BookSelectionRecyclerViewAdapter(private val context: Context,
                                       private val listener: BCVSelectionListener) : RecyclerView.Adapter<BookSelectionRecyclerViewAdapter.BookSelectionViewHolder>() {

    private var bookList: List<Book> = ArrayList()
    /**
     * Read in onCreateViewHolder; RecyclerView creates a holder before binding one, so it is set
     * before the assertion in onBindViewHolder runs.
     */
    private var textSize: Int? = null
    private val configOptions: ConfigOptions = ConfigOptions(context)

    class BookSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtBookName: TextView = itemView.findViewById(R.id.book)
        val item: Book? = null

        override fun toString(): String {
            return super.toString() + " '" + txtBookName.text + "'"
        }

        // If either the listener or the item is null, the click is accepted but does nothing.
        fun bind(item: Book?, listener: BCVSelectionListener?) = with(itemView) {
            itemView.setOnClickListener {
                if (listener != null && item != null) {
                    listener.onBookSelected(item.osis)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookSelectionViewHolder {
        val rowView = LayoutInflater.from(context).inflate(R.layout.listitem_book, parent, false)
        // A new ConfigOptions is created here, separate from the configOptions field, and each
        // created holder reads the size again.
        textSize = ConfigOptions(context).textSize
        return BookSelectionViewHolder(rowView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: BookSelectionViewHolder, position: Int) {

        val currentBook: Book = bookList[position]

        holder.txtBookName.text = currentBook.human
        val match = currentBook.osis == CurrentSelected.book

        // With a configured size of 18 the name is drawn at 13 sp; a size of 5 or less would give
        // zero or a negative size.
        holder.txtBookName.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize!! - 5).toFloat())

        holder.txtBookName.setTextColor(ContextCompat.getColor(holder.txtBookName.context, if(match) { R.color.color_red_light } else R.color.primary_text))
        // The style is always set, both bold and normal, so a recycled row that used to be the
        // selected book does not stay bold.
        holder.txtBookName.setTypeface(null, if (match) Typeface.BOLD else Typeface.NORMAL)

        //NUEVO TESTAMENTO
        if(currentBook.number!! >= configOptions.currentBibleBookNTNumber){

            // This runs after the selection color, so a selected New Testament book turns red but
            // stays bold. The condition above asserts that the book's number is not null.
            holder.txtBookName.setTextColor(ContextCompat.getColor(holder.txtBookName.context,   R.color.color_red))
        }


        // The listener is set again on every bind, so a recycled row sends the osis of the book it
        // now shows.
        holder.bind(currentBook, listener)

    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    fun setBooks(bookList: List<Book>) {
        this.bookList = bookList
        notifyDataSetChanged()
    }
}
