/*
 * Backs a spinner of languages, showing each Language's name and a flag image in
 * custom_spinner_item. getView reuses a recycled row when one is given and keeps its view lookups
 * in an ItemHolder stored as the view's tag, so only newly inflated rows call findViewById.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obnedor.com.santabiblia_tla.Entities.Language
import com.obnedor.com.santabiblia_tla.R

class CustomDropDownAdapter(val context: Context, var dataSource: List<Language>) : BaseAdapter()
{
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        val view: View
        val vh: ItemHolder
            // A new row gets its holder attached as the tag here. The cast in the other branch
            // relies on every recycled convertView carrying such a holder.
            if (convertView == null) {
                view = inflater.inflate(R.layout.custom_spinner_item, parent, false)
            vh = ItemHolder(view)
            view.tag = vh
            } else {
                view = convertView
            vh = view.tag as ItemHolder
            }
        vh.label.text = dataSource[position].language
        // The flag is found by resource name: imageUrl is taken as the name of a drawable in this
        // package, and getIdentifier returns 0 when no drawable has that name.
        val resID: Int = context.resources.getIdentifier(dataSource[position].imageUrl , "drawable", context.packageName)
        vh.img.setBackgroundResource(resID)

        return view
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * Ids are just positions, so an item's id changes if dataSource is replaced or reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View?)
    {
        val label: TextView
        val img: ImageView

        init {
            label = row?.findViewById(R.id.textLanguage) as TextView
            img = row.findViewById(R.id.imgFlag) as ImageView
        }
    }



}
