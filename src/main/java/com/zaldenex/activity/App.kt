/*
 * Sets up process-wide state at startup: stores itself in the companion's instance and initializes
 * networking, the downloader, the favourites database, GDPR and AppLovin. The companion also
 * provides log and toast helpers.
 */
package com.zaldenex.activity

import android.app.Application
import android.util.Log
import android.widget.Toast
import com.applovin.sdk.AppLovinSdk
import com.zaldenex.database.FavouriteTable
import com.zaldenex.utils.NetUtils
import com.downloader.PRDownloader
import com.michaelflisar.gdprdialog.GDPR

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        NetUtils.init(this)
        PRDownloader.initialize(this)
        database = FavouriteTable.getRepo(this)
        GDPR.getInstance().init(this)
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk();

    }

    companion object {
        /**
         * Assigned in onCreate. toast reads it, so toast must not run before the Application is
         * created.
         */
        lateinit var instance: App
        lateinit var database: FavouriteTable

        fun log(any: Any) {
            Log.e("WALLPPLOG : ", " $any")
        }

        fun toast(any: Any) {
            Toast.makeText(instance.applicationContext, " $any", Toast.LENGTH_SHORT).show()
        }
    }
}
