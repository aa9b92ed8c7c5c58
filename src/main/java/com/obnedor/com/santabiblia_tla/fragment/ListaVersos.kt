/*
 * Shows the verses of one chapter as a grid and hands a tapped verse to the hosting HomePage. The
 * adapter is created in onAttach. onCreateView binds it and observes VerseViewModel for the verses
 * of the given book and chapter, copying each emitted list into a mutable list for the adapter. A
 * tap stores the verse in CurrentSelected, reports book, chapter and verse to the host through
 * onSelectionComplete, and then starts HomePage.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.VersesAdapter
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel

class ListaVersos (bookid:String?, private var Chapter:Int, NombreCapitulo:String?):Fragment(), VersesAdapter.OnItemClickListener {
    /**
     * The constructor argument is asserted non-null, so building this fragment with a null book id
     * throws at once.
     */
    private var bookid: String = bookid!!
    private var adapter: VersesAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = VersesAdapter(context, this)
    }




    /**
     * No-argument form that delegates with an empty book id, chapter 0 and no name.
     */
    constructor():this("", 0,null)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_lista_versos, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.versesRecyclerView)
        val manager = AutoFitGridLayoutManager(context, 4)
        val listaVerso = root.findViewById<FrameLayout>(R.id.listaVersosFragment)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity().application, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(false)

        val viewModel: VerseViewModel =
           ViewModelProvider(this).get(VerseViewModel::class.java)
        // The chapter comes straight from the constructor; the observer lives only as long as the
        // fragment's view.
        viewModel.getAllVerseFromChapterBook(bookid, Chapter).observe(viewLifecycleOwner, { chapters ->
            adapter!!.setChapters(chapters.toMutableList())
        })

        val prefs = context?.let { ConfigOptions(it) }
        if (prefs?.darkMode!!) {
            listaVerso.setBackgroundColor(Color.parseColor("#000000"))
        }

        // Without a host activity, the title and back-key setup are skipped.
        val activity = activity ?: return root

        var title = activity.findViewById<TextView>(R.id.selected_book)
        title.text = getString(R.string.tituloVersos)
        title.isEnabled = false

        // Focus on the root is what routes key presses to the listener below.
        root.isFocusableInTouchMode = true;
        root.requestFocus();


        //setting fragment to act for Back Button Press
      val fragment = this

       root.setOnKeyListener { view: View?, keyCode: Int, keyEvent: KeyEvent? ->
           Log.i("Log Back Presed", "keyCode: $keyCode")
           if (keyCode == KeyEvent.KEYCODE_BACK) {
               Log.i("Log Back Presed", "onKey Back listener is working!!!")
               // Back's down pops one back-stack entry, returning to the chapter list. Returning
               // true consumes both of its events.
               if (keyEvent?.action == KeyEvent.ACTION_DOWN) fragment.requireFragmentManager().popBackStack()


               return@setOnKeyListener true
           }

           false
       }






        return root
    }

    override fun onItemClick(verso: Int) {
        CurrentSelected.verse = verso
        // The host must be a HomePage: any other activity makes this cast throw, and a null
        // activity fails on the next line.
        val home = activity as HomePage?
        home!!.onSelectionComplete(bookid, Chapter, verso)
        val intent = Intent(context, HomePage::class.java)
        startActivity(intent)
    }
}
