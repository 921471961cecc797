package com.galrevik.raigarh

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.galrevik.raigarh.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubserver.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/** The stand-in API server, started once per test JVM on a free loopback port; the app is pointed at it. */
object TestApi {
    /** Days the server's clock runs ahead of the device's (negative: behind); fresh() sets it back to 0. */
    var serverDays = 0L
    private val clock = object : Clock() {
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        override fun withZone(zone: ZoneId) = this
        override fun instant(): Instant = Instant.now().plus(Duration.ofDays(serverDays))
    }

    val server: ApiServer = ApiServer(Paths.get("stubs/server/seed.json"), clock).also {
        it.start(0)
        System.setProperty("api.base.url", it.baseUrl())
    }

    /** The server with its seed state back, for a test that changes it. */
    fun fresh(): ApiServer = server.also { serverDays = 0; it.reset() }

    /** Calls the server's api/<name>.php as the app does: GET with the query, or POST with a JSON body. */
    fun call(name: String, query: String = "", body: String? = null): JsonObject {
        val c = URL(server.baseUrl() + "api/$name.php?$query").openConnection() as HttpURLConnection
        if (body != null) c.apply { doOutput = true; setRequestProperty("Content-Type", "application/json") }.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }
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

/** Runs the main looper for the given time, letting the server's answers arrive. */
fun idle(ms: Long = 0) {
    val end = System.currentTimeMillis() + ms
    do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (System.currentTimeMillis() < end)
}

/** The saved session of the demo patient, as a login leaves it. */
fun saveSession() {
    RuntimeEnvironment.getApplication().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE).edit()
        .putBoolean("isLoggedIn", true).putInt("userId", 1).putString("userName", "Demo Patient")
        .putString("userEmail", "demo@example.com").putString("userMobile", "9876543210").apply()
}

/** Starts the app as Android does: the manifest's launcher activity, then the activity it hands off to. */
fun launchApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
    check(splash.isFinishing)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    idle(800)
    return main
}

/** The nav destination the app shows, by its resource name. */
val MainActivity.screen: String get() = resources.getResourceEntryName(navController.currentDestination!!.id)

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

fun Activity.tap(id: Int) { view<View>(id).performClick(); idle(600) }

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The arguments the shown destination was opened with. */
val MainActivity.args: Bundle get() = navController.currentBackStackEntry!!.arguments!!

/** The row at the position of a list, scrolled into view and laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position); idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The texts of the visible text views inside the view, in layout order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}
