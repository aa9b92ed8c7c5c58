package com.obnedor.com.santabiblia_tla

import android.os.Looper
import androidx.lifecycle.LiveData
import com.obnedor.com.santabiblia_tla.DL.BibleDatabase
import org.robolectric.Shadows.shadowOf

/** The value a LiveData gets once Room's background query has run and posted it. */
fun <T> LiveData<T>.await(): T {
    observeForever { }
    val end = System.currentTimeMillis() + 10_000
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value ?: throw AssertionError("no value in 10 s")
}

/** Waits for what the app does off the main thread, running what it posts back. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Forgets the databases a previous test opened (each test has its own data folder). */
fun forgetDatabases() {
    for (name in listOf("bundled", "downloaded")) {
        val field = BibleDatabase::class.java.getDeclaredField(name)
        field.isAccessible = true
        when (val cache = field.get(null)) {
            is Array<*> -> cache.indices.forEach { (cache as Array<Any?>)[it] = null }
            is MutableMap<*, *> -> cache.clear()
        }
    }
}
