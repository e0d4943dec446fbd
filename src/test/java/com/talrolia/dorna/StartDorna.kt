package com.talrolia.dorna

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app as its host does (Robolectric stands in for Android), from a fresh install, against the
 * stand-in hub and relay, and shows its first screen: prints which screen it is with its visible texts and draws it
 * to target/start.png. Kept out of the default test run; the README names the command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDorna : AppTest() {
    @Test
    fun start() {
        // Not logged in, so this is a fresh install's first screen.
        launch()
        val screen = topFragment()
        println("Dorna shows ${screen.javaClass.simpleName}: ${texts(screen.requireView()).joinToString(" | ")}")
        val root = activity.window.decorView
        // Sized from the window's laid-out size; a zero size would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Real pixels are drawn only in NATIVE graphics mode, set on the class.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must exist. PNG
        // is lossless, so the quality 100 is ignored.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen drawn to target/start.png")
    }
}
