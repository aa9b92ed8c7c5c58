/*
 * Hosts the share-image screens: it inflates the layout, links the bottom navigation bar and the
 * action bar to the same navigation controller, and shows whichever drawable is currently selected
 * in the preview image. The selection comes from a ShareViewModel scoped to this activity.
 * Fragments that request the view model through requireActivity get that same instance, so a tap
 * in a fragment updates the preview here.
 */
package com.obnedor.com.santabiblia_tla.share_image

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.databinding.ActivityShareImageBinding

class ShareImage : AppCompatActivity() {
    private lateinit var binding: ActivityShareImageBinding
    private lateinit var shareViewModel: ShareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShareImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navViewShareImage: BottomNavigationView = binding.navViewShareImage

        // This lookup must come after setContentView, because it finds the navigation host by view
        // id in the inflated layout.
        val navController = findNavController(R.id.nav_host_fragment_share_image)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.navigation_image, R.id.navigation_change_font))

        // Both ids are top-level destinations, so neither shows an Up arrow in the action bar.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navViewShareImage.setupWithNavController(navController)

        val ivPicture: ImageView = binding.ivPicture

        // The view model is scoped to this activity, and the observer is tied to its lifecycle.
        // The image is updated only while the activity is started. Each emitted value is a
        // drawable resource id.
        shareViewModel = ViewModelProvider(this)[ShareViewModel::class.java]
        shareViewModel.selectedImage.observe(this) {
            ivPicture.setImageResource(it)
        }

    }
}
