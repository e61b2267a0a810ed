package com.zaldenex.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.zaldenex.R
import com.zaldenex.activity.MainActivity
import com.zaldenex.fragment.FragmentWallpaper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.ApiServer
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start here (mvn test -Pstart): the stand-in API server, then the manifest's launcher
 * activity under Robolectric, followed to MainActivity; each screen reached is printed with what it
 * lists, and the main screen is written to target/main-screen.png. -Dstandin.data=FILE gives the
 * server another data file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val server = Device.startServer(System.getProperty("standin.data")?.let(::File) ?: ApiServer.DEFAULT_DATA)
        val app = RuntimeEnvironment.getApplication()
        Device.startProviders(app)
        // This fails if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Device.launch(launcher).get()
        println("screen: ${splash.javaClass.simpleName} (the launcher), fetching the ad settings and the update notice")

        val main = Device.follow(splash).get() as MainActivity
        val latest = main.supportFragmentManager.findFragmentById(R.id.container) as FragmentWallpaper
        val adapter = Device.idleUntil { latest.binding.recyclerView.adapter }
        // takeIf turns 0 rows into null, so the wait goes on until a row is laid out.
        Device.idleUntil { latest.binding.recyclerView.childCount.takeIf { it > 0 } }
        // View type 1 counts as an ad row and any other type as a wallpaper; types 0,0,1,0 print
        // as WWAW.
        val rows = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        println("screen: ${main.javaClass.simpleName} \"${main.supportActionBar!!.title}\", latest tab: " +
            "${rows.count { it != 1 }} wallpapers and ${rows.count { it == 1 }} native ad rows, " +
            "rows ${rows.joinToString("") { if (it == 1) "A" else "W" }} (W wallpaper, A ad)")

        // Every wallpaper on screen has its image before the picture is taken.
        val list = latest.binding.recyclerView
        // Rows without the image view count as done; takeIf turns false into null so the wait goes
        // on.
        Device.idleUntil {
            (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView?>(R.id.wallpaperImage) }
                .all { it == null || it.drawable != null }.takeIf { it }
        }
        // The path is relative to the working directory, and FileOutputStream throws if the folder
        // is missing.
        val file = File("target/main-screen.png")
        screenshot(main.window.decorView, file)
        println("screenshot: ${file.path}")
        server.stop()
    }

    private fun screenshot(view: View, file: File) {
        // The view must be laid out first, because createBitmap throws for a width or height of 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
