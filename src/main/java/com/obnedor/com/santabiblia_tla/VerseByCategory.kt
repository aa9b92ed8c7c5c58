/*
 * Activity that binds a bottom navigation bar to the nav host fragment's controller. When it is
 * created while the shared text-to-speech engine is speaking, it marks the shared view model's
 * read status as false. Back has to be pressed twice within 2000 ms to finish it.
 */
package com.obnedor.com.santabiblia_tla

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase

class VerseByCategory : AppCompatActivity() {
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later.
     */
    var doubleBackToExitPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verse_by_category)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        navView.setupWithNavController(navController)

        val model: ShareViewModel = ViewModelProviders.of(this).get(ShareViewModel::class.java)
        val mTTS = ConstantBase.mTTS
        // The shared engine may be null, and the status only changes while it is actually
        // speaking.
        if (mTTS != null) {
            if (mTTS.isSpeaking) {
                model.setStatusRead(false)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Once the flag is set, a back press finishes the activity, and every key is then passed
        // on to the default handling.
        if (doubleBackToExitPressedOnce) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
            }
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            // The Handler is built on the calling thread's looper, here the main one, and it
            // clears the flag after 2000 ms.
            Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
        }
        // super is skipped here, so a first back press only sets the flag and shows the toast.
        return false
    }
}
