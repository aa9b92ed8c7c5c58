/*
 * Lists the New Testament books in a single-column grid and opens the chapter list for a tapped
 * book. The adapter is made in onAttach. onCreateView binds it and, through ConfigOptions, asks
 * BookViewModel for the books using the stored currentBibleBookNTNumber, passing each emitted list
 * to the adapter. The same view setup also clears reading state: if the shared text-to-speech
 * engine is speaking, ShareViewModel's read status is set false, and the readerInd preference is
 * reset. A tap stores the book's osis in CurrentSelected and replaces the main container with
 * ListaCapitulos, adding it to the back stack.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.NewTestamentAdapter
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.BookViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase

class Nuevo_Testamento : Fragment(), NewTestamentAdapter.OnItemClickListener {
    private var adapter: NewTestamentAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = NewTestamentAdapter(context, this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.fragment_nuevo_testamento, container, false)
        val recyclerView =
            root.findViewById<RecyclerView>(R.id.recyclerView_newTestament)
        val manager = AutoFitGridLayoutManager(context, 1)
        val testamento = root.findViewById<FrameLayout>(R.id.newTestamentoFragment)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity().application,
            DividerItemDecoration.VERTICAL
        ))
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(false)
        val viewModel: BookViewModel =
            ViewModelProvider(this).get(
                BookViewModel::class.java
            )
        val prefs = context?.let { ConfigOptions(it) }
        // Books are observed only when a context yields ConfigOptions; each emitted list replaces
        // the adapter's books for as long as the view lives.
        prefs?.let { viewModel.getAllNewTestamentBooks(it.currentBibleBookNTNumber).observe(viewLifecycleOwner, { books ->
            adapter!!.setBooks(books)
        }) }


        if (prefs?.darkMode!!) {
            testamento.setBackgroundColor(Color.parseColor("#000000"))
        }

        // A missing host activity returns the view early, which also skips the back-key and
        // text-to-speech steps below.
        val activity = activity ?: return root

        var title = activity.findViewById<TextView>(R.id.selected_book)
        title.text = resources.getString(R.string.menu_gallery)
        title.isEnabled = false

        root.isFocusableInTouchMode = true;
        root.requestFocus();


            //setting fragment to act for Back Button Press
          val fragment =  this

            // Pops the back stack on every back key event, down or up, and consumes it; other keys
            // fall through.
            root.setOnKeyListener { view, keyCode,keyEvent ->
                Log.i("Log Back Presed", "keyCode: " + keyCode)
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.i("Log Back Presed", "onKey Back listener is working!!!")
                    fragment.requireFragmentManager().popBackStack()


                    return@setOnKeyListener true
                }

                false
            }


        // stop the reading status when text-to-speech is active

        val model = ViewModelProviders.of(this).get(ShareViewModel::class.java)

        // The engine is read from ConstantBase and asserted non-null, so this screen expects it to
        // be set up before its view is created.
        val mTTS: TextToSpeech = ConstantBase.mTTS!!
        if (mTTS.isSpeaking()) model.setStatusRead(false)

        // Runs each time the view is created with a host activity, so returning to this list
        // leaves readerInd false.
        prefs?.readerInd = false



        return root
    }

    override fun onItemClick(item: Book?) {
        CurrentSelected.book = item!!.osis
        // The osis code identifies the book for the chapter query, while the human name is carried
        // on to ListaVersos.
        var fragment: Fragment = ListaCapitulos(item.osis, item.human)
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_container_wrapper, fragment).addToBackStack(null)
        fragmentTransaction.commit()
    }
}
