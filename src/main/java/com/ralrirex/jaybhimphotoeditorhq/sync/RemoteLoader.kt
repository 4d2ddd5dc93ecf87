/*
 * Starts background download threads and gives them helpers to fetch a URL body, reach the
 * listener and tag, and check connectivity. All state lives in SyncHolder: the two thread slots,
 * the listener and the tag, so every RemoteLoader shares it. Each start method runs at most one
 * thread per slot, and a call made while its slot is non-null logs and returns.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class RemoteLoader internal constructor(@Suppress("UNUSED_PARAMETER") ignored: Byte) {

    private val tag: String
        get() = SyncHolder.getTag()

    /**
     * a controller method which initiates and starts data download
     */
    fun startLoading(context: Context) {
        // Nothing in this class clears the slot, so later calls do nothing until it is reset.
        if (SyncHolder.getSyncThread() != null) {
            Log.e(tag, "Already loading...")
            return
        }

        SyncHolder.setSyncThread(PromoSyncThread(context))
        SyncHolder.getSyncThread()!!.start()
    }


    /**
     * @param completeCallBack Response callback method.
     */
    fun setCallback(completeCallBack: SyncListener) {
        SyncHolder.setListener(completeCallBack)
    }

    fun startSecondaryLoading(context: Context) {
        if (SyncHolder.getImageSyncThread() != null) {
            Log.e(tag, "Already loading...")
            return
        }

        SyncHolder.setImageSyncThread(ImageSyncThread(context))
        SyncHolder.getImageSyncThread()!!.start()
    }

    companion object {
        /**
         * Downloads the body of the given url with a GET request.
         */
        private fun readUrl(url: String): String {
            var reader: BufferedReader? = null
            try {
                // A non-HTTP URL fails this cast, and the exception is printed and rethrown like
                // any other. Both timeouts are 15 seconds.
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.readTimeout = 15000
                connection.connectTimeout = 15000

                connection.connect()

                reader = BufferedReader(InputStreamReader(connection.inputStream))
                val stringBuilder = StringBuilder()
                // use closes the reader after readText, and the whole body is held in memory.
                stringBuilder.append(reader.use { it.readText() })
                return stringBuilder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val callback: SyncListener?
            get() = SyncHolder.getListener()

        @JvmStatic
        fun getTag(loader: RemoteLoader) = loader.tag

        /**
         * Each of these static wrappers takes a loader, but only getTag uses it.
         */
        @JvmStatic
        fun fetchContent(loader: RemoteLoader, url: String) = readUrl(url)

        @JvmStatic
        fun getCallback(loader: RemoteLoader) = callback

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Returns true when any network reports CONNECTED; a null array gives false.
            return connectivity.allNetworkInfo?.any { ni -> ni.state == NetworkInfo.State.CONNECTED } == true
        }
    }
}
