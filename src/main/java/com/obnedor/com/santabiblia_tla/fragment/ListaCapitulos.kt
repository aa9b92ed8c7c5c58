/*
 * Shows the chapters of one book as a grid and, when one is tapped, opens the verse list for that
 * chapter. The adapter is built in onAttach, so it exists before onCreateView binds it to the
 * list. onCreateView then observes the book's chapters from VerseViewModel and passes each emitted
 * list to the adapter. A tap records the chapter in CurrentSelected and replaces the main
 * container with ListaVersos, carrying over the book id and name passed into this fragment.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.ChapterAdapter
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel

class ListaCapitulos(

    private var bookid: String?, private var NombreCapitulo:String?
) : Fragment(), ChapterAdapter.OnItemClickListener {
    /**
     * Created in onAttach and handed to the RecyclerView in onCreateView; it is also the click
     * source that calls back into onItemClick.
     */
    private var adapter: ChapterAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = ChapterAdapter(context, this)


    }

    /**
     * No-argument form that delegates with a null book id and a null name.
     */
    constructor():this(null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_lista_capitulos, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.chapterRecyclerView)
        val manager = AutoFitGridLayoutManager(context, 4)
        val listaCapitulos = root.findViewById<FrameLayout>(R.id.listaCapitulosFragment)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity().application, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(false)

       val viewModel: VerseViewModel =
           ViewModelProvider(this).get(VerseViewModel::class.java)
        // Observing with the view's lifecycle owner stops updates once the view is destroyed; each
        // new chapter list replaces the adapter's contents.
        viewModel.getAllChapterFromBook(bookid!!).observe(viewLifecycleOwner, { chapters ->
            adapter!!.setChapters(chapters)
        })

      val prefs = context?.let { ConfigOptions(it) }
        if (prefs?.darkMode!!) {
            listaCapitulos.setBackgroundColor(Color.parseColor("#000000"))
        }



        // Without a host activity, the title and back-key handling below are skipped and the bare
        // view is returned.
        val activity = activity ?: return root

        var title = activity.findViewById<TextView>(R.id.selected_book)
        title.text = getString(R.string.TituloCapitulos)
        title.isEnabled = false

        // The root must be focusable and hold focus to receive key events through the listener set
        // below.
        root.isFocusableInTouchMode = true;
        root.requestFocus();

        //setting fragment to act for Back Button Press
      val fragment =  this

        root.setOnKeyListener { view: View?, keyCode: Int, keyEvent: KeyEvent? ->
            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")
                // Back's down pops one back-stack entry, returning to the previous list. Returning
                // true consumes both of its events.
                if (keyEvent?.action == KeyEvent.ACTION_DOWN) fragment.requireFragmentManager().popBackStack()


                return@setOnKeyListener true
            }

            false
        }



        return root
    }

    override fun onItemClick(chapter: Int?) {
        CurrentSelected.chapter = chapter
        // The chapter is forced non-null here; the book id and name come from this fragment's
        // constructor arguments.
        var fragment: Fragment = ListaVersos(bookid, chapter!!, NombreCapitulo)
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Adding to the back stack lets the back key in ListaVersos pop back to this chapter list.
        fragmentTransaction.replace(R.id.main_container_wrapper, fragment).addToBackStack(null)
        fragmentTransaction.commit()
    }

}
