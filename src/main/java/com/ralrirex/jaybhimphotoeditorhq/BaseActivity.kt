/*
 * Base screen for the app's activities that manages ads, prompt dialogs, runtime permissions and a
 * share menu. Banner loading depends on adContainer, which attachAdContainer,
 * attachBannerContainer or createBannerAd must set first, and the AdView it creates is paused,
 * resumed and destroyed with the activity. An interstitial is kept only after loadInterstitialAd
 * raises interstitialRequested, and showProgress later shows it behind a progress dialog. The
 * promo and rate dialogs are built from JSON stored in AppPreferences, and loadFrames refreshes
 * that data through SyncHolder. Subclasses react through the open hooks onPermissionGranted,
 * onPromotionsReady, onInterstitialLoaded and onInterstitialClosed.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.view.MenuItemCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.ShareActionProvider
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson
import com.ralrirex.jaybhimphotoeditorhq.adapter.SectionListAdapter
import com.ralrirex.jaybhimphotoeditorhq.model.PromotionModel
import com.ralrirex.jaybhimphotoeditorhq.model.SectionDataModel
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils
import com.ralrirex.jaybhimphotoeditorhq.sync.SyncHolder
import com.ralrirex.jaybhimphotoeditorhq.sync.SyncListener
import kotlin.jvm.internal.Ref

open class BaseActivity : AppCompatActivity(), SyncListener {

    companion object {
        /**
         * The one request code passed to requestPermissions; onRequestPermissionsResult ignores
         * results carrying any other code.
         */
        private const val PERMISSION_REQUEST_CODE = 100
        private var TAG = "TopActivity"

        @JvmField
        val companion = UnitMarker(0)

        /**
         * These JvmStatic accessors expose private members to code outside the class.
         */
        @JvmStatic
        val permissionRequestCode get() = PERMISSION_REQUEST_CODE

        @JvmStatic
        fun getBaseTag() = TAG

        @JvmStatic
        fun getAdContainer(activity: BaseActivity) = activity.adContainer

        @JvmStatic
        fun isInterstitialRequested(activity: BaseActivity) = activity.interstitialRequested
    }

    /**
     * Null until one of the banner methods runs; the lifecycle methods use ?. so they do nothing
     * without it.
     */
    private var adView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    private var progressDialog: ProgressDialog? = null
    private var shareActionProvider: ShareActionProvider? = null
    /**
     * Set to true by loadInterstitialAd, and nothing here sets it back, so after that onPause and
     * onBackPressed keep the interstitial.
     */
    private var interstitialRequested = false
    private var adContainer: LinearLayout? = null
    private var pendingRequestCode: Int = 0
    /**
     * Kept so onRequestPermissionsResult can name the permission; it is dereferenced with !!, so
     * it must be set by requestPermission before a result arrives.
     */
    private var pendingPermission: String? = null
    private var promoDialog: Dialog? = null


    /**
     * Precondition: adContainer must already be assigned, or the !! throws. The container is
     * hidden before the request, and the listener is handed this activity.
     */
    private fun loadBannerAd() {
        adContainer!!.visibility = View.GONE
        adView = AdView(this)
        adView!!.setAdSize(AdSize.SMART_BANNER)
        adView!!.setAdUnitId(resources.getString(R.string.ad_banner))
        adView!!.setAdListener(AdLayoutShowListener(this))
        adView!!.loadAd(AppUtils.buildAdRequest())
        adContainer!!.addView(adView)
    }

    /**
     * SyncListener completion is forwarded to the overridable onPromotionsReady hook.
     */
    override fun onFinished() {
        onPromotionsReady()
    }

    fun getInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    fun isInterstitialLoaded(): Boolean {
        // Returns false while no interstitial has been created.
        return interstitialAd?.isLoaded ?: false
    }

    fun getPromoDialog(): Dialog? {
        return promoDialog
    }

    protected val storeUrl: String
        get() = "https://play.google.com/store/apps/details?id=" + packageName

    /**
     * Does nothing when no dialog exists or it is no longer showing; exceptions are printed and
     * swallowed.
     */
    protected fun dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog?.isShowing!!) {
                    progressDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing until the ad has finished loading; showProgress calls it after a delay.
     */
    fun showInterstitialAd() {
        try {
            if (interstitialAd != null) {
                if (interstitialAd!!.isLoaded) {
                    interstitialAd!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected fun loadFrames() {

        // A missing frame JSON means no sync has stored frames yet.
        val isJsonNull = AppPreferences.getString(this, AppPreferences.getFrameImagesKey()) == null

        // 5184000000 ms is 60 days
        val twoMonthsElapsed = AppPreferences.getLong(this,
                AppPreferences.getImgSyncTimeKey(), 0) + 5184000000L <= System.currentTimeMillis()

        Log.e(TAG, "loadFrames : isJsonNull :$isJsonNull")
        Log.e(TAG, "loadFrames: isItTwoMonths :$twoMonthsElapsed")

        // Either condition starts a fresh background load with this activity as context.
        if (isJsonNull || twoMonthsElapsed) {
            SyncHolder.companion.startSecondaryLoading(this)
        }

    }


    /**
     * Reads the cross-promotion JSON; Gson returns null for absent input, and then the plain rate
     * dialog is shown instead.
     */
    fun showPromoDialog() {
        Log.e(TAG, "showDialog: Called")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            promoDialog = Dialog(this, R.style.AppTheme_NoActionBar)
        } else {
            promoDialog = Dialog(this, R.style.AppTheme_NoActionBar)
        }
        promoDialog!!.setContentView(R.layout.cross_promo)
        promoDialog!!.setTitle("Rate us before exit!")
        // Clears the fullscreen flag on the activity's own window while the dialog is up.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val gson = Gson()
        val json = AppPreferences.getString(this, AppPreferences.getCrossAppsKey())
        val obj = gson.fromJson(json, PromotionModel::class.java)
        val allSampleData = ArrayList<SectionDataModel>()

        if (obj != null) {
            // Each promotion category becomes one section: its name is the header and its
            // customApps are the section's items.
            for (i in 0 until obj.Promotion.size) {
                val promotion = obj.Promotion[i]
                val dm = SectionDataModel()
                dm.setHeaderTitle(promotion.categeoryname)
                dm.setAllItemsInSection(promotion?.customApps)
                allSampleData.add(dm)

            }
            // The views are looked up inside the dialog's content, so setContentView above must
            // run first.
            val my_recycler_view = promoDialog!!.findViewById<View>(R.id.ad_back_recycler) as RecyclerView
            my_recycler_view.setHasFixedSize(true)
            val adapter = SectionListAdapter(this, allSampleData)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            my_recycler_view.layoutManager = layoutManager
            my_recycler_view.adapter = adapter


            val exitBtn = promoDialog!!.findViewById<View>(R.id.exitBtn) as Button
            exitBtn.setOnClickListener(DialogDismissFinishListener(this))

            val dismissButton = promoDialog!!.findViewById<View>(R.id.cancelBtn) as Button
            dismissButton.setOnClickListener(DialogDismissListener(this))

            val rateBtn = promoDialog!!.findViewById<View>(R.id.rateme) as Button
            rateBtn.setOnClickListener(PackageDialogListener(this))

            val back_button = promoDialog!!.findViewById<View>(R.id.iv_back) as ImageView
            back_button.setOnClickListener(DialogCancelListener(this))

            // Each button listener gets this activity, so it can reach promoDialog through
            // getPromoDialog.
            promoDialog!!.show()
        } else {
            showRateDialog()
        }


    }

    fun showRateDialog() {
        // shared holder so the button listeners can reach the dialog once it is created
        val alertDialog = Ref.ObjectRef<AlertDialog>()
        alertDialog.element = null
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so only the three buttons can close it.
        builder.setCancelable(false)
        builder.setMessage("If you love our app,please take a moment to rate it.")
        builder.setTitle("Rate Our App!")

        builder.setPositiveButton("Exit", AlertDismissFinishListener(this, alertDialog))
        builder.setNegativeButton("Rate Us", RateDialogPositiveListener(this))
        builder.setNeutralButton("No Thanks", AlertDismissListener(alertDialog))

        // The listeners were created with the empty holder; they read the element when clicked, by
        // which time it holds the built dialog.
        alertDialog.element = builder.create()

        alertDialog.element.show()

    }

    fun showErrorDialog() {
        // Same holder pattern as showRateDialog; the only way out is the Cancel button.
        val alertDialogRetry = Ref.ObjectRef<AlertDialog>()
        alertDialogRetry.element = null
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage("Content is not Loaded,Please try again")
        builder.setTitle("Something Went Wrong!")
        builder.setPositiveButton("Cancel", AlertDismissSecondListener(alertDialogRetry))

        alertDialogRetry.element = builder.create()

        alertDialogRetry.element?.show()
    }

    fun loadInterstitialAd(showWhenReady: Boolean) {
        // The flag is raised first so that a pause during loading does not drop the new ad.
        interstitialRequested = true
        this.interstitialAd = InterstitialAd(this)
        this.interstitialAd!!.adUnitId = resources.getString(R.string.ad_interstitial)
        this.interstitialAd!!.loadAd(AppUtils.buildAdRequest())
        this.interstitialAd!!.adListener = InterstitialAdListener(this)
    }


    open fun onInterstitialClosed() {}


    fun attachAdContainer(res_id: Int, dialog: Dialog) {

        // The container is the rootViewGroup view inside the given dialog, not in the activity's
        // layout.
        adContainer = dialog.findViewById<View>(R.id.rootViewGroup) as LinearLayout

        loadBannerAd()
    }

    /**
     * Example flow: on the first call the permission is not granted, no rationale is due and the
     * stored flag is false, so the flag is saved and the system is asked. After a plain denial a
     * rationale is due, so the system is asked again. After a permanent denial no rationale is due
     * and the flag is true, so the settings alert is shown instead. The preference key is the
     * permission string itself.
     */
    fun requestPermission(requestCode: Int, permission: String) {

        pendingPermission = permission
        pendingRequestCode = requestCode

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permission)) {
                // already asked once: point the user to the app settings instead
                val isGoingTo = AppPreferences.getBoolean(this, permission, false)
                if (isGoingTo) {
                    AppUtils.showAlertDialog(this, "Permission Required",
                            "Please grant required permissions in Application Settings under Permissions",
                            RateDialogPositiveListener(this))
                    return
                }
            }
            AppPreferences.putBoolean(this, permission, true)
            ActivityCompat.requestPermissions(this,
                    arrayOf(permission),
                    PERMISSION_REQUEST_CODE)
        } else {
            // Permission has already been granted
            onPermissionGranted(permission)
        }
    }

    /**
     * Called both when the permission was already held and when a request is granted; it is never
     * called on denial.
     */
    open fun onPermissionGranted(permission: String) {

    }

    protected fun showToast(showMsg: String) {
        Toast.makeText(this, showMsg, Toast.LENGTH_SHORT).show()
    }

    fun attachBannerContainer(res_id: Int) {

        // Same as attachAdContainer, but looks the container up in the activity's own layout.
        adContainer = findViewById<View>(R.id.rootViewGroup) as LinearLayout

        loadBannerAd()
    }

    fun openStoreListing(name: String) {
        try {
            // The market: scheme opens the store app; if no app handles it, startActivity throws
            // and the web URL is opened instead.
            val url = "market://details?id=$name"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (ex: Exception) {
            // fall back to the Play Store web page
            val url = "https://play.google.com/store/apps/details?id=$name"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

    }

    /**
     * Repeats loadBannerAd's steps with a larger ad size and a different listener, and assigns the
     * container itself.
     */
    fun createBannerAd(res_id: Int) {

        adContainer = findViewById<View>(R.id.rootViewGroup) as LinearLayout

        adContainer!!.visibility = View.GONE
        adView = AdView(this)
        adView!!.setAdSize(AdSize.LARGE_BANNER)
        adView!!.setAdUnitId(resources.getString(R.string.ad_banner))
        adView!!.setAdListener(AdLayoutVisibilityListener(this))
        adView!!.loadAd(AppUtils.buildAdRequest())
        adContainer!!.addView(adView)
    }

    fun showProgress(msg: String) {
        try {
            if (interstitialAd != null) {
                if (interstitialAd!!.isLoaded) {
                    // Indeterminate and not cancelable. The 2000 ms post then shows the ad, and
                    // nothing here dismisses the dialog; onDestroy does.
                    progressDialog = ProgressDialog.show(this, "", msg, true,
                            false)


                    Handler().postDelayed({ showInterstitialAd() }, 2000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    open fun onPromotionsReady() {
        // Intended to be overridden by subclasses
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Drops the ad unless loadInterstitialAd was called.
        if (!interstitialRequested)
            interstitialAd = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide.get returns one shared instance, so the HIGH memory category raises cache limits
        // for the whole app.
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Any failure while setting up the share provider is swallowed, and true is still returned
        // so the menu shows.
        try {
            menuInflater.inflate(R.menu.top, menu)
            val item = menu.findItem(R.id.menu_share)
            shareActionProvider = MenuItemCompat.getActionProvider(item) as ShareActionProvider
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Best HD Photo Frames : https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
            shareActionProvider!!.setShareIntent(intent)
        } catch (e: Exception) {

        }

        return true
    }

    /**
     * Releases the AdView and closes both dialogs before super so their windows are not left
     * attached to a destroyed activity.
     */
    public override fun onDestroy() {
        adView?.destroy()
        dismissProgressDialog()
        promoDialog?.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is ignored; only the home item is handled, and every other item
        // returns false.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                try {
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                return true
            }
            else -> return false
        }

    }

    public override fun onPause() {
        adView?.pause()
        // The ad is kept only after an interstitial was requested.
        if (!interstitialRequested)
            interstitialAd = null
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                onPermissionGranted(pendingPermission!!)

            }
        }
    }

    public override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    open fun onInterstitialLoaded() {

    }


}
