/*
 * Shows the current Bible's description as scrollable HTML and offers a contact button that builds
 * an email whose subject is the Bible name and whose body gives the package, version and device
 * model. It shares an activity-scoped ShareViewModel with the host screen: it turns off the read
 * status while text-to-speech is playing, and shrinks and hides the floating button while this
 * page is open. It also puts the About title into the activity's selected_book view and disables
 * that view, and onPause re-enables it.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase

class information : Fragment() {

    /**
     * Lives in the activity layout, not this fragment's; assigned in onCreateView, and onPause
     * relies on that having happened.
     */
    lateinit var mBookChapterView: TextView
    private var shareViewModel: ShareViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //This fragment is accessed from the main activity
        this.shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
        // Stop marking the reader as active while text-to-speech is playing
        if (ConstantBase.mTTS!!.isSpeaking) {
            // Reached only when ConstantBase.mTTS was already set; a null mTTS throws at the check
            // above.
            shareViewModel!!.setStatusRead(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_information, container, false)
        val textView = view.findViewById<View>(R.id.TextView) as TextView
        val options = this.context?.let { ConfigOptions(it) }
        val bibleListSource = BibleListSource(this.requireContext())
        // Null when options or the database code is null; the paragraph below would then show the
        // text "null".
        val bibleDescription: String? = options?.currentDatabaseCode?.let { bibleListSource.getBibleDescription(it) }
        val htmlAsSpanned = Html.fromHtml("<p>$bibleDescription </p>")
        textView.text = htmlAsSpanned
        // Lets the description scroll inside the TextView itself.
        textView.movementMethod = ScrollingMovementMethod()

        // Looked up through the activity, because the view belongs to the host layout.
        this.mBookChapterView = requireActivity().findViewById(R.id.selected_book) as TextView
        this.mBookChapterView.text = resources.getString(R.string.AcercaDe)
        this.mBookChapterView.isEnabled = false

        //Messages Tool Item
        val btnContactenos: Button = view.findViewById(R.id.btnContactenos)

        //set the email button
        btnContactenos.setOnClickListener {
            try {
                val bibleTitle = options?.currentBibleName
                val app: String? = requireContext().packageManager
                        .getPackageInfo(requireContext().packageName, 0).versionName
                val model: String = Build.MODEL
                val packagename: String = requireContext().packageName
                val packageinfo: PackageInfo = requireContext().packageManager
                        .getPackageInfo(packagename, 0)
                // Body example: "<package name> Version: <versionName> Device: <model>".
                val body = "${packageinfo.applicationInfo.packageName} Version: $app Device: $model"
                var uriString = "mailto:support@app.example"
                // Uri.encode escapes spaces and reserved characters so the subject and body
                // survive parsing of the mailto URI.
                uriString += "?&subject=" + Uri.encode(bibleTitle)
                uriString += "&body=" + Uri.encode(body)
                val mailtoUri: Uri = Uri.parse(uriString)
                // ACTION_SENDTO with a mailto URI targets email apps, and the chooser makes the
                // user pick one each time.
                val emailIntent: Intent = Intent(Intent.ACTION_SENDTO, mailtoUri)
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")
                requireFragmentManager().popBackStack()
                true
            } else {
                false
            }
        }
        // Shrinks and hides the floating button while this page is shown; onDestroy repeats the
        // hide.
        shareViewModel!!.setShrinkFloatingButton(true)
        shareViewModel!!.setShowHideFloatingButton(false)
        return view
    }

    /**
     * Called when leaving the activity
     */
    override fun onPause() {
        // Re-enables the title view disabled in onCreateView when the user leaves this page.
        this.mBookChapterView.isEnabled = true
        super.onPause()
    }

    /**
     * Called before the activity is destroyed
     */
    override fun onDestroy() {
        this.shareViewModel!!.setShowHideFloatingButton(false)
        super.onDestroy()
    }

}
