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

/**
 * Thin wrappers over AndroidNetworking GET requests; init must run once before any other call
 * here.
 */
object NetUtils {
    fun init(context: Context){
        AndroidNetworking.initialize(context)
    }

    fun getAsString(url: String, callback: (String?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                callback(response)
            }

            override fun onError(anError: ANError) {
                // Unlike the other helpers, a failed request still calls back with a string, the
                // error message, so callers cannot tell failure from a body by the argument alone;
                // the !! throws if the error carries no message.
                callback(anError.message!!)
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
        val anRequest =
            AndroidNetworking.get(url).setPriority(Priority.HIGH)
                .getResponseOnlyFromNetwork().build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // A body that is not a JSON object throws here instead of calling back with null.
                callback(JsonParser.parseString(response).asJsonObject)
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

    fun getAsArray(url: String, callback: (JsonArray?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // A body that is not a JSON array, such as an object, throws here rather than
                // reaching the callback.
                callback(JsonParser.parseString(response).asJsonArray)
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
     * Inline and reified so T::class.java is known at the call site; callback is crossinline
     * because it runs inside the listener object, not in this function's frame.
     */
    inline fun <reified T> getAsModel(url: String,crossinline callback: (T?) -> Unit) {
        val anRequest = AndroidNetworking.get(url).setPriority(Priority.HIGH).build()
        anRequest.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                val gson = Gson()
                // Gson returns null for an empty body, so callbacks can see null on success as
                // well as on error.
                val jsonObject = gson.fromJson(response, T::class.java)
                callback(jsonObject)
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
