package com.galrevik.raigarh

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.nio.file.Paths

/** The stand-in API server, started once per test JVM on a free loopback port; the app is pointed at it. */
object TestApi {
    val server: ApiServer = ApiServer(Paths.get("stubs/server/seed.json")).also {
        it.start(0)
        System.setProperty("api.base.url", it.baseUrl())
    }

    /** The server with its seed state back, for a test that changes it. */
    fun fresh(): ApiServer = server.also { it.reset() }
}

/** Runs the main looper until the check passes on the LiveData's value (10 s at most), and returns the value. */
fun <T> LiveData<T>.await(check: (T?) -> Boolean = { it != null }): T? {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val v = value
        if (check(v) || System.currentTimeMillis() > end) return v
        Thread.sleep(10)
    }
}
