/*
 * Tests the single wallpaper pager, ActivitySingle, built straight from an intent that holds a
 * list of served images and a start position. It checks the favourite button against App.database
 * and the Favourite tab, the download written into the files directory with its toast, and the Set
 * button opening the crop screen. Image URLs are built on the base the server sets in the
 * androidnetworking.base property.
 */
package com.zaldenex

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zaldenex.activity.ActivitySet
import com.zaldenex.activity.ActivitySingle
import com.zaldenex.activity.App
import com.zaldenex.activity.MainActivity
import com.zaldenex.fragment.FragmentFavourite
import com.zaldenex.model.ModelWallpaper
import com.zaldenex.start.Device
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class SingleTest : AppCase() {

    /**
     * Read on each use, because the property is set when a test calls serve.
     */
    private val base get() = System.getProperty("androidnetworking.base")

    private fun single(vararg files: String, pos: Int = 0): ActivitySingle {
        // Every item gets the category Nature; the file name decides the URL, and the URL is the
        // item's id.
        val list = ArrayList(files.map { ModelWallpaper("$base/images/$it", "Nature") })
        val intent = Intent(app, ActivitySingle::class.java).putParcelableArrayListExtra("details", list).putExtra("pos", pos)
        return Robolectric.buildActivity(ActivitySingle::class.java, intent).setup().get()
    }

    private fun favourites(main: MainActivity): FragmentFavourite {
        main.binding.buttonFavourite.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.container) as FragmentFavourite
    }

    @Test
    fun favouriteIsSavedListedAndRemoved() {
        serve()
        // pos 1 opens the pager on forest.png, so the favourite button acts on that item.
        val single = single("sunset.png", "forest.png", pos = 1)
        single.binding.buttonFavourite.performClick()
        assertEquals(listOf("$base/images/forest.png"), App.database.toList().map { it.id })
        // After saving, the button's text changes to the remove action.
        assertEquals("Remove favourite", single.binding.buttonFavourite.text)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val listed = favourites(main.get())
        assertEquals(1, listed.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, listed.binding.noFavouriteLayout.visibility)

        single.binding.buttonFavourite.performClick()
        assertNull(App.database.getById("$base/images/forest.png"))
        // The Favourite tab is checked only after its activity restarts, so the empty layout is
        // expected after that restart.
        main.pause().stop().start().resume()
        assertEquals(View.VISIBLE, listed.binding.noFavouriteLayout.visibility)
    }

    @Test
    fun downloadWritesTheServedFileOrSaysItFailed() {
        serve()
        // The file is written under the served file's name inside the app's files directory.
        single("ocean.png").binding.buttonDownload.performClick()
        val saved = File(app.filesDir, "ocean.png")
        // Waits for the toast, which comes only after the download has ended.
        Device.idleUntil { ShadowToast.getTextOfLatestToast() }
        // The saved bytes must equal the image the server sent from the stubs folder.
        assertArrayEquals(File("stubs/standin/images/ocean.png").readBytes(), saved.readBytes())
        assertEquals(" Saved to ${saved.path}", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // The server has no missing.png, so the download fails and the failure message is toasted.
        single("missing.png").binding.buttonDownload.performClick()
        assertEquals(" " + app.getString(R.string.msg_failed), Device.idleUntil { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun setWallpaperOpensTheCropScreenWithTheImage() {
        serve()
        single("rose.png").binding.buttonSet.performClick()
        val intent = nextStarted()
        assertEquals(ActivitySet::class.java.name, intent.component!!.className)
        assertEquals("$base/images/rose.png", intent.getStringExtra("image"))
    }
}
