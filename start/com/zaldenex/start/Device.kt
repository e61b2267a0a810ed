package com.zaldenex.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.androidnetworking.AndroidNetworking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ApiServer
import java.io.File

/**
 * Plays the device's part around the app under Robolectric, for the start and the tests: the
 * stand-in API server, the manifest's providers, the main looper, and the activities the app starts.
 */
object Device {

    /** Starts the stand-in API server on the given data and points the app's requests at it. */
    fun startServer(data: File = ApiServer.DEFAULT_DATA): ApiServer {
        val server = ApiServer(data, ApiServer.DEFAULT_IMAGES)
        // Requests made after this point reach the local server, because the networking stub reads
        // this property on every request.
        System.setProperty(AndroidNetworking.BASE_PROPERTY, server.start())
        return server
    }

    /** Creates the manifest's content providers, as a device does when the process starts. */
    fun startProviders(context: Context) {
        // A package without providers gives null here, and nothing is done.
        @Suppress("DEPRECATION")
        val providers = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (provider in providers) {
            // The client is closed at once; only acquiring it matters here.
            context.contentResolver.acquireContentProviderClient(provider.authority)?.close()
        }
    }

    /** Runs the main looper until what() gives a value, for at most timeoutMs of real time. */
    fun <T : Any> idleUntil(timeoutMs: Long = 10_000, what: () -> T?): T {
        // what() is tried after each idle, so a value that is already there returns even when
        // timeoutMs is 0.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came within $timeoutMs ms" }
            // The pause lets worker threads post their answers to the main looper.
            Thread.sleep(5)
        }
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> {
        // An intent that names no component fails here with a NullPointerException.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Waits for the next activity that the app starts, and launches it. */
    fun follow(context: Context): ActivityController<Activity> =
        launch(idleUntil { shadowOf(context.applicationContext as Application).nextStartedActivity })
}
