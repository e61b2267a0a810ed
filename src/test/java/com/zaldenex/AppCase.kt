package com.zaldenex

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldenex.activity.App
import com.zaldenex.activity.MainActivity
import com.zaldenex.database.FavouriteTable
import com.zaldenex.start.Device
import com.zaldenex.utils.AdmobUtils
import com.zaldenex.utils.AdsUtils
import com.zaldenex.utils.FanUtils
import com.zaldenex.utils.MaxUtils
import com.zaldenex.utils.PangleUtils
import com.zaldenex.utils.UnityUtils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AdStandIn
import standin.ApiServer
import java.io.File
import java.lang.reflect.Modifier

/**
 * Each test runs as a new process would: Robolectric keeps one class loader for many tests, so the
 * app's singletons are put back as a process starts them; the stand-in API server serves the
 * tests' own data.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppCase {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private var server: ApiServer? = null

    @Before
    fun freshProcess() {
        // Null makes getRepo build a new repository for this test's application, as on a fresh
        // start.
        setStatic(FavouriteTable::class.java, "repo", null)
        App.database = FavouriteTable.getRepo(app)
        for (ads in listOf(AdmobUtils, FanUtils, MaxUtils, PangleUtils, UnityUtils)) {
            // Final fields can't be set this way; the rest go back to false if Boolean primitives,
            // else null, so a non-final primitive of another type would fail.
            for (field in ads.javaClass.declaredFields.filter { !Modifier.isFinal(it.modifiers) }) {
                setStatic(ads.javaClass, field.name, if (field.type == Boolean::class.javaPrimitiveType) false else null)
            }
        }
        // The click counter and the interval both start at 1; the counted-interstitial test's 0,
        // 1, 1, 1, 2, 2 rests on that.
        setStatic(AdsUtils::class.java, "clickCount", 1)
        AdsUtils.interstitialInterval = 1
        AdsUtils.listNative.clear()
        AdStandIn.SHOWN.clear()
        val owner = ProcessLifecycleOwner.get()
        // A new registry drops the lifecycle state the shared owner kept from the previous test.
        ProcessLifecycleOwner::class.java.getDeclaredField("mRegistry")
            .apply { isAccessible = true }.set(owner, LifecycleRegistry(owner))
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Starts the stand-in API server on the tests' data, as changed by change. */
    fun serve(change: (JsonObject) -> Unit = {}) {
        val data = JsonParser.parseString(File("src/test/resources/api.json").readText()).asJsonObject
        change(data)
        // A second serve in one test replaces the running server instead of leaving two.
        server?.stop()
        // The change goes to a temporary copy, so api.json stays the same for every test.
        val file = File.createTempFile("api", ".json")
        file.writeText(data.toString())
        server = Device.startServer(file)
    }

    /** The next activity that the app starts, once the main looper has run up to it. */
    fun nextStarted(): Intent = Device.idleUntil { shadowOf(app).nextStartedActivity }

    fun launcher() = Device.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Serves the tests' data and follows the launcher to the main screen. */
    fun splashToMain(): MainActivity {
        serve()
        return Device.follow(launcher().get()).get() as MainActivity
    }

    /** The five ad slots in waterfall order; those not named stay empty. */
    fun slots(vararg names: String) {
        // Names not given become "", so fewer than five names empty the remaining slots.
        AdsUtils.SWITCH_ADS_1 = names.getOrElse(0) { "" }
        AdsUtils.SWITCH_ADS_2 = names.getOrElse(1) { "" }
        AdsUtils.SWITCH_ADS_3 = names.getOrElse(2) { "" }
        AdsUtils.SWITCH_ADS_4 = names.getOrElse(3) { "" }
        AdsUtils.SWITCH_ADS_5 = names.getOrElse(4) { "" }
    }

    private fun setStatic(type: Class<*>, name: String, value: Any?) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
}
