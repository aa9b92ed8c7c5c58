/*
 * Holds one fixed string, exposed read-only as LiveData while the mutable holder stays private to
 * this class.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
