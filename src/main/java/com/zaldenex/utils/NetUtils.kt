/*
 * Wraps AndroidNetworking GET requests in callback helpers that hand back a response as a String,
 * JsonObject, JsonArray, Bitmap or Gson-mapped model, each at HIGH priority. init must run once
 * with a Context before any helper, since every request goes through the AndroidNetworking
 * singleton. Each helper builds a request and registers a listener. On success, the listener
 * converts the body. On error, it calls back with null and then logs the error code, body and
 * detail. Results arrive only through the callback, never as a return value.
 */
package com.zaldenex.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.BitmapRequestListener
import com.androidnetworking.interfaces.StringRequestListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object NetUtils {
    /**
     * The library has to be initialized first, or the helpers below cannot build or run requests.
     */
    fun init(context: Context){
        AndroidNetworking.initialize(context)
    }

    /**
     * The raw body is passed through unchanged, so an empty response reaches the callback as an
     * empty string rather than null.
     */
    fun getAsString(url: String, callback: (String?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                callback(response)
            }

            // The callback runs before the three log lines, so an exception thrown inside it skips
            // the logging.
            override fun onError(anError: ANError) {
                // Like the other helpers, a failed request calls back with null, never with the
                // error message as if it were a body.
                callback(null)
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorCode : " + anError.errorCode
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorBody : " + anError.errorBody
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorDetail : " + anError.errorDetail
                )
            }
        })
    }

    fun getAsObject(url: String, callback: (JsonObject?) -> Unit) {
        // Only this helper adds getResponseOnlyFromNetwork, so a cached copy of the URL's response
        // is not returned here.
        val anRequest =
            AndroidNetworking.get(url).setPriority(Priority.HIGH)
                .getResponseOnlyFromNetwork().build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // A body that is not a JSON object calls back with null, as a failed request does.
                callback(runCatching { JsonParser.parseString(response).asJsonObject }.getOrNull())
            }

            // The error is declared nullable here, so the log lines use safe calls and print
            // "null" when no error object arrives.
            override fun onError(anError: ANError?) {
                callback(null)
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorCode : " + anError?.errorCode
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorBody : " + anError?.errorBody
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorDetail : " + anError?.errorDetail
                )
            }

        })
    }

    /**
     * For example, a body of [1,2] yields a two-element array, while {} fails the cast and yields
     * null.
     */
    fun getAsArray(url: String, callback: (JsonArray?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // A body that is not a JSON array, such as an object, calls back with null.
                callback(runCatching { JsonParser.parseString(response).asJsonArray }.getOrNull())
            }

            override fun onError(anError: ANError?) {
                callback(null)
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorCode : " + anError?.errorCode
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorBody : " + anError?.errorBody
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorDetail : " + anError?.errorDetail
                )
            }
        })
    }

    /**
     * The library decodes the image itself. No target size or decode options are set, so the
     * bitmap comes at its full decoded size.
     */
    fun getAsBitmap(url: String, callback: (Bitmap?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsBitmap(object : BitmapRequestListener {
            override fun onResponse(bitmap: Bitmap) {
                callback(bitmap)
            }

            override fun onError(anError: ANError) {
                callback(null)
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorCode : " + anError.errorCode
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorBody : " + anError.errorBody
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorDetail : " + anError.errorDetail
                )
            }
        })
    }

    /**
     * reified keeps T::class.java available inside the listener. crossinline is needed because
     * callback is invoked from an anonymous object, not directly in this body. Type arguments are
     * erased, so a T such as List<Foo> maps its elements to Gson's generic maps, not to Foo.
     */
    inline fun <reified T> getAsModel(url: String,crossinline callback: (T?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // A fresh Gson instance is built for every successful response.
                val gson = Gson()
                // Gson returns null for an empty body, and a malformed body gives null too, so
                // callbacks can see null on success as well as on error.
                callback(runCatching { gson.fromJson(response, T::class.java) }.getOrNull())
            }

            override fun onError(anError: ANError?) {
                callback(null)
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorCode : " + anError?.errorCode
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorBody : " + anError?.errorBody
                )
                Log.d(
                    "Wallppplog NETWORK ",
                    "onError errorDetail : " + anError?.errorDetail
                )
            }
        })
    }

}
