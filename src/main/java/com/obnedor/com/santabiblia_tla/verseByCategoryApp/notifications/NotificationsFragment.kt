/*
 * Shows one text label whose content comes from NotificationsViewModel: onCreateView gets the view
 * model scoped to this fragment, inflates the layout and keeps the label in step with the view
 * model's text LiveData.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obnedor.com.santabiblia_tla.R

class NotificationsFragment : Fragment() {

    private lateinit var notificationsViewModel: NotificationsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        notificationsViewModel =
                ViewModelProvider(this).get(NotificationsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_notifications, container, false)
        val textView = root.findViewById<TextView>(R.id.text_notifications)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so a destroyed
        // view's TextView is not written to.
        notificationsViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }
}
