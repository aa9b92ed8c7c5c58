/*
 * Shows categories in a RecyclerView, one row per Category, with its theme as the title and a
 * drawable picked by the category's image name. onCreateViewHolder inflates a row and reads the
 * text size. onBindViewHolder fills the row, and a tap on any row sends that row's Category to the
 * caller's OnItemClickListener.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category

class VerseCategoryAdapter(
    private val context: Context,
    lista: List<Category>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<VerseCategoryAdapter.CategoryHolder>() {
    private var categoryList: List<Category> = ArrayList()
    private var configOptions: ConfigOptions? = null
    /**
     * Text size in sp, read from ConfigOptions each time a holder is created. onBindViewHolder
     * reads it with !!, which works because RecyclerView creates a holder before binding it.
     */
    private var textSize: Int? = null

    init {
        categoryList = lista
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.category_row, parent, false)
        configOptions = ConfigOptions(context)
        textSize = configOptions!!.textSize
        return CategoryHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val cat = categoryList[position]
        holder.txtTitulo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.txtTitulo.text = cat.theme
        // The image field holds a drawable name that is looked up at run time. For example, an
        // image of "paz" resolves to drawable/paz in this package. A name with no matching
        // drawable gives 0.
        val resID = context.resources.getIdentifier(
            context.packageName + ":drawable/" + cat.image,
            null,
            null
        )
        holder.imgCategoria.setImageResource(resID)
        holder.bind(cat, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtTitulo: TextView = itemView.findViewById(R.id.txtTitulo)
        var imgCategoria: ImageView = itemView.findViewById(R.id.ivImage)
        fun bind(item: Category?, onItemClickListener: OnItemClickListener) {
            itemView.setOnClickListener { onItemClickListener.onItemClick(item) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Category?)
    }
}
