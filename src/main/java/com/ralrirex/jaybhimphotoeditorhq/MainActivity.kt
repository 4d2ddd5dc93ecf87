/*
 * Serves as the start screen. It picks a photo from the camera or gallery, stores the decoded
 * bitmap in SharedBitmapHolder.bitmap and opens ImagesActivity. When an interstitial is requested,
 * the grid opens from onInterstitialClosed instead. Cross-promotion data is taken from preferences
 * while it is under eight hours old; otherwise it is fetched through SyncHolder. onPromotionsReady
 * fills a horizontal promo strip and chooses the banner layout. Back press shows either a
 * promotion dialog or a rating dialog, depending on the network and on whether promotion JSON is
 * stored.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.ralrirex.jaybhimphotoeditorhq.adapter.CustomPromotionAdapter
import com.ralrirex.jaybhimphotoeditorhq.listener.AppSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.AppModel
import com.ralrirex.jaybhimphotoeditorhq.model.PromotionModel
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils
import com.ralrirex.jaybhimphotoeditorhq.sync.SyncHolder
import com.ralrirex.jaybhimphotoeditorhq.sync.RemoteLoader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable

class MainActivity : BaseActivity(), AppSelectionListener {
    override fun onPermissionGranted(permission: String) {
        // Once the camera permission is granted, storage read permission is asked for next if
        // still missing, with permissionRequestCode.
        if(permission.contains(android.Manifest.permission.CAMERA,false) && !AppUtils.hasPermission(this,android.Manifest.permission.READ_EXTERNAL_STORAGE)){
            requestPermission(permissionRequestCode,android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    /**
     * This runs after the interstitial shown from onActivityResult, so the frame grid opens here,
     * and another interstitial starts loading for the next pick.
     */
    override fun onInterstitialClosed() {
        loadInterstitialAd(true)

        startActivity(Intent(this,ImagesActivity::class.java))
    }
    private var adLayoutManager: GridLayoutManager? = null
    override fun onAppSelected(app: AppModel) {
        openStoreListing(app.packagename)
    }

    override fun onAppsSelected(appsList: MutableList<AppModel>, sectionName: String) {
        val intent = Intent(this, AppsActivity::class.java)
        // The list and the section name travel as the extras app_list and category.
        intent.putExtra("app_list", appsList as Serializable)
        intent.putExtra("category", sectionName)
        this.startActivity(intent)
    }

    val tag: String
        get() = logTag



    /**
     * super.onBackPressed is never called, so back press alone does not finish this activity. The
     * promotion dialog appears only when the network is up and cross-app JSON is stored; every
     * other case shows the rate dialog.
     */
    override fun onBackPressed() {

        val json = AppPreferences.getString(this, AppPreferences.getCrossAppsKey())
        val isJsonNull = json == null
        println("isJSONNULL : " + isJsonNull)
        if (RemoteLoader.isNetworkAvailable(this)) {
            if (!isJsonNull) {
                showPromoDialog()
            } else {
                showRateDialog()
            }

        } else {
            showRateDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK is handled, so a cancelled camera or gallery pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == galleryRequestCode) {
                try {
                    // If decoding throws, the exception is printed and no screen opens.
                    SharedBitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(contentResolver, intent?.data)
                    if (isInterstitialRequested(this)) {
                        val ad = getInterstitialAd()
                        ad?.show()
                    } else {
                        startActivity(Intent(this, ImagesActivity::class.java))
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else if (requestCode == cameraRequestCode) {
                var bitmap: Bitmap?
                try {
                    Log.e(logTag, "File Uri " + AppUtils.imageUri)
                    // The camera writes to the file behind AppUtils.imageUri, which openCamera
                    // set, so the image is read from there and not from the result intent.
                    bitmap = MediaStore.Images.Media.getBitmap(contentResolver, AppUtils.imageUri)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    bitmap = null
                } catch (e: IOException) {
                    e.printStackTrace()
                    bitmap = null

                }

                // Unlike the gallery branch, a failed decode still stores null and goes on to the
                // grid.
                SharedBitmapHolder.bitmap = bitmap
                if (isInterstitialRequested(this)) {
                    val ad = getInterstitialAd()
                    ad?.show()
                } else {
                    startActivity(Intent(this, ImagesActivity::class.java))
                }
            }
        }
    }

    private val logTag = "MainActivity"
    private var adRecycler: android.support.v7.widget.RecyclerView? = null
    /**
     * Builds a folder named after the app_name string in external storage and a fixed file IMG.tmp
     * inside it, so each capture overwrites the last. If the folder is missing and mkdirs fails, a
     * toast appears and null is returned.
     */
    private fun createImageUri(): Uri? {
        var file: File? = null
        try {
            val imageName = resources.getString(R.string.app_name)

            val rootPath = File(Environment.getExternalStorageDirectory().toString() + File.separator + imageName)

            if (!rootPath.exists() && !rootPath.mkdirs()) {
                Log.d(imageName, "Oops! Failed create " + imageName + " directory")
                AppUtils.showToast(this, "sd card not present")
            } else {
                file = File(rootPath.path + File.separator + "IMG" + ".tmp")
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The authority string passed to FileProvider must match a provider declared for this app.
        return if (file != null) FileProvider.getUriForFile(this, "com.ralrirex.jaybhimphotoeditorhq.provider", file) else null
    }

    private fun openCamera() {
        // The URI is kept in AppUtils.imageUri so onActivityResult can find the captured file. The
        // output extra tells the camera where to write, and when the URI is null the camera is
        // never launched.
        AppUtils.imageUri = createImageUri()
        val takePicture = Intent("android.media.action.IMAGE_CAPTURE")
        if (AppUtils.imageUri != null) {
            takePicture.putExtra("output", AppUtils.imageUri)
            takePicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(takePicture, cameraRequestCode)
        }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, galleryRequestCode)
    }

    private var customAppsAdapter: CustomPromotionAdapter? = null
    override fun onPromotionsReady() {


            adRecycler = findViewById<View>(R.id.ad_recycler) as RecyclerView
            // A horizontal GridLayoutManager with span count 2 lays the promotions out in two rows
            // that scroll sideways.
            adLayoutManager = GridLayoutManager(this, 2,GridLayoutManager.HORIZONTAL,false)
            val gson = Gson()
            val model = gson.fromJson<PromotionModel>(AppPreferences.getString(this, AppPreferences.getCrossAppsKey()), PromotionModel::class.java)
            // Parsed promotion data makes the custom promo strip visible and attaches the banner
            // container. Without it, a normal banner ad is created and the strip is hidden.
            if (model != null) {
                val customAppLayout = findViewById<LinearLayout>(R.id.customAppLayout)
                customAppLayout.visibility = View.VISIBLE
                attachBannerContainer(R.id.rootViewGroup)
            } else {
                createBannerAd(R.id.rootViewGroup)
                val customAppLayout = findViewById<LinearLayout>(R.id.customAppLayout)
                customAppLayout.visibility = View.GONE
            }

            // The adapter gets the customApps of the first Promotion entry, or null when the model
            // is null.
            customAppsAdapter = CustomPromotionAdapter(this, model?.Promotion?.get(0)?.customApps, R.layout.card_view_list)
            adRecycler?.layoutManager = adLayoutManager
            adRecycler?.adapter = customAppsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)



        if (RemoteLoader.isNetworkAvailable(this)) {
            val isJsonNull = AppPreferences.getString(this, AppPreferences.getCrossAppsKey()) == null
            // promotions are synced again after 8 hours
            val isItEightHours = AppPreferences.getLong(this, AppPreferences.getLastSyncTimeKey(), 0) + 28800000L <= System.currentTimeMillis()
            Log.e(BaseActivity.getBaseTag(), "loadCrossPromotion: isJsonNull :$isJsonNull")
            Log.e(BaseActivity.getBaseTag(), "loadCrossPromotion: isItEightHours :$isItEightHours")
            // Cached JSON is used only when it exists and is fresh. Otherwise this activity is
            // registered as the SyncHolder callback before loading starts. With no network,
            // promotions are not loaded at all.
            if (!isJsonNull && !isItEightHours) {
                Log.e(BaseActivity.getBaseTag(), "Json Not Null")
                onPromotionsReady()
            } else {
                SyncHolder.companion.setCallback(this)
                SyncHolder.companion.startLoading(this)
            }
        }

        loadFrames()
        // Frames and the first interstitial are requested at startup, so both can be ready before
        // the user picks a photo.
        loadInterstitialAd(true)
        adRecycler = findViewById<View>(R.id.ad_recycler) as android.support.v7.widget.RecyclerView
        findViewById<View>(R.id.btnCamera).setOnClickListener(CameraPermissionClickListener(this))

        findViewById<View>(R.id.btnGallery).setOnClickListener(StoragePermissionClickListener(this))


        findViewById<View>(R.id.btnCollection).setOnClickListener(CollectionOpenClickListener(this))
        findViewById<View>(R.id.btnRateUs).setOnClickListener(PackageNameClickListener(this))

    }

    companion object {

        private val defaultRequestCode = 1
        // camera capture
        @JvmStatic
        val cameraRequestCode: Int
            get() = 0

        // gallery pick
        @JvmStatic
        val galleryRequestCode: Int
            get() = 1

        /**
         * These static entry points let code outside the class call the private openCamera and
         * openGallery.
         */
        @JvmStatic
        fun openCamera(activity: MainActivity) = activity.openCamera()

        @JvmStatic
        fun openGallery(activity: MainActivity) = activity.openGallery()
    }

}
