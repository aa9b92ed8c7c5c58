/*
 * An outer list adapter with one row per language section, where each row holds its own vertical
 * RecyclerView backed by a new BibleListAdapter filled with that section's Bibles. Taps in any
 * inner list are passed to the activity's onItemClick. Before that, the inner adapter that was
 * tapped is stored, so that later download progress sent through setProgress updates the list
 * holding the chosen Bible. setData replaces the sections but does not notify, so the caller must
 * trigger the redraw.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.Entities.ListBibleSectioned
import com.obnedor.com.santabiblia_tla.Entities.ListaBiblias
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.SelectorDescarga
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel

class BibleSectionedAdapter(private val context: Context, private var listBibleSectioned:List<ListBibleSectioned>, private val activity: SelectorDescarga, private val shareViewModel: ShareViewModel) :
    RecyclerView.Adapter<BibleSectionedAdapter.SectionViewHolder>() {

    /**
     * Set only inside an inner row's click callback, so it always points at the section adapter
     * tapped most recently.
     */
    private lateinit var bibleListAdapter:BibleListAdapter

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sectionLabel: TextView = itemView.findViewById(R.id.section_label)
        val itemRecyclerView: RecyclerView = itemView.findViewById(R.id.item_recycler_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.section_row, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val bibleSectioned = listBibleSectioned[position]
        holder.sectionLabel.text = bibleSectioned.language
        holder.itemRecyclerView.setHasFixedSize(true)
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        holder.itemRecyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.itemRecyclerView.layoutManager = layoutManager
        // A new inner adapter is made on every bind. A tap keeps the tapped section's adapter in
        // the field, so setProgress reaches the list whose Bible is downloading.
        val sectionAdapter = BibleListAdapter(context, object : BibleListAdapter.OnItemClickListener {
            override fun onItemClick(bibleSelected: ListaBiblias, position: Int) {
                // The adapter is read back from the holder's view at tap time, so a recycled
                // holder yields the adapter of its latest bind rather than an older one.
                bibleListAdapter = holder.itemRecyclerView.adapter as BibleListAdapter
                activity.onItemClick(bibleSelected, position)
            }
        })
        holder.itemRecyclerView.adapter = sectionAdapter
        sectionAdapter.setValues(bibleSectioned.bibleList)
    }

    override fun getItemCount(): Int {
        return listBibleSectioned.size
    }

    /**
     * Only the reference changes; rows show the new sections after the caller notifies or they are
     * bound again.
     */
    fun setData(listBibleSectioned: List<ListBibleSectioned>){
        this.listBibleSectioned = listBibleSectioned
    }

    /**
     * Being lateinit, the field throws if called before any row has been tapped. position
     * indexes into the inner list.
     */
    fun setProgress(dlProgress: Double, position: Int){

        bibleListAdapter.setProgress(dlProgress, position)
        // Rebinding this single row is what makes the inner adapter draw the stored value. For
        // example, setProgress(42.7, 3) sets row 3's bar to 42 and all other rows to 0.
        bibleListAdapter.notifyItemChanged(position)
    }
}
