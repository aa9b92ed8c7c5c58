/*
 * Shows the verse categories from ConstantBase.categoryList in a grid and opens the detailed verse
 * list for the theme of a tapped category. configOptions, set in onCreate, decides the background
 * color in onCreateView, so it must exist before the view is built. The fragment acts as the
 * adapter's click listener and turns each click into a navigation action.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.adapter.VerseCategoryAdapter
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category

class HomeFragment : Fragment(), VerseCategoryAdapter.OnItemClickListener {
    private lateinit var verseViewModel: VerseViewModel
    private var adapter: VerseCategoryAdapter? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var configOptions: ConfigOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if there is no context, but onCreate runs only after attach.
        configOptions = context?.let { ConfigOptions(it) }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        val glm = AutoFitGridLayoutManager(context, 3)
        recyclerView = rootView.findViewById(R.id.categoryRecycler)
        // The category list is passed in once here; the adapter does not reload it from storage.
        adapter = VerseCategoryAdapter(requireContext(), ConstantBase.categoryList,this@HomeFragment)
        recyclerView!!.layoutManager = glm
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()
        // Dark mode gives a black background; otherwise it is white.
        if(configOptions.getDarkMode()){
            recyclerView!!.setBackgroundColor((Color.parseColor("#000000")))
        }
        else{
            recyclerView!!.setBackgroundColor(Color.WHITE)
        }
        return rootView
    }

    override fun onItemClick(category: Category?) {
        val theme = category?.theme
        // The theme is passed as the navigation argument, and a null category or theme throws at
        // !! before any navigation happens.
        val action  = HomeFragmentDirections.actionNavigationHomeToNavigationVerseDetailedList(theme!!)
        findNavController().navigate(action)
    }
}
