package com.zaldenex

import com.androidnetworking.AndroidNetworking
import com.google.gson.JsonObject
import com.zaldenex.start.Device
import com.zaldenex.utils.NetUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class NetUtilsTest : AppCase() {

    @Test
    fun failedRequestsReachTheCallbacksWithNothingOrTheError() {
        serve()
        val answers = ArrayList<Any?>()
        NetUtils.getAsObject("https://api.example/?fungsi=unknown") { answers.add(it) }
        NetUtils.getAsString("https://api.example/?fungsi=unknown") { answers.add(it) }
        Device.idleUntil { answers.takeIf { it.size == 2 } }
        assertEquals(setOf(null, "responseFromServerError"), answers.toSet())

        answers.clear()
        System.setProperty(AndroidNetworking.BASE_PROPERTY, "http://127.0.0.1:1")
        NetUtils.getAsObject("https://api.example/?fungsi=setting") { answers.add(it ?: JsonObject()) }
        assertEquals(listOf(JsonObject()), Device.idleUntil { answers.takeIf { it.isNotEmpty() } })
    }
}
