/*
 * Lists books in a RecyclerView, one card per book showing its name with a book icon and a
 * chevron. setBooks swaps in a new list and redraws all rows. onCreateViewHolder loads the text
 * size and dark mode from ConfigOptions into shared fields, which onBindViewHolder then applies.
 * Tapping a row passes its Book to the OnItemClickListener.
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

class NewTestamentAdapter(private val context: Context, private val listener: OnItemClickListener) : RecyclerView.Adapter<NewTestamentAdapter.BookHolder>()
{
    /**
     * Empty until setBooks is called, so no rows show before then.
     */
    private var bookList : List<Book> = ArrayList()
    /**
     * Null until the first holder is created; the !! uses in onBindViewHolder rely on that having
     * happened, and it has for any holder RecyclerView binds.
     */
    private var textSize: Int? = null
    private var configOptions: ConfigOptions? = null

    class BookHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val cvContainer: CardView
        val imgBookIcon: ImageView
        val txtBookName: TextView
        val imgImageGoIcon: ImageView

        init {
            cvContainer = itemView.findViewById(R.id.cardView)
            imgBookIcon = itemView.findViewById(R.id.imgSeleccion)
            txtBookName = itemView.findViewById(R.id.textViewSeleccion)
            imgImageGoIcon = itemView.findViewById(R.id.imgGo)
        }

        fun bind(selectedBook: Book, onItemClickListener: OnItemClickListener)
        {
            itemView.setOnClickListener { onItemClickListener.onItemClick(selectedBook) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder
    {
       return BookHolder(LayoutInflater.from(context).inflate(R.layout.seleccion_libro_nuevo_testamento, parent, false)).apply {
           // Reloaded with each new holder; since the fields are shared, every later bind uses the
           // latest settings.
           configOptions = ConfigOptions(context)
           textSize = configOptions!!.textSize
       }
    }

    override fun onBindViewHolder(holder: BookHolder, position: Int)
    {

        bookList[position].let{
            holder.txtBookName.text = it.human
            holder.txtBookName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())

            // Dark mode switches to white icons and white text, while light mode sets only the
            // dark icons.
            if (configOptions!!.darkMode)
            {
                holder.imgBookIcon.setImageResource(R.drawable.ic_library_books_white_24dp)
                holder.imgImageGoIcon.setImageResource(R.drawable.ic_chevron_right_white_24dp)
                holder.txtBookName.setTextColor(Color.WHITE)
            }
            else
            {
                holder.imgBookIcon.setImageResource(R.drawable.ic_library_books_black_24dp)
                holder.imgImageGoIcon.setImageResource(R.drawable.ic_chevron_right_black_24dp)
            }

            // The card is transparent in both modes, so the row shows the background behind it.
            holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
        }

        // Rebinding replaces the earlier click listener, so a recycled row reports the book now at
        // this position.
        holder.bind(bookList[position], listener)
    }

    override fun getItemCount(): Int
    {
        return bookList.size
    }

    fun setBooks(bookList: List<Book>)
    {
        this.bookList = bookList
        notifyDataSetChanged()
    }

    interface OnItemClickListener
    {
        // The parameter is nullable, but bind passes a non-null Book each time.
        fun onItemClick(item: Book?)
    }
}
