package com.obnedor.com.santabiblia_tla.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutinesDownloadAsyncTask<Params, Progres, Result> {
    protected var isCancelled = false

    abstract fun doInBackground(vararg params: Params)

    open fun onPostExecute() {
        // Implementa este método en tu clase hija para manejar el resultado después de completar la tarea en segundo plano
    }

    open fun onProgressUpdate(progress: String) {
        // Implementa este método en tu clase hija para manejar el progreso si es necesario
    }

    fun execute(vararg params: Params) {
        GlobalScope.launch(Dispatchers.Default) {
            doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute()
            }
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
    }
}
