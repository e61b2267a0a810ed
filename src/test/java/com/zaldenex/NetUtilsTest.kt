/*
 * Checks that NetUtils hands its callbacks null when a request fails or the body cannot be read as
 * the awaited type, for object, string, model and array requests alike. The results are gathered
 * into one list, and Device.idleUntil runs the main looper until the expected number of answers
 * has arrived.
 */
package com.zaldenex

import com.androidnetworking.AndroidNetworking
import com.google.gson.JsonObject
import com.zaldenex.start.Device
import com.zaldenex.utils.NetUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class NetUtilsTest : AppCase() {

    @Test
    fun failedRequestsAndUnreadableBodiesReachTheCallbacksAsNothing() {
        serve()
        val answers = ArrayList<Any?>()
        // The server has nothing for this request, so both callbacks are expected to get null.
        NetUtils.getAsObject("https://api.example/?fungsi=unknown") { answers.add(it) }
        NetUtils.getAsString("https://api.example/?fungsi=unknown") { answers.add(it) }
        Device.idleUntil { answers.takeIf { it.size == 2 } }
        assertEquals(listOf(null, null), answers)

        // An image where JSON is awaited, and an object where an array is.
        answers.clear()
        val image = System.getProperty(AndroidNetworking.BASE_PROPERTY) + "/images/city.png"
        NetUtils.getAsObject(image) { answers.add(it) }
        NetUtils.getAsModel<JsonObject>(image) { answers.add(it) }
        // The latest data is read as an array here but is expected to be an object, so this answer
        // is null too.
        NetUtils.getAsArray("https://api.example/?fungsi=latest") { answers.add(it) }
        Device.idleUntil { answers.takeIf { it.size == 3 } }
        assertEquals(listOf(null, null, null), answers)

        answers.clear()
        // Port 1 on loopback has nothing listening, so the connection itself fails.
        System.setProperty(AndroidNetworking.BASE_PROPERTY, "http://127.0.0.1:1")
        // Null is turned into an empty object here, so the list gets an entry that idleUntil can
        // wait for.
        NetUtils.getAsObject("https://api.example/?fungsi=setting") { answers.add(it ?: JsonObject()) }
        assertEquals(listOf(JsonObject()), Device.idleUntil { answers.takeIf { it.isNotEmpty() } })
    }
}
