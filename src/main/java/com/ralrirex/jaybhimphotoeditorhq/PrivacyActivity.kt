/*
 * Entry screen for privacy consent, which also starts the frame sync through loadFrames. If the
 * "privacycheck" preference is already true, the consent layout stays hidden and a
 * PrivacyDelayTask is run. Otherwise the layout is shown with a tappable policy link.
 * openMainActivity closes this screen and starts MainActivity.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils

class PrivacyActivity : BaseActivity() {

    private var startButton: Button? = null
    private var privacyText: TextView? = null
    private var privacyLayout: RelativeLayout? = null
    private var delayTask: PrivacyDelayTask? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        privacyText = findViewById<View>(R.id.myprivacytext) as TextView

        // A preference file named after the package holds the consent flag.
        val pref = getSharedPreferences(packageName, Context.MODE_PRIVATE)

        // Starts the frame sync check before the consent decision, so it runs on every launch.
        loadFrames()

        startButton = findViewById<View>(R.id.getstart) as Button
        privacyLayout = findViewById<View>(R.id.privacyLayout) as RelativeLayout
        privacyLayout!!.visibility = View.GONE
        privacyText!!.isClickable = true
        // LinkMovementMethod makes the anchor in the HTML text tappable.
        privacyText!!.movementMethod = LinkMovementMethod.getInstance()
        val str = "By continuing I agree to the <a href='" + resources.getString(R.string.privacy_url) + "'> Privacy Policy</a>"
        privacyText!!.text = AppUtils.fromHtml(str)

        if (pref.getBoolean("privacycheck", false) == true) {
            val delayTask = PrivacyDelayTask(this)
            this.delayTask = delayTask

            // From HONEYCOMB on, the thread pool executor lets the task run alongside other
            // AsyncTasks instead of queuing behind them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                delayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            else
                delayTask.execute()

        } else {

            privacyLayout!!.visibility = View.VISIBLE
        }

        // The listener is attached in both branches, even when the button's layout stays hidden.
        startButton!!.setOnClickListener(PrivacyAcceptClickListener(this))

    }


    override fun onDestroy() {
        // A screen destroyed during the wait, e.g. by a rotation, opens no MainActivity.
        delayTask?.cancel(false)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun openMainActivity(privacyActivity: PrivacyActivity) {
            // finish only marks the activity to close, so the startActivity call below still runs
            // from it.
            privacyActivity.finish()
            val intent = Intent(privacyActivity, MainActivity::class.java)
            privacyActivity.startActivity(intent)
        }
    }

}
