/*
 * Tests the wallpaper screens reached from the main activity: the Latest grid with its native ad
 * row, the category list, a category's own wallpaper list and the pager opened from the grid. Most
 * tests go through splashToMain, so the served settings decide the grid's ad rows. Lists are read
 * only after loaded has seen the first row bound. The last test blocks every request on a socket
 * that never answers, then closes it, to check how the loads end.
 */
package com.zaldenex

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.google.android.gms.ads.AdView
import com.zaldenex.activity.ActivityList
import com.zaldenex.activity.ActivitySingle
import com.zaldenex.activity.MainActivity
import com.zaldenex.fragment.FragmentPromotion
import com.zaldenex.fragment.FragmentWallpaper
import com.zaldenex.model.ModelWallpaper
import com.zaldenex.start.Device
import com.zaldenex.utils.AdsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

class ScreensTest : AppCase() {

    /**
     * Waits until the adapter has data and the first row has a view holder, because the load
     * finishes asynchronously.
     */
    private fun loaded(list: RecyclerView): RecyclerView {
        Device.idleUntil { list.findViewHolderForAdapterPosition(0) }
        return list
    }

    /**
     * The Latest fragment is the one in the container when the main screen first opens.
     */
    private fun latest(main: MainActivity) =
        loaded((main.supportFragmentManager.findFragmentById(R.id.container) as FragmentWallpaper).binding.recyclerView)

    /**
     * Row view types in adapter order; in these tests 0 is a wallpaper and 1 is a native ad.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    @Test
    fun latestGridHasANativeRowSpanningTheRow() {
        val list = latest(splashToMain())
        // Five wallpapers; with the interval 2 of 4, the ad row goes before the third.
        assertEquals(listOf(0, 0, 1, 0, 0, 0), rows(list))
        val grid = list.layoutManager as GridLayoutManager
        assertEquals(4, grid.spanCount)
        // The native row takes all 4 spans, so it fills a grid row by itself, while a wallpaper
        // takes 1.
        assertEquals(4, grid.spanSizeLookup.getSpanSize(2))
        assertEquals(1, grid.spanSizeLookup.getSpanSize(3))
    }

    @Test
    fun categoryTapOpensItsWallpapers() {
        val main = splashToMain()
        main.binding.buttonCategory.performClick()
        // Idling lets the fragment transaction from the click commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container) as FragmentPromotion
        val list = loaded(fragment.binding.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the second of the two categories, which the served data has as City.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = nextStarted()
        assertEquals(ActivityList::class.java.name, intent.component!!.className)
        assertEquals("City", intent.getStringExtra("name"))
        assertTrue(intent.getStringExtra("url")!!.endsWith("fungsi=wallpaper&category=City"))
    }

    @Test
    fun categoryListShowsItsWallpapersAndABannerWithoutNativeAds() {
        serve()
        AdsUtils.SWITCH_ADS_1 = "ADMOB"
        AdsUtils.ADMOB_BANNER = "admob-banner"
        val intent = Intent(app, ActivityList::class.java)
            .putExtra("name", "Nature").putExtra("url", "https://api.example/?fungsi=wallpaper&category=Nature")
        val controller = Robolectric.buildActivity(ActivityList::class.java, intent).setup()
        val screen = controller.get()
        val list = loaded(screen.binding.recyclerView)

        assertEquals("Nature", screen.supportActionBar!!.title)
        // Three wallpapers and no type-1 rows, so native ads are not mixed into a category's list.
        assertEquals(listOf(0, 0, 0), rows(list))
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, screen.binding.loadingView.visibility)
        // The banner comes from the Admob id set above, since Admob is in slot 1.
        assertTrue(screen.binding.adsView.getChildAt(0) is AdView)

        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun wallpaperTapOpensThePagerAtThatItem() {
        val list = latest(splashToMain())
        // Position 3 is the first wallpaper after the native row at 2.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        val intent = nextStarted()
        @Suppress("DEPRECATION")
        val details = intent.getParcelableArrayListExtra<ModelWallpaper>("details")!!
        // The five wallpapers and the native row are passed on together, so the pager's index 3 is
        // the same item that was tapped.
        assertEquals(6, details.size)
        // The native row travels in the list, marked only by its category.
        assertEquals("native_ads", details[2].category)
        val single = Robolectric.buildActivity(ActivitySingle::class.java, intent).setup().get()
        assertEquals(3, single.binding.viewPager.currentItem)
        assertEquals(details[3].id, intent.getStringExtra("id"))
    }

    @Test
    fun failedLoadsEndInEmptyListsAlsoOnATabAlreadyLeft() {
        // A server that takes the requests and never answers; closing it fails them all.
        val silent = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // Every request goes to this socket; the backlog accepts the connections, but nothing
        // reads or answers them.
        System.setProperty(AndroidNetworking.BASE_PROPERTY, "http://127.0.0.1:${silent.localPort}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val latest = main.supportFragmentManager.findFragmentById(R.id.container) as FragmentWallpaper
        main.binding.buttonCategory.performClick()
        // Commits the switch to the category tab now, so its fragment can be read, while the
        // Latest fragment has already been left.
        main.supportFragmentManager.executePendingTransactions()
        val categories = main.supportFragmentManager.findFragmentById(R.id.container) as FragmentPromotion
        val intent = Intent(app, ActivityList::class.java).putExtra("name", "City").putExtra("url", "https://api.example/")
        val list = Robolectric.buildActivity(ActivityList::class.java, intent).setup().get()
        // Closing only after all three screens have sent their requests makes every one of them
        // fail together.
        silent.close()

        // The Latest fragment is checked too: even though it was left, its load must still hide
        // the spinner and leave the list empty.
        for (screen in listOf(latest.binding, categories.binding)) {
            Device.idleUntil { screen.loadingView.takeIf { it.visibility == View.GONE } }
            assertEquals(0, screen.recyclerView.adapter!!.itemCount)
        }
        Device.idleUntil { list.binding.loadingView.takeIf { it.visibility == View.GONE } }
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
    }
}
