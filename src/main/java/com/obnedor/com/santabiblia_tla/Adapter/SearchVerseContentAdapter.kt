/*
 * Lists verse search results as cards showing the verse text and its reference. Each search word
 * is marked in red bold italic wherever it appears, ignoring case. setResults stores the results
 * and the words together and redraws. onCreateViewHolder reads the text size that onBindViewHolder
 * applies. A card tap reports only the result's verse_id through OnItemClickListener.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.SearchResult
import com.obnedor.com.santabiblia_tla.R

import java.util.Locale

class SearchVerseContentAdapter(context: Context, onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<SearchVerseContentAdapter.SearchHolder>(){

    private var textSize : Int? = null
    private var resultList = listOf<SearchResult>()
    private val onItemClickListener : OnItemClickListener = onItemClickListener
    private val context : Context = context
    /**
     * Must be non-null whenever there are results to bind, because setHighLightedText dereferences
     * it with !!.
     */
    private var searchWordList : List<String>? = null

    interface OnItemClickListener{
        fun OnItemClick(verseId : Int?)
    }

    class SearchHolder internal constructor(itemView: View):
            RecyclerView.ViewHolder(itemView){
        var txtVerseContent : TextView = itemView.findViewById(R.id.txtContenidoVerso)
        var cvContainer: CardView = itemView.findViewById(R.id.cv)
        var txtVerseDirection: TextView = itemView.findViewById(R.id.txtLibroVersoCapitulo)

        /**
         * Set on every bind so a recycled card reports the verse it now shows.
         */
        fun bind(result: SearchResult, onItemClickListener: OnItemClickListener){
            cvContainer.setOnClickListener {
                onItemClickListener.OnItemClick(result.verse_id)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {

        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.search_row, parent, false)

        val configOptions = ConfigOptions(context)

        textSize = configOptions.textSize

        return SearchHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val currentResult = resultList[position]

        // The card background is set to transparent on every bind.
        holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
        holder.txtVerseContent.text = currentResult.verse_content
        holder.txtVerseContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.txtVerseDirection.text = currentResult.verse_direction
        holder.txtVerseDirection.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())

        setHighLightedText(holder.txtVerseContent, searchWordList)

        holder.bind(currentResult, onItemClickListener)
    }

    /**
     * Each word is matched on uppercased copies (Locale.ROOT) of the text and the word, and the
     * offsets found are applied to the original text using the word's own length. For "Dios es
     * amor" and "amor", "AMOR" is found at 8 in "DIOS ES AMOR", so 8..12 is colored; the next
     * search from 9 finds nothing and the loop ends.
     */
    private fun setHighLightedText(tv: TextView, textToHighlight: List<String>?) {

        // Case-insensitive search of every word, marking each occurrence
        for ( sText in textToHighlight!! )
        {
            val str = tv.text.toString().uppercase(Locale.ROOT)
            val ofe = sText.uppercase(Locale.ROOT)

            var ofeInd = str.indexOf(ofe, 0)

            // Built from the view's current text, which already carries the spans from earlier
            // words, so the highlights for all words add up.
            val wordToSpan = SpannableString(tv.text) as Spannable

            var ofs = 0

            while (ofs < str.length && ofeInd != -1) {
                // Restarting one past the last match also catches overlapping occurrences.
                ofeInd = str.indexOf(sText.uppercase(Locale.ROOT), ofs)

                if (ofeInd == -1)
                    break
                else {
                    val fcs = ForegroundColorSpan(Color.RED)
                    wordToSpan.setSpan(
                        fcs,
                        ofeInd,
                        ofeInd + sText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    wordToSpan.setSpan(
                        StyleSpan(Typeface.BOLD_ITALIC),
                        ofeInd,
                        ofeInd + sText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The text is written back after each match, so the next word starts from the
                    // already spanned text.
                    tv.setText(wordToSpan, TextView.BufferType.SPANNABLE)
                }

                ofs = ofeInd + 1

            }
        }

    }

    override fun getItemCount(): Int {
      return resultList.size
    }

    /**
     * A null result list is ignored and keeps the previous results and words. A non-null one
     * replaces both, even when the new word list is null.
     */
    fun setResults(resultList: List<SearchResult>?, searchWordList: List<String>?) {
        if (resultList != null) {
            this.resultList = resultList
            this.searchWordList = searchWordList
            notifyDataSetChanged()
        }
    }

}
