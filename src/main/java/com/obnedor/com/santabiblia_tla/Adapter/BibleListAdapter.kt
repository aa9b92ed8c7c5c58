package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.ListaBiblias
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.utils.DatabaseValidator
import com.suke.widget.SwitchButton

/**
 * Row tap, download button and switch all call the same onItemClick with the row's item and
 * position.
 */
class BibleListAdapter(private val context: Context, private val listener: OnItemClickListener) : RecyclerView.Adapter<BibleListAdapter.ListBibleViewHolder>() {

    private var bibleList: List<ListaBiblias> = ArrayList()
    private val configOptions: ConfigOptions = ConfigOptions(context)
    private val databaseValidator = DatabaseValidator()
    /**
     * The progress of the download started from row dl_position. Only that row shows it.
     */
    private var dl_progress: Double = 0.toDouble()
    private var dl_position = -1



    class ListBibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val txtTitulo: TextView = itemView.findViewById(R.id.txtNombre)
        val txtCodigo: TextView = itemView.findViewById(R.id.txtCodigo)
        val imgOk: ImageView = itemView.findViewById(R.id.imgExists)
        val btnDownload: ImageButton = itemView.findViewById(R.id.btnDownload)
        val txtDescription: TextView = itemView.findViewById(R.id.txtDescription)
        val switchSelector: SwitchButton = itemView.findViewById(R.id.switchBibliaActual)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar2)

        fun bind(bibleSelect: ListaBiblias, listener: OnItemClickListener, position: Int) = with(itemView) {
            itemView.setOnClickListener { listener.onItemClick(bibleSelect, position) }
            btnDownload.setOnClickListener { listener.onItemClick(bibleSelect, position) }
            switchSelector.setOnCheckedChangeListener { _, _ -> listener.onItemClick(bibleSelect, position) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(bibleSelected: ListaBiblias, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBibleViewHolder {
        val rowView = LayoutInflater.from(context).inflate(R.layout.bible_list_row, parent, false)
        return ListBibleViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: ListBibleViewHolder, position: Int) {
        val currentBibleSelect = bibleList[position]
        // A recycled row still holds the listener of the Bible it showed before; it is dropped so
        // that checking the switch below does not report that Bible.
        holder.switchSelector.setOnCheckedChangeListener(null)

        // Icons are reset on each bind because holders are recycled. The check-box icon replaces
        // the download arrow when DatabaseValidated returns false for the row's database.
        holder.imgOk.setImageResource(R.drawable.book)
        holder.btnDownload.setImageResource(R.drawable.ic_baseline_arrow_circle_down_24)

        if (!databaseValidator.DatabaseValidated(context, currentBibleSelect.database_name)) {
            holder.btnDownload.setImageResource(R.drawable.ic_baseline_check_box_24)
        }


        // The Double is truncated, so 42.9 shows as 42.
        holder.progressBar.progress = if (position == dl_position) dl_progress.toInt() else 0
        holder.txtTitulo.text = currentBibleSelect.title
        // Only the displayed code is uppercased. The comparison below uses the raw code.
        holder.txtCodigo.text = currentBibleSelect.code.uppercase()
        holder.txtDescription.text = currentBibleSelect.description

        val firstExecution = configOptions.firstExecution
        // The switch is only ever set to checked here. This needs first execution, the row's code
        // matching the current database code, and DatabaseValidated returning false. A row of
        // another Bible is unchecked; the current Bible's row otherwise keeps its state.
        if (currentBibleSelect.code != configOptions.currentDatabaseCode) holder.switchSelector.isChecked = false
        if (firstExecution && currentBibleSelect.code == configOptions.currentDatabaseCode) {

            if (!databaseValidator.DatabaseValidated(context, currentBibleSelect.database_name)) {
                holder.switchSelector.isChecked = true
            }

        }

        holder.bind(bibleList[position], listener, position)

    }

    override fun getItemCount(): Int {
        return this.bibleList.size
    }

    fun setValues(listBible: List<ListaBiblias>) {
        this.bibleList = listBible
        notifyDataSetChanged()
    }

    /**
     * Only stores the value. The row shows it once rebound, for example after notifyItemChanged.
     */
    fun setProgress(dlProgress: Double, position: Int) {
        dl_progress = dlProgress
        dl_position = position
    }

}
