/*
 * Shows a fixed grid of six drawable images. When an item is tapped, the adapter passes its
 * resource id back here, and that id is stored in the activity-scoped ShareViewModel. The host
 * activity observes that view model and redraws its preview. The view binding is created in
 * onCreateView and read through a non-null accessor.
 */
package com.obnedor.com.santabiblia_tla.share_image.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.ImageContainerAdapter
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.databinding.FragmentImageContainerBinding

class Image_container : Fragment(), ImageContainerAdapter.OnItemClickListener {

    private var _binding: FragmentImageContainerBinding? = null
    /**
     * Throws if it is read before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!

    private lateinit var shareViewModel: ShareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity rather than the fragment, so it shares the
        // host's selection state.
        shareViewModel = ViewModelProvider(requireActivity())[ShareViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageContainerBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val manager = AutoFitGridLayoutManager(
            context,
            4
        )

        val contenedorImagenesRV: RecyclerView = binding.recyclerViewImages

        // The list order sets the grid order, and each entry is a drawable resource id, not an
        // index.
        val arrayImatgesList: MutableList<Int> = arrayListOf(
            R.drawable.imagen1,
            R.drawable.imagen2,
            R.drawable.imagen3,
            R.drawable.imagen4,
            R.drawable.imagen5,
            R.drawable.imagen6
        )

        val imgRecycle: RecyclerView = contenedorImagenesRV

        val adapter = ImageContainerAdapter(requireContext(), this)

        imgRecycle.apply {
            setHasFixedSize(false)
            layoutManager = manager
            this.adapter = adapter
        }

        // The adapter receives its data after it is attached. notifyDataSetChanged then makes the
        // grid lay out all six items.
        adapter.setImage(arrayImatgesList)
        adapter.notifyDataSetChanged()


        return root
    }

    /**
     * The adapter calls this with the tapped drawable's resource id. Setting it updates every
     * observer of selectedImage.
     */
    override fun onItemClick(image: Int) {
        shareViewModel.setSelectedImage(image)
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
