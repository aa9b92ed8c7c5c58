package com.obnedor.com.santabiblia_tla.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutinesAsyncTask<Params, Progres, Result> {
    protected var isCancelled = false

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPostExecute(result: Result) {
        // Implementa este método en tu clase hija para manejar el resultado después de completar la tarea en segundo plano
    }

    fun execute(vararg params: Params) {
        GlobalScope.launch(Dispatchers.Default) {
            val result = doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
    }
}
