package com.galrevik.raigarh

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): starts the stand-in API server, then the app from the
 * manifest's launcher intent, logged out and then with a saved session; prints the screen it shows and
 * saves a PNG of it in target/. The screen is tall enough to show Home's tiles and cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun show(name: String, withSession: Boolean) {
        println("API server: " + TestApi.server.baseUrl())
        if (withSession) saveSession()
        val app = launchApp()
        idle(2000)
        val root = app.window.decorView
        val png = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(png))
        val file = File(System.getProperty("startDir", "target"), "start-$name.png")
        file.outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + app.screen + " (" + app.navController.currentDestination!!.label + ") -> " + file)
    }

    @Test
    fun loggedOut() = show("logged-out", false)

    @Test
    fun withSavedSession() = show("saved-session", true)
}
