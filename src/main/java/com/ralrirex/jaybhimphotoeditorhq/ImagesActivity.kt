/*
 * Shows the frame grid, stored as JSON in preferences, and uses rewarded video ads to unlock
 * locked frames. loadImages reads the list from preferences, falls back to loadFrames when nothing
 * is stored, and binds it to a two-column grid. Tapping an unlocked frame opens
 * FrameEditingActivity. Tapping a locked one asks for consent, saves the tapped item in
 * selectedUser and plays the ad. onRewarded then marks that item unlocked, writes the whole list
 * back to preferences and rebuilds the grid. rewardedVideoAd must be assigned in onCreate before
 * any other member touches it.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrirex.jaybhimphotoeditorhq.listener.UserSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.adapter.ImagesAdapter2
import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils

class ImagesActivity : BaseActivity(), RewardedVideoAdListener, UserSelectionListener {
    override fun onPositionChanged(position: Int) {

    }

    private  lateinit var  rewardedVideoAd  : RewardedVideoAd;
    private fun loadRewardedVideo() {
        // A new request is made only when no ad is already loaded, so repeated calls do not
        // replace a ready ad.
        if(!rewardedVideoAd.isLoaded)
        rewardedVideoAd.loadAd(resources.getString(R.string.ad_reward_id),
                AppUtils.buildAdRequest())
    }
    private var items : MutableList<NaiveUser>? = null
    private var layoutManager: GridLayoutManager? = null
    private fun  loadImages() {
        val recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        val type = object : TypeToken<List<NaiveUser>>(){}.type
        val gson  = Gson()
        // The TypeToken keeps the element type NaiveUser for Gson. A missing preference string
        // gives a null list, which the check below treats the same as an empty one.
        val list = gson.fromJson<MutableList<NaiveUser>>(AppPreferences.getString(this,AppPreferences.getFrameImagesKey()),type)
        if(list==null || list.isEmpty()){
            // The image sync time is zeroed before loadFrames is called.
            AppPreferences.putLong(this,AppPreferences.getImgSyncTimeKey(),0)
            Log.e(TAG,"Images Json is empty,So Load Again")
            loadFrames()
        }
        // nothing stored yet: show an empty grid until the frames are loaded
        items = list ?: mutableListOf()
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        // A new adapter is built on every call, so rerunning loadImages redraws the grid from
        // whatever preferences hold now.
        recyclerView.adapter = ImagesAdapter2(this, items!!)
    }

    override fun onRewardedVideoAdClosed() {
        // Starts loading the next ad as soon as one closes, so a later unlock can play without
        // waiting.
        loadRewardedVideo()
    }

    override fun onRewarded(reward: RewardItem) {
        showToast("Frame Successfully Unlocked")
        selectedUser?.visibility = true
        if (items != null) {
            // The slot is chosen by the position stored in the NaiveUser, not by an adapter index.
            // For example, a user whose position is 3 replaces items[3] before the list is
            // serialized.
            items!![selectedUser!!.position] = selectedUser!!
        }
        val gson = Gson()
        val json=gson.toJson(items)
        AppPreferences.putString(this, AppPreferences.getFrameImagesKey(),json)
        // Reloading reads the JSON just saved and rebuilds the adapter, so the unlocked frame
        // shows at once.
        loadImages()
    }
    private var selectedUser  : NaiveUser? = null
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        Log.e(TAG, "onRewardedVideoAdFailedToLoad" + errorCode)
    }

    override fun onRewardedVideoAdOpened() {
        Log.e(TAG, "onRewardedVideoAdOpened")
    }

    override fun onRewardedVideoAdLeftApplication() {
        Log.e(TAG, "onRewardedVideoAdLeftApplication")
    }

    override fun onRewardedVideoAdLoaded() {
        Log.e(TAG, "onRewardedVideoAdLoaded")
    }

    override fun onRewardedVideoStarted() {
        Log.e(TAG, "Rewarded Video Started")
    }

    override fun onUserSelected(clickedPlace: NaiveUser, position: Int) {
        // visibility false marks a locked frame, and true marks an unlocked one that can be
        // edited.
        if (!clickedPlace.visibility) {
            var dialog: AlertDialog? = null
            val builder = AlertDialog.Builder(this)
            // Back press cannot dismiss the dialog, so the user must choose Okay or Cancel.
            builder.setCancelable(false)
            builder.setMessage(this.resources.getString(R.string.consent_text))
            builder.setTitle("Unlock Frame?")
            builder.setPositiveButton("Okay") { _, _ ->
                dialog?.dismiss()
                // selectedUser must be set before the video plays, because onRewarded reads it
                // after the reward.
                selectedUser = clickedPlace
                showRewardedVideo(this)
            }
            builder.setNegativeButton("Cancel") { _, _ -> dialog?.dismiss() }
            // The dialog is assigned only after create, and the button lambdas read this captured
            // variable to dismiss it.
            dialog = builder.create()
            dialog?.show()
        } else {
            // Finishing first removes the grid from the back stack. The frame index goes in
            // imgframe, and imgpath is explicitly null.
            finish()
            startActivity(Intent(this, FrameEditingActivity::class.java)
                    .putExtra("imgpath", null as String?)
                    .putExtra("imgframe", position))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        createBannerAd(R.id.rootViewGroup)


        MobileAds.initialize(this, this.resources.getString(R.string.app_id))
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        rewardedVideoAd.setRewardedVideoAdListener(this)
        // The layout manager must exist before loadImages, which attaches it to the RecyclerView.
        layoutManager = GridLayoutManager(this, 2)
        loadRewardedVideo()
        loadImages()

    }
    override fun onPause() {
        super.onPause()
        // Pause, resume and destroy are forwarded so the ad follows this activity's lifecycle.
        rewardedVideoAd.pause(this)
    }

    override fun onResume() {
        super.onResume()
        rewardedVideoAd.resume(this)
    }

    override fun onDestroy() {
        rewardedVideoAd.destroy(this)
        super.onDestroy()
    }

    companion object {
        private var TAG = "ImagesActivity"

        fun getTag(): String {
            return TAG
        }

        @JvmStatic
        fun setSelectedUser(activity: ImagesActivity, user: NaiveUser) {
            activity.selectedUser = user
        }

        /**
         * When no ad is ready, a load is started and the error dialog shows; the frame stays
         * locked until the user tries again.
         */
        @JvmStatic
        fun showRewardedVideo(activity: ImagesActivity) {
            // After a successful show, the reward arrives later through onRewarded.
            if (activity.rewardedVideoAd.isLoaded) {
                activity.rewardedVideoAd.show()
            } else {
                activity.loadRewardedVideo()
                activity.showErrorDialog()
            }
        }
    }

}
