/*
 * Runs doInBackground with the given params on the Default dispatcher through GlobalScope, then
 * passes its result to onPostExecute; subclasses supply the work and may override the result
 * handling.
 */
package com.obnedor.com.santabiblia_tla.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class CoroutinesSearchAsyncTask<Params, Progres, Result> {

    protected var isCancelled: Boolean = false

    abstract fun doInBackground(vararg params: Params): Result

    fun cancel(mayInterruptIfRunning: Boolean) {
    }

    open fun onPostExecute(result: Result) {
        // Used to display results back to UI.
    }

    fun execute(vararg params: Params) {

        GlobalScope.launch(Dispatchers.Default) {

            val result = doInBackground(*params)

            // Switching to Main lets onPostExecute touch views, which Android allows only on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {

                onPostExecute(result)
            }
        }
    }
}
