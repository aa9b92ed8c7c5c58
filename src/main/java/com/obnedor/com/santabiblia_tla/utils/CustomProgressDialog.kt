package com.obnedor.com.santabiblia_tla.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.obnedor.com.santabiblia_tla.R

class CustomProgressDialog {

    private val mActivity: Activity
    private var isdialog: AlertDialog

    constructor(mActivity: Activity, isdialog: AlertDialog) {
        this.mActivity = mActivity
        this.isdialog = isdialog
    }

    fun startLoading() {

        /*Inflate the loading dialog layout view*/
        val inflater = mActivity.layoutInflater
        val dialogView = inflater.inflate(R.layout.progress_dialog_view, null)

        /*Init AlertDialog builder*/
        val builder = AlertDialog.Builder(mActivity)
        /*pass loading dialog layout view to alert dialog builder*/
        builder.setView(dialogView)
        // Back press and outside touches cannot close it, so only isDismiss() does.
        builder.setCancelable(false)

        /*Init AlertDialog from builder and show it*/isdialog = builder.create()
        isdialog.show()

    }

    /*Dismiss the alertDialog*/
    fun isDismiss() {
        isdialog.dismiss()
    }

}
