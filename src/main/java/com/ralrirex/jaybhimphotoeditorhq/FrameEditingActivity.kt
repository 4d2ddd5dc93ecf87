/*
 * Shows a photo inside a decorative frame, lets the user drag it, layers sticker images over it,
 * and can share the composed result or set it as the wallpaper. onCreate binds the views, hands
 * each button to a listener object, and loads the frame catalog, a Gson-encoded list kept in
 * AppPreferences. Frame taps arrive in onUserSelected, and sticker picks from the category grid
 * arrive in onIndexChanged, which adds a StickerView to mainFrame and counts picks toward an
 * interstitial ad. A locked frame is unlocked by a rewarded video: onUserSelected stores
 * selectedItem before showRewardAd, and onRewarded reads it back to mark the item visible, persist
 * the list and apply the frame. The companion object takes the activity as an argument so code
 * outside the class can reach its private state, and it lazily builds the drawable id list for
 * each sticker category.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.FragmentManager
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrirex.jaybhimphotoeditorhq.adapter.ImagesAdapter
import com.ralrirex.jaybhimphotoeditorhq.listener.IndexChangeListener
import com.ralrirex.jaybhimphotoeditorhq.listener.UserSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.EqualSpaceItemDecoration
import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView
import com.ralrirex.jaybhimphotoeditorhq.sticker.TextInputDialog
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils
import com.ralrirex.jaybhimphotoeditorhq.gesture.PhotoTouchHandler
import eltos.simpledialogfragment.SimpleDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * A single instance serves as the rewarded-video listener, the frame-selection listener, the
 * sticker-index listener and the color-dialog result listener, so all of those callbacks read and
 * write the same fields declared below.
 */
class FrameEditingActivity : BaseActivity(), RewardedVideoAdListener, UserSelectionListener, IndexChangeListener,
    SimpleDialog.OnDialogResultListener {

    /**
     * The eight category buttons each open a sticker grid through their own listener class,
     * attached at the end of onCreate.
     */
    private var emojiButton: ImageView? = null
    private var cakeButton: ImageView? = null
    private var cartoonButton: ImageView? = null
    private var comicButton: ImageView? = null
    private var faceButton: ImageView? = null
    private var flowerButton: ImageView? = null
    private var gogglesButton: ImageView? = null
    private var loveButton: ImageView? = null
    /**
     * Rebuilt by showStyleDialog each time a category opens, and dismissed by onIndexChanged once
     * a sticker has been picked from it.
     */
    private var framesDialog: Dialog? = null
    /**
     * The adapter and grid manager are replaced with the dialog on every showStyleDialog call, so
     * they only describe the most recently opened category.
     */
    private var frameAdapter: ImagesAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Each category list stays null until its getter in the companion first runs; after that the
     * same filled list is returned on every call.
     */
    private var emojiIds: ArrayList<Int>? = null
    private var cakeIds: ArrayList<Int>? = null
    private var cartoonIds: ArrayList<Int>? = null
    private var comicIds: ArrayList<Int>? = null
    private var faceIds: ArrayList<Int>? = null
    private var flowerIds: ArrayList<Int>? = null
    private var glassIds: ArrayList<Int>? = null
    private var loveIds: ArrayList<Int>? = null
    /**
     * Null means no delayed task is pending: scheduleDelayedWork only posts when this is null, and
     * clearHandler sets it back to null.
     */
    private var handler: Handler? = null
    /**
     * The frame catalog read from preferences; onRewarded replaces an entry by
     * selectedItem.position, so each item's position must match its index in this list.
     */
    private var frameItems: MutableList<NaiveUser>? = null
    /**
     * The locked frame the user agreed to unlock; it must be set before the rewarded video runs,
     * because onRewarded dereferences it.
     */
    private var selectedItem: NaiveUser? = null
    private var rewardedAd: RewardedVideoAd? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The in and out animations are stored and read only through the companion's setters and
     * getters.
     */
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    var cameraButton: ImageView? = null
    var galleryButton: ImageView? = null
    var stickersButton: ImageView? = null
    var closeButton: ImageView? = null
    var textButton: ImageView? = null
    var wallpaperDialog: AlertDialog? = null
    var editedBitmap: Bitmap? = null
    var imagePath: String? = null
    var saveButton: ImageView? = null
    var shareButton: ImageView? = null
    var loadFramesButton: ImageView? = null
    var setWallButton: ImageView? = null
    /**
     * The container that receives every sticker view and whose drawing is captured for sharing and
     * for the wallpaper.
     */
    var mainFrame: FrameLayout? = null
    /**
     * The frame is shown as this view's background, always taken from AppUtils.frames by index.
     */
    var frameImage: ImageView? = null
    /**
     * Dismissed in the unlocked branch of onUserSelected; the locked branch builds its own local
     * dialog of the same name, so this field never holds that one.
     */
    var alertDialog: AlertDialog? = null
    var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Screen size in pixels, read once in onCreate; applyWallpaper scales the captured frame to
     * exactly these dimensions.
     */
    private var windowWidth: Int = 0
    private var windowHeight: Int = 0
    /**
     * Holds the user's photo and gets its own PhotoTouchHandler, separate from the sticker views
     * above it.
     */
    private var movableImage: ImageView? = null
    /**
     * Receives the color chosen in the color dialog through onResult.
     */
    var textInputDialog: TextInputDialog? = null
    var editorFragmentManager: FragmentManager? = null
    /**
     * Every sticker added to mainFrame is appended here in the order it was added.
     */
    private var stickerViews: ArrayList<View>? = null
    /**
     * The sticker currently in edit mode; selectStickerView switches edit mode off on the previous
     * one before assigning the new one.
     */
    private var currentStickerView: StickerView? = null
    var scrollLayout: RelativeLayout? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_image_editing)
        loadInterstitialAd(true)
        // The SDK is initialised and the listener attached before loadRewardAd runs, so the load
        // result reaches this activity's rewarded callbacks.
        MobileAds.initialize(this, this.resources.getString(R.string.app_id))
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this)
        rewardedAd?.setRewardedVideoAdListener(this)
        loadRewardAd()
        // The catalog is loaded before any view is bound, so frameItems is ready when the first
        // frame tap or reward arrives.
        frameItems = loadUserList()
        // The width and height are taken from the default display in pixels when the activity is
        // created, and are not read again later.
        val display = windowManager.defaultDisplay
        windowWidth = display.width
        windowHeight = display.height
        // Created before any sticker can be added, since onIndexChanged and addStickerView both
        // append to it.
        stickerViews = ArrayList()
        shareButton = findViewById(R.id.sharebut) as ImageView
        loadFramesButton = findViewById(R.id.loadframes) as ImageView
        setWallButton = findViewById(R.id.setwall) as ImageView
        movableImage = findViewById(R.id.img_movable) as ImageView
        mainFrame = findViewById(R.id.mainframe) as FrameLayout
        frameImage = findViewById(R.id.image_frame) as ImageView
        saveButton = findViewById(R.id.save) as ImageView
        cameraButton = findViewById(R.id.img_camera) as ImageView

        galleryButton = findViewById(R.id.img_gallery) as ImageView
        closeButton = findViewById(R.id.btn_close) as ImageView
        stickersButton = findViewById(R.id.img_LeftR) as ImageView
        textButton = findViewById(R.id.img_RightR) as ImageView
        cakeButton = findViewById(R.id.btn_cake) as ImageView
        cartoonButton = findViewById(R.id.btn_cartoon) as ImageView
        comicButton = findViewById(R.id.btn_comic) as ImageView
        emojiButton = findViewById(R.id.btn_emoji) as ImageView
        faceButton = findViewById(R.id.btn_face) as ImageView
        flowerButton = findViewById(R.id.btn_flower) as ImageView
        gogglesButton = findViewById(R.id.btn_goggles) as ImageView
        loveButton = findViewById(R.id.btn_love) as ImageView
        val stickersContainer = findViewById(R.id.stickers_layout) as HorizontalScrollView
        scrollLayout = findViewById(R.id.layout_scroll) as RelativeLayout
        editorFragmentManager = supportFragmentManager
        // The scroll layout starts hidden; nothing in this class makes it visible again.
        scrollLayout?.visibility = View.GONE
        // The photo gets its own touch handler, so dragging it is independent of sticker editing.
        movableImage!!.setOnTouchListener(PhotoTouchHandler(this))
        if (frameImage != null) {
            // The "imgframe" extra is used as an index into AppUtils.frames; when the extra is
            // missing it defaults to 0, so the first frame is shown.
            frameImage!!.setBackgroundResource(AppUtils.frames[intent.getIntExtra("imgframe", 0)])
        }
        // Decodes the file named by the "imgpath" extra; decodeFile returns null when it can't
        // produce a bitmap, which leaves the view empty.
        movableImage!!.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("imgpath")))
        // Each button gets its own FrameEditingClickListener instance, all bound to this activity.
        loadFramesButton?.setOnClickListener(FrameEditingClickListener(this))
        shareButton?.setOnClickListener(FrameEditingClickListener(this))
        setWallButton?.setOnClickListener(FrameEditingClickListener(this))
        saveButton?.setOnClickListener(FrameEditingClickListener(this))
        cameraButton?.setOnClickListener(FrameEditingClickListener(this))
        galleryButton?.setOnClickListener(FrameEditingClickListener(this))
        stickersButton?.setOnClickListener(FrameEditingClickListener(this))
        closeButton?.setOnClickListener(FrameEditingClickListener(this))
        textButton?.setOnClickListener(FrameEditingClickListener(this))
        // showSelectedImage then replaces the bitmap with SharedBitmapHolder.bitmap and resets
        // rotation, so the view ends up showing whatever that holder contains at this point.
        showSelectedImage()
        // Each category button has a dedicated listener class rather than sharing the general
        // click listener.
        emojiButton?.setOnClickListener(EmojiCategoryClickListener(this))
        cakeButton?.setOnClickListener(CakeCategoryClickListener(this))
        cartoonButton?.setOnClickListener(CartoonCategoryClickListener(this))
        comicButton?.setOnClickListener(ComicsCategoryClickListener(this))
        faceButton?.setOnClickListener(FaceCategoryClickListener(this))
        flowerButton?.setOnClickListener(FlowerCategoryClickListener(this))
        gogglesButton?.setOnClickListener(GogglesCategoryClickListener(this))
        loveButton?.setOnClickListener(LoveCategoryClickListener(this))
    }

    public override fun onInterstitialLoaded() {
        // Called by the base activity when an interstitial has loaded; here it only shows the
        // waiting message.
        showProgress("Loading Please Wait...!")
    }


    public override fun onDestroy() {
        // The rewarded ad is released before super.onDestroy, while the activity it was created
        // with is still valid.
        rewardedAd?.destroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded to the rewarded ad so its playback follows the activity's
        // lifecycle.
        rewardedAd?.pause(this)
    }

    public override fun onResume() {
        super.onResume()
        rewardedAd?.resume(this)
    }

    /**
     * Returns the stored frame list, or an empty list when nothing usable is stored, so callers
     * never receive null.
     */
    private fun loadUserList(): MutableList<NaiveUser> {

        // Getting SharedPreferences From AppPreferences
        // Parsing the Json as User List by passing that type
        val type = object : TypeToken<MutableList<NaiveUser>>() {}.type
        val gson = Gson()
        val imagesListAsString =
            AppPreferences.getString(this, AppPreferences.getFrameImagesKey())
        // The TypeToken subclass keeps the generic element type that erasure would lose, so Gson
        // builds NaiveUser objects; Gson returns null when the stored string is null or empty.
        val loadedFrameItems = gson.fromJson<MutableList<NaiveUser>>(imagesListAsString, type)
        // Example: a stored "[]" parses to an empty list, so the sync time is reset and that empty
        // list is returned.
        if (loadedFrameItems == null || loadedFrameItems.isEmpty()) {
            // Check for items is empty or not ,if is empty then set sync time to zero so they are loaded again
            AppPreferences.putLong(
                this,
                AppPreferences.getImgSyncTimeKey(),
                0
            )
            Log.e(ImagesActivity.getTag(), "Images Json is empty,So Load Again")
        }
        // A null parse result becomes a new empty mutable list, so onRewarded can index into it
        // without a null check.
        return loadedFrameItems ?: mutableListOf()
    }

    /**
     * Provides the Uri that the camera writes its photo into, or null when the folder can't be
     * used, which makes openCamera skip launching the camera.
     */
    private fun createTempImageUri(): Uri? {
        var imagePath: File? = null
        try {
            val root = resources.getString(R.string.app_name)

            // The folder is named from the app_name string and sits directly under the external
            // storage root.
            val sdImageMainDirectory = File(
                Environment.getExternalStorageDirectory().toString() + File.separator + root
            )
            // Goes on only if the folder already exists or mkdirs creates it; otherwise the user
            // gets a toast and the method returns null.
            if (!sdImageMainDirectory.exists() && !sdImageMainDirectory.mkdirs()) {
                Log.d(root, "Oops! Failed create " + root + " directory")
                AppUtils.showToast(this, "sd card not present")
            } else {
                // The file is only named here, not created; the camera app creates or overwrites
                // it through EXTRA_OUTPUT.
                imagePath = File(sdImageMainDirectory.path + File.separator + "IMG.tmp")

            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (imagePath != null) {
            // This authority must match the FileProvider declared for the app, and the file must
            // lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            val authority = "com.ralrirex.jaybhimphotoeditorhq.provider"
            return FileProvider.getUriForFile(this, authority, imagePath)
        } else {
            return null
        }


    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture leaves the current photo
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var imageUri: Uri? = null
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // Gallery and camera results are told apart by the request codes 1 and 0 that
            // openGallery and openCamera pass to startActivityForResult.
            if (requestCode == GALLERY_REQUEST) {
                try {
                    // The picked image is read from the result intent's data Uri into the shared
                    // holder, which showSelectedImage reads next.
                    SharedBitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        intent?.data ?: imageUri
                    )
                    // Runs only when the read succeeded; a failed read is logged and the old photo
                    // stays.
                    showSelectedImage()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else if (requestCode == CAMERA_REQUEST) {
                var photoBitmap: Bitmap? = null
                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        AppUtils.imageUri
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // This assignment runs even when reading failed, in which case the holder is set
                // to null and showSelectedImage clears the photo.
                SharedBitmapHolder.bitmap = photoBitmap
                showSelectedImage()
            }
        }
    }

    /**
     * Starts a load only when no ad is already loaded; it is called at startup, after an ad
     * closes, and when a show is requested before the ad is ready.
     */
    private fun loadRewardAd() {
        if (!rewardedAd?.isLoaded!!) {
            // Load Reward Video Here
            rewardedAd?.loadAd(this.resources.getString(R.string.ad_reward_id), AppUtils.buildAdRequest())
        }
    }

    override fun onBackPressed() {
        // Back runs the default behavior, so leaving this screen discards the stickers and frame.
        super.onBackPressed()
    }

    /**
     * Any exception while applying the bitmap is logged, and the previous state of the view is
     * kept.
     */
    private fun showSelectedImage() {
        try {
            val imageBitmap = SharedBitmapHolder.bitmap
            movableImage!!.setImageBitmap(imageBitmap)
            // Rotation is reset so that a newly chosen photo starts upright, even if the previous
            // one had been rotated.
            movableImage!!.rotation = 0f
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun shareImage() {
        // mainFrame is looked up again before capture, and the view's current drawing becomes the
        // shared image.
        mainFrame = findViewById(R.id.mainframe) as FrameLayout
        val v = mainFrame!!
        val bitmap = captureView(v)
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"
        val bytes = ByteArrayOutputStream()
        // The JPEG is compressed in memory at quality 100 and then written to the file in one
        // call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // The file sits at the external storage root and is overwritten by each share; it must lie
        // under a FileProvider path for getUriForFile to accept it.
        val f = File(Environment.getExternalStorageDirectory().toString() + File.separator + "temp.jpg")
        try {
            // createNewFile returns false when the file already exists, and the stream below then
            // truncates it; a failed write is only logged, and the share still goes ahead.
            f.createNewFile()
            FileOutputStream(f).use { fo -> fo.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ralrirex.jaybhimphotoeditorhq.provider", f))
        // The read grant is needed because the receiving app opens a content Uri owned by this
        // app's provider.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // storeUrl is sent as text alongside the image, for apps that accept both.
        share.putExtra(Intent.EXTRA_TEXT, storeUrl)
        startActivity(Intent.createChooser(share, "Share Image"))


    }

    /**
     * The dialog can't be cancelled, so the user has to answer Yes or No.
     */
    fun showWallpaperDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage("Do you want to Set this photo frame as Wallpaper?")
        builder.setTitle("Choose an operation")
        builder.setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            // The dialog is dismissed before the capture, so the capture is taken from mainFrame,
            // which is a different view from the dialog.
            applyWallpaper(this)
        })
        builder.setNegativeButton(
            "No",
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        wallpaperDialog = builder.create()
        wallpaperDialog?.show()

    }

    /**
     * Keeps at most one sticker in edit mode through this path; passing the current sticker again
     * turns its edit mode off and then straight back on.
     */
    private fun selectStickerView(stickerView: StickerView) {
        if (currentStickerView != null) {
            currentStickerView?.setInEdit(false)
        }
        currentStickerView = stickerView
        currentStickerView!!.setInEdit(true)
    }

    override fun onInterstitialClosed() {
        // The next interstitial is requested as soon as one closes, so the count rule in
        // onIndexChanged has an ad ready when it next fires.
        loadInterstitialAd(true)
    }

    // Rewarded Ad Listener Callbacks

    override fun onRewardedVideoAdClosed() {
        // Reloading right after close means the next unlock request usually finds an ad that is
        // already loaded.
        loadRewardAd()
    }

    override fun onRewardedVideoAdLoaded() {
        Log.e(TAG, "onRewardedVideoAdLoaded")

    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        // A failed load is only logged; showRewardAd starts a new load and shows the error dialog
        // the next time an unlock is requested.
        Log.e(ImagesActivity.getTag(), "onRewardedVideoAdFailedToLoad")
    }

    override fun onRewardedVideoAdOpened() {
        Log.e(TAG, "onRewardedVideoAdOpened")
    }

    override fun onRewardedVideoStarted() {
        Log.e(ImagesActivity.getTag(), "Rewarded Video Started")
    }

    /**
     * Needs selectedItem set beforehand. Example: with selectedItem.position 3, entry 3 of
     * frameItems is replaced, the list is saved as JSON, the frame background becomes
     * AppUtils.frames[3], and the list is read back from preferences.
     */
    override fun onRewarded(rewardItem: RewardItem?) {
        showToast("Frame Successfully Unlocked")
        // When User Openes the Video Properly Then mark this as Images Selected as Marked as Watched And Unlocked
        // Modifying the Selected Image as Watched as True And putting it into List
        selectedItem?.visibility = true
        if (frameItems != null) {
            // Overwriting by index assumes the catalog order in preferences matches the positions
            // held by the items.
            frameItems!![selectedItem!!.position] = selectedItem!!
        }
        // The whole list is serialized again, so the unlocked flag survives restarts because
        // loadUserList reads this same key.
        val json = Gson().toJson(frameItems)
        // Storing the Changes
        AppPreferences.putString(this, AppPreferences.getFrameImagesKey(), json)
        if (frameImage != null) {
            // The reward applies the frame straight away, so the user doesn't have to tap it again
            // after watching.
            frameImage!!.setBackgroundResource(AppUtils.frames[selectedItem!!.position])
        }
        // Retrieving Again
        frameItems = loadUserList()
    }


    override fun onRewardedVideoAdLeftApplication() {
        Log.e(ImagesActivity.getTag(), "onRewardedVideoAdLeftApplication")
    }


    /**
     * visibility false means the frame is locked; a locked tap opens the unlock prompt, and any
     * other tap applies the frame at the given position.
     */
    override fun onUserSelected(clickedPlace: NaiveUser, position: Int) {
        /*
       * Check for that Position is True or False
       */
        // Need to Watch Video Add For Getting Particular Image
        if (!clickedPlace.visibility) {
            // The button lambdas capture this local, which is assigned by create() before show(),
            // so it is no longer null when a button is pressed.
            var alertDialog: AlertDialog? = null

            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            // Watch Dialog If User Clicks Any Locked Image
            builder.setMessage(resources.getString(R.string.consent_text))
            builder.setTitle("Unlock Frame?")
            // Set the alert dialog yes button click listener
            builder.setPositiveButton("Okay") { dialog, which ->
                alertDialog?.dismiss()
                // Setting Current Selected Item So That When User Complteted Watching Video This
                // Will Help To Determine Which Image Should be Made Visibile True
                selectedItem = clickedPlace
                // Show Ad here
                showRewardAd(this)
            }

            // Set the alert dialog no button click listener
            builder.setNegativeButton("Cancel") { dialog, which -> alertDialog?.dismiss() }

            alertDialog = builder.create()
            // Display the alert dialog on interface
            alertDialog?.show()

        } else {
            // Code Here for Setting In Frame Image
            if (alertDialog != null) {
                // Only the class-level dialog is dismissed here; the local prompt from the locked
                // branch closes through its own buttons.
                alertDialog!!.dismiss()
            }
            // The frame is chosen with the position argument, not clickedPlace.position, as its
            // index into AppUtils.frames.
            frameImage?.setBackgroundResource(AppUtils.frames[position])
        }
    }

    @SuppressLint("SupportAnnotationUsage")
    override fun onResult(dialogTag: String, which: Int, extras: Bundle): Boolean {
        // Only the COLOR_DIALOG result with BUTTON_POSITIVE is consumed. The color is read from
        // "SimpleColorDialogcolor", and returning true marks the result as handled.
        if (dialogTag == "COLOR_DIALOG" && which == DialogInterface.BUTTON_POSITIVE) {
            // Bundle.getInt returns 0 when the key is absent.
            val color = extras.getInt("SimpleColorDialogcolor")
            textInputDialog?.setColor(color)
            return true
        }
        return false
    }

    /**
     * resId is a drawable resource id; the picker dialog is closed first, so the new sticker
     * appears over a visible canvas.
     */
    override fun onIndexChanged(resId: Int) {
        if (framesDialog != null) {
            framesDialog!!.dismiss()
        }
        val stickerView = StickerView(this)
        stickerView.setImageResource(resId)
        // Stickers added here use StickerActionCallback, while addStickerView in the companion
        // uses StickerActionListener.
        stickerView.setListener(StickerActionCallback(this, stickerView))
        // Each sticker fills mainFrame, so its own drawing decides where the image appears inside
        // that area.
        var params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        mainFrame?.addView(stickerView, params)
        stickerViews?.add(stickerView)
        // The new sticker becomes the one in edit mode, which switches editing off on the sticker
        // before it.
        selectStickerView(stickerView)
        /*
       *Condition for Showing Intersitial Ad
       */
        var adCount: Int =
            AppPreferences.getInt(this, AppPreferences.getAdCountKey(), 0)
        Log.e(TAG, "Robin Count = $adCount")
        // The count is saved in preferences and so carries across sessions. Example: stored values
        // 0, 1, 2, 3, 4 give an ad on 0 and 4, that is on the first pick and on every fourth pick
        // after it.
        if (adCount % 4 == 0) {
            // Condition Satisfied Show Ad
            Log.e(TAG, "ad Condition Satisfied$adCount")
            showInterstitialAd()
        }
        // Incremented after the check, so the value tested is the number of picks made before this
        // one.
        adCount += 1
        AppPreferences.putInt(this, AppPreferences.getAdCountKey(), adCount)
    }


    /**
     * Position changes need no action in this activity.
     */
    override fun onPositionChanged(position: Int) {}
    /**
     * After camera access is granted, read storage is requested next with permissionRequestCode, unless it is
     * already held.
     */
    override fun onPermissionGranted(permission: String) {
        // startsWith matches "android.permission.CAMERA" itself and any permission name that
        // begins with it.
        if (permission.startsWith(Manifest.permission.CAMERA)) {
            if (!AppUtils.hasPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                requestPermission(
                    permissionRequestCode,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        }
    }

    companion object {
        private val TAG = "FrameEditingActivity"
        private val CAMERA_REQUEST_CODE = 1
        /**
         * Camera results use request code 0 and gallery results use 1; onActivityResult branches
         * on these two values.
         */
        private val CAMERA_REQUEST = 0
        private val GALLERY_REQUEST = 1

        @JvmField
        val requestCodes = FrameEditingHelper(0)

        @JvmStatic
        fun getTag() = TAG

        @JvmStatic
        fun getCameraRequestCode() = CAMERA_REQUEST

        @JvmStatic
        fun getGalleryRequestCode() = GALLERY_REQUEST

        /**
         * Adds a sticker from a bitmap instead of a resource id; unlike onIndexChanged it neither
         * dismisses the picker nor counts toward the interstitial ad.
         */
        @JvmStatic
        fun addStickerView(editingActivity:FrameEditingActivity,bitmap: Bitmap) {
            val stickerView = StickerView(editingActivity)
            stickerView.setImageBitmap(bitmap)
            stickerView.setListener(StickerActionListener(editingActivity, stickerView))
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            editingActivity.mainFrame?.addView(stickerView, params)
            editingActivity.stickerViews?.add(stickerView)
            editingActivity.selectStickerView(stickerView)
        }
        /**
         * A new Dialog is built on every call and replaces framesDialog. Example: keyword "Love"
         * gives the title "Choose Love Style".
         */
        @JvmStatic
        fun showStyleDialog(editingActivity:FrameEditingActivity,stickerIds:ArrayList<Int>,keyword:String) {
            editingActivity.framesDialog = Dialog(editingActivity, R.style.AppTheme_NoActionBar)
            editingActivity.framesDialog?.setContentView(R.layout.custom_frag_dialog)
            // The ad container is attached to the dialog's root view group before the rest of the
            // dialog is set up.
            editingActivity.attachAdContainer(R.id.rootViewGroup, editingActivity.framesDialog!!)
            // These casts throw if the layout lacks the view with that id, since a null result
            // can't be cast to a non-null view type.
            val fab = editingActivity.framesDialog?.findViewById(R.id.fab) as FloatingActionButton
            fab.setOnClickListener(DialogAdClickListener(editingActivity))
            val recyclerView = editingActivity.framesDialog?.findViewById(R.id.dialog_recyclerView) as RecyclerView
            val textView = editingActivity.framesDialog?.findViewById(R.id.title_text) as TextView
            recyclerView.setHasFixedSize(true)
            textView.text = "Choose $keyword Style"
            editingActivity.frameAdapter = ImagesAdapter(editingActivity, stickerIds, keyword)
            // Two columns; the layout manager is kept on the activity along with the adapter.
            editingActivity.gridLayoutManager = GridLayoutManager(editingActivity, 2)
            recyclerView.layoutManager = editingActivity.gridLayoutManager
            recyclerView.adapter = editingActivity.frameAdapter
            // The RecyclerView is new with every dialog, so this spacing decoration is added only
            // once per grid and does not build up across openings.
            recyclerView.addItemDecoration(
                EqualSpaceItemDecoration(
                    10
                )
            )
            editingActivity.framesDialog?.show()
        }
        /**
         * Captures mainFrame, scales it to the screen size, and sets it as the system wallpaper,
         * showing a success or failure toast.
         */
        @JvmStatic
        fun applyWallpaper(editingActivity: FrameEditingActivity) {
            try {
                editingActivity.mainFrame = editingActivity.findViewById(R.id.mainframe) as FrameLayout
                val v = editingActivity.mainFrame!!
                val bitmap = captureView(v)
                // Scaling to exactly the window size does not keep the aspect ratio. Example: a
                // 1080x1080 capture on a 1080x1920 screen is stretched vertically.
                val resizedBitmap = Bitmap.createScaledBitmap(bitmap, editingActivity.windowWidth, editingActivity.windowHeight, true)
                val wallpaperManager = WallpaperManager
                    .getInstance(editingActivity)
                wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f)
                wallpaperManager.suggestDesiredDimensions(editingActivity.windowWidth, editingActivity.windowHeight)

                // The wallpaper is set through the application context's manager, and a failed set
                // shows the retry toast.
                val myWallpaperManager = WallpaperManager
                    .getInstance(editingActivity.applicationContext)
                try {
                    myWallpaperManager.setBitmap(resizedBitmap)
                    myWallpaperManager.suggestDesiredDimensions(editingActivity.windowWidth, editingActivity.windowHeight)
                    editingActivity.showToast("WallPaper Applied Successfully...")
                } catch (e: IOException) {
                    e.printStackTrace()
                    editingActivity.showToast("Unable to apply WallPaper,Try Again...")
                }
            } catch (e: Exception) {
                editingActivity.showToast("Unable to apply WallPaper,Try Again...")
            }
        }
        /**
         * The companion can read the activity's private fields, so these accessors give code
         * outside the class a way to reach that state.
         */
        @JvmStatic
        fun getMovableImage(editingActivity: FrameEditingActivity) :ImageView? {
            return editingActivity.movableImage
        }
        fun getStickerViews(editingActivity: FrameEditingActivity) :ArrayList<View>? {
               return editingActivity.stickerViews
        }

        fun getCurrentStickerView(editingActivity: FrameEditingActivity) :StickerView? {
              return editingActivity.currentStickerView
        }

        /**
         * Assigns the sticker without touching edit mode, unlike selectStickerView.
         */
        fun setCurrentStickerView(editingActivity: FrameEditingActivity, stickerView: StickerView) {
             editingActivity.currentStickerView = stickerView
        }

        fun setLinearLayoutManager(
            editingActivity: FrameEditingActivity,
            linearLayoutManager: LinearLayoutManager
        ) {
           editingActivity.linearLayoutManager=linearLayoutManager
        }

        fun setOutAnimation(editingActivity: FrameEditingActivity,outAnimation: Animation) {
            editingActivity.outAnimation=outAnimation
        }

        fun setInAnimation(editingActivity: FrameEditingActivity,inAnimation: Animation) {
            editingActivity.inAnimation=inAnimation
        }

        fun getOutAnimation(editingActivity: FrameEditingActivity):Animation? {
            return editingActivity.outAnimation
        }

        fun getInAnimation(editingActivity: FrameEditingActivity):Animation?{
            return editingActivity.inAnimation
        }

        fun getLinearLayoutManager(editingActivity: FrameEditingActivity) :LinearLayoutManager?{
            return editingActivity.linearLayoutManager
        }

        /**
         * Another way to set the item that onRewarded will unlock; it has to run before the reward
         * is granted.
         */
        @JvmStatic
        fun setSelectedItem(editingActivity: FrameEditingActivity, selectedItem: NaiveUser) {
            editingActivity.selectedItem=selectedItem
        }

        fun setFrameItems(editingActivity: FrameEditingActivity,frameItems:MutableList<NaiveUser>) {
            editingActivity.frameItems=frameItems
        }

        /**
         * A show is only attempted on a loaded ad; otherwise a load is started and the error
         * dialog is shown, so the user has to try again.
         */
        @JvmStatic
        fun showRewardAd(editingActivity: FrameEditingActivity) {
            if (editingActivity.rewardedAd?.isLoaded!!) {
                editingActivity.rewardedAd?.show()
            } else {
                editingActivity.loadRewardAd()
                editingActivity.showErrorDialog()
            }
        }

        /**
         * The handler argument isn't read; the field is nulled, which lets scheduleDelayedWork
         * post again, but a task already posted is not cancelled.
         */
        @JvmStatic
        fun clearHandler(editingActivity: FrameEditingActivity,handler: Handler?){
            editingActivity.handler=null
        }

        /**
         * At most one task is pending at a time; a call made while one is pending is only logged.
         */
        fun scheduleDelayedWork(editingActivity: FrameEditingActivity) {
            Log.e(TAG, "workAfterSomeTime Called")
            if (editingActivity.handler == null) {
                // Handler() binds to the calling thread's Looper, so this has to be called from a
                // thread that has one, such as the main thread.
                editingActivity.handler = Handler()
                // SetTouchListenerTask runs 2000 ms later on that same thread.
                editingActivity.handler?.postDelayed(SetTouchListenerTask(editingActivity), 2000)
            } else {
                Log.e(TAG, "Handler is Running")
            }
        }

        /**
         * Ends edit mode on the current sticker but keeps it as currentStickerView, so selecting
         * another sticker still switches it off through selectStickerView.
         */
        @JvmStatic
        fun removeControls(editingActivity: FrameEditingActivity) {
            Log.e(TAG, "removeControls() Called")
            if (editingActivity.currentStickerView != null) {
                editingActivity.currentStickerView?.setInEdit(false)
            } else {
                Log.e(TAG, "removeControls() mCurrentView not null")
            }
        }
        fun getFrameItems(editingActivity: FrameEditingActivity):MutableList<NaiveUser>? {
            return editingActivity.frameItems
        }

        /**
         * Reads the list from preferences again on each call, including the reset of the sync time
         * when the stored list is empty.
         */
        fun getLoadedUserList(editingActivity: FrameEditingActivity):MutableList<NaiveUser>
        {
            return editingActivity.loadUserList()
        }

        fun openCamera(editingActivity: FrameEditingActivity) {
            // The URI is kept in AppUtils.imageUri because onActivityResult reads the photo back
            // from there, not from the result intent.
            AppUtils.imageUri = editingActivity.createTempImageUri()
            val takePhotoIntent = Intent(
                MediaStore.ACTION_IMAGE_CAPTURE
            )
            // When the temp Uri could not be made, the camera isn't launched and the user sees
            // only the toast from createTempImageUri.
            if (AppUtils.imageUri != null) {
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.imageUri)
                editingActivity.startActivityForResult(
                    takePhotoIntent,
                    CAMERA_REQUEST
                )
            }
        }
        /**
         * Builds the view's drawing cache, takes a bitmap from it, then disables the cache; the
         * view must already have a non-zero size for the cache to hold anything.
         */
        @JvmStatic
        fun captureView(view:View):Bitmap {
            view.buildDrawingCache()
            view.isDrawingCacheEnabled = true
            val ret = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            return ret
        }
        fun openGallery(editingActivity: FrameEditingActivity)
        {
            val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            pickPhoto.type = "image/*"
            editingActivity.startActivityForResult(pickPhoto, GALLERY_REQUEST)

        }

        @JvmStatic
        fun getFramesDialog(editingActivity: FrameEditingActivity):Dialog? {
            return editingActivity.framesDialog
        }

        /**
         * The list order is the grid order. The numbering skips 21 and 22, so 38 ids are built,
         * and grid index 20 holds cartoon_23 rather than cartoon_21.
         */
        @JvmStatic
        fun getCartoonIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.cartoonIds == null) {
                editingActivity.cartoonIds = ArrayList()
                editingActivity.cartoonIds?.add(R.drawable.cartoon_1)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_2)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_3)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_4)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_5)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_6)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_7)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_8)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_9)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_10)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_11)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_12)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_13)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_14)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_15)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_16)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_17)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_18)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_19)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_20)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_23)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_24)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_25)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_26)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_27)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_28)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_29)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_30)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_31)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_32)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_33)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_34)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_35)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_36)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_37)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_38)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_39)
                editingActivity.cartoonIds?.add(R.drawable.cartoon_40)
            }
            return editingActivity.cartoonIds
        }

        /**
         * 29 ids; comic_23 is skipped, so from index 22 onward each index holds the comic numbered
         * two higher, such as comic_24 at index 22.
         */
        @JvmStatic
        fun getComicIds(editingActivity: FrameEditingActivity): ArrayList<Int>? {
            if (editingActivity.comicIds == null) {
                editingActivity.comicIds = ArrayList()
                editingActivity.comicIds?.add(R.drawable.comic_1)
                editingActivity.comicIds?.add(R.drawable.comic_2)
                editingActivity.comicIds?.add(R.drawable.comic_3)
                editingActivity.comicIds?.add(R.drawable.comic_4)
                editingActivity.comicIds?.add(R.drawable.comic_5)
                editingActivity.comicIds?.add(R.drawable.comic_6)
                editingActivity.comicIds?.add(R.drawable.comic_7)
                editingActivity.comicIds?.add(R.drawable.comic_8)
                editingActivity.comicIds?.add(R.drawable.comic_9)
                editingActivity.comicIds?.add(R.drawable.comic_10)
                editingActivity.comicIds?.add(R.drawable.comic_11)
                editingActivity.comicIds?.add(R.drawable.comic_12)
                editingActivity.comicIds?.add(R.drawable.comic_13)
                editingActivity.comicIds?.add(R.drawable.comic_14)
                editingActivity.comicIds?.add(R.drawable.comic_15)
                editingActivity.comicIds?.add(R.drawable.comic_16)
                editingActivity.comicIds?.add(R.drawable.comic_17)
                editingActivity.comicIds?.add(R.drawable.comic_18)
                editingActivity.comicIds?.add(R.drawable.comic_19)
                editingActivity.comicIds?.add(R.drawable.comic_20)
                editingActivity.comicIds?.add(R.drawable.comic_21)
                editingActivity.comicIds?.add(R.drawable.comic_22)
                editingActivity.comicIds?.add(R.drawable.comic_24)
                editingActivity.comicIds?.add(R.drawable.comic_25)
                editingActivity.comicIds?.add(R.drawable.comic_26)
                editingActivity.comicIds?.add(R.drawable.comic_27)
                editingActivity.comicIds?.add(R.drawable.comic_28)
                editingActivity.comicIds?.add(R.drawable.comic_29)
                editingActivity.comicIds?.add(R.drawable.comic_30)


            }
            return editingActivity.comicIds
        }

        /**
         * 20 ids in plain order, so grid index i holds cake_(i+1).
         */
        @JvmStatic
        fun getCakeIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.cakeIds == null) {
                editingActivity.cakeIds = ArrayList()
                editingActivity.cakeIds?.add(R.drawable.cake_1)
                editingActivity.cakeIds?.add(R.drawable.cake_2)
                editingActivity.cakeIds?.add(R.drawable.cake_3)
                editingActivity.cakeIds?.add(R.drawable.cake_4)
                editingActivity.cakeIds?.add(R.drawable.cake_5)
                editingActivity.cakeIds?.add(R.drawable.cake_6)
                editingActivity.cakeIds?.add(R.drawable.cake_7)
                editingActivity.cakeIds?.add(R.drawable.cake_8)
                editingActivity.cakeIds?.add(R.drawable.cake_9)
                editingActivity.cakeIds?.add(R.drawable.cake_10)
                editingActivity.cakeIds?.add(R.drawable.cake_11)
                editingActivity.cakeIds?.add(R.drawable.cake_12)
                editingActivity.cakeIds?.add(R.drawable.cake_13)
                editingActivity.cakeIds?.add(R.drawable.cake_14)
                editingActivity.cakeIds?.add(R.drawable.cake_15)
                editingActivity.cakeIds?.add(R.drawable.cake_16)
                editingActivity.cakeIds?.add(R.drawable.cake_17)
                editingActivity.cakeIds?.add(R.drawable.cake_18)
                editingActivity.cakeIds?.add(R.drawable.cake_19)
                editingActivity.cakeIds?.add(R.drawable.cake_20)

            }
            return editingActivity.cakeIds

        }
        /**
         * 90 ids with no gaps, so grid index i holds emoji_(i+1).
         */
        @JvmStatic
        fun getEmojiIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.emojiIds == null) {
                editingActivity.emojiIds = ArrayList()
                editingActivity.emojiIds?.add(R.drawable.emoji_1)
                editingActivity.emojiIds?.add(R.drawable.emoji_2)
                editingActivity.emojiIds?.add(R.drawable.emoji_3)
                editingActivity.emojiIds?.add(R.drawable.emoji_4)
                editingActivity.emojiIds?.add(R.drawable.emoji_5)
                editingActivity.emojiIds?.add(R.drawable.emoji_6)
                editingActivity.emojiIds?.add(R.drawable.emoji_7)
                editingActivity.emojiIds?.add(R.drawable.emoji_8)
                editingActivity.emojiIds?.add(R.drawable.emoji_9)
                editingActivity.emojiIds?.add(R.drawable.emoji_10)
                editingActivity.emojiIds?.add(R.drawable.emoji_11)
                editingActivity.emojiIds?.add(R.drawable.emoji_12)
                editingActivity.emojiIds?.add(R.drawable.emoji_13)
                editingActivity.emojiIds?.add(R.drawable.emoji_14)
                editingActivity.emojiIds?.add(R.drawable.emoji_15)
                editingActivity.emojiIds?.add(R.drawable.emoji_16)
                editingActivity.emojiIds?.add(R.drawable.emoji_17)
                editingActivity.emojiIds?.add(R.drawable.emoji_18)
                editingActivity.emojiIds?.add(R.drawable.emoji_19)
                editingActivity.emojiIds?.add(R.drawable.emoji_20)
                editingActivity.emojiIds?.add(R.drawable.emoji_21)
                editingActivity.emojiIds?.add(R.drawable.emoji_22)
                editingActivity.emojiIds?.add(R.drawable.emoji_23)
                editingActivity.emojiIds?.add(R.drawable.emoji_24)
                editingActivity.emojiIds?.add(R.drawable.emoji_25)
                editingActivity.emojiIds?.add(R.drawable.emoji_26)
                editingActivity.emojiIds?.add(R.drawable.emoji_27)
                editingActivity.emojiIds?.add(R.drawable.emoji_28)
                editingActivity.emojiIds?.add(R.drawable.emoji_29)
                editingActivity.emojiIds?.add(R.drawable.emoji_30)
                editingActivity.emojiIds?.add(R.drawable.emoji_31)
                editingActivity.emojiIds?.add(R.drawable.emoji_32)
                editingActivity.emojiIds?.add(R.drawable.emoji_33)
                editingActivity.emojiIds?.add(R.drawable.emoji_34)
                editingActivity.emojiIds?.add(R.drawable.emoji_35)
                editingActivity.emojiIds?.add(R.drawable.emoji_36)
                editingActivity.emojiIds?.add(R.drawable.emoji_37)
                editingActivity.emojiIds?.add(R.drawable.emoji_38)
                editingActivity.emojiIds?.add(R.drawable.emoji_39)
                editingActivity.emojiIds?.add(R.drawable.emoji_40)
                editingActivity.emojiIds?.add(R.drawable.emoji_41)
                editingActivity.emojiIds?.add(R.drawable.emoji_42)
                editingActivity.emojiIds?.add(R.drawable.emoji_43)
                editingActivity.emojiIds?.add(R.drawable.emoji_44)
                editingActivity.emojiIds?.add(R.drawable.emoji_45)
                editingActivity.emojiIds?.add(R.drawable.emoji_46)
                editingActivity.emojiIds?.add(R.drawable.emoji_47)
                editingActivity.emojiIds?.add(R.drawable.emoji_48)
                editingActivity.emojiIds?.add(R.drawable.emoji_49)
                editingActivity.emojiIds?.add(R.drawable.emoji_50)
                editingActivity.emojiIds?.add(R.drawable.emoji_51)
                editingActivity.emojiIds?.add(R.drawable.emoji_52)
                editingActivity.emojiIds?.add(R.drawable.emoji_53)
                editingActivity.emojiIds?.add(R.drawable.emoji_54)
                editingActivity.emojiIds?.add(R.drawable.emoji_55)
                editingActivity.emojiIds?.add(R.drawable.emoji_56)
                editingActivity.emojiIds?.add(R.drawable.emoji_57)
                editingActivity.emojiIds?.add(R.drawable.emoji_58)
                editingActivity.emojiIds?.add(R.drawable.emoji_59)
                editingActivity.emojiIds?.add(R.drawable.emoji_60)
                editingActivity.emojiIds?.add(R.drawable.emoji_61)
                editingActivity.emojiIds?.add(R.drawable.emoji_62)
                editingActivity.emojiIds?.add(R.drawable.emoji_63)
                editingActivity.emojiIds?.add(R.drawable.emoji_64)
                editingActivity.emojiIds?.add(R.drawable.emoji_65)
                editingActivity.emojiIds?.add(R.drawable.emoji_66)
                editingActivity.emojiIds?.add(R.drawable.emoji_67)
                editingActivity.emojiIds?.add(R.drawable.emoji_68)
                editingActivity.emojiIds?.add(R.drawable.emoji_69)
                editingActivity.emojiIds?.add(R.drawable.emoji_70)
                editingActivity.emojiIds?.add(R.drawable.emoji_71)
                editingActivity.emojiIds?.add(R.drawable.emoji_72)
                editingActivity.emojiIds?.add(R.drawable.emoji_73)
                editingActivity.emojiIds?.add(R.drawable.emoji_74)
                editingActivity.emojiIds?.add(R.drawable.emoji_75)
                editingActivity.emojiIds?.add(R.drawable.emoji_76)
                editingActivity.emojiIds?.add(R.drawable.emoji_77)
                editingActivity.emojiIds?.add(R.drawable.emoji_78)
                editingActivity.emojiIds?.add(R.drawable.emoji_79)
                editingActivity.emojiIds?.add(R.drawable.emoji_80)
                editingActivity.emojiIds?.add(R.drawable.emoji_81)
                editingActivity.emojiIds?.add(R.drawable.emoji_82)
                editingActivity.emojiIds?.add(R.drawable.emoji_83)
                editingActivity.emojiIds?.add(R.drawable.emoji_84)
                editingActivity.emojiIds?.add(R.drawable.emoji_85)
                editingActivity.emojiIds?.add(R.drawable.emoji_86)
                editingActivity.emojiIds?.add(R.drawable.emoji_87)
                editingActivity.emojiIds?.add(R.drawable.emoji_88)
                editingActivity.emojiIds?.add(R.drawable.emoji_89)
                editingActivity.emojiIds?.add(R.drawable.emoji_90)
                
            }
            return editingActivity.emojiIds
        }

        /**
         * 60 ids; face_23 and face_27 are skipped, so index 22 holds face_24 and index 25 holds
         * face_28.
         */
        @JvmStatic
        fun getFaceIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.faceIds == null) {
                editingActivity.faceIds = ArrayList()
                editingActivity.faceIds?.add(R.drawable.face_1)
                editingActivity.faceIds?.add(R.drawable.face_2)
                editingActivity.faceIds?.add(R.drawable.face_3)
                editingActivity.faceIds?.add(R.drawable.face_4)
                editingActivity.faceIds?.add(R.drawable.face_5)
                editingActivity.faceIds?.add(R.drawable.face_6)
                editingActivity.faceIds?.add(R.drawable.face_7)
                editingActivity.faceIds?.add(R.drawable.face_8)
                editingActivity.faceIds?.add(R.drawable.face_9)
                editingActivity.faceIds?.add(R.drawable.face_10)
                editingActivity.faceIds?.add(R.drawable.face_11)
                editingActivity.faceIds?.add(R.drawable.face_12)
                editingActivity.faceIds?.add(R.drawable.face_13)
                editingActivity.faceIds?.add(R.drawable.face_14)
                editingActivity.faceIds?.add(R.drawable.face_15)
                editingActivity.faceIds?.add(R.drawable.face_16)
                editingActivity.faceIds?.add(R.drawable.face_17)
                editingActivity.faceIds?.add(R.drawable.face_18)
                editingActivity.faceIds?.add(R.drawable.face_19)
                editingActivity.faceIds?.add(R.drawable.face_20)
                editingActivity.faceIds?.add(R.drawable.face_21)
                editingActivity.faceIds?.add(R.drawable.face_22)
                editingActivity.faceIds?.add(R.drawable.face_24)
                editingActivity.faceIds?.add(R.drawable.face_25)
                editingActivity.faceIds?.add(R.drawable.face_26)
                editingActivity.faceIds?.add(R.drawable.face_28)
                editingActivity.faceIds?.add(R.drawable.face_29)
                editingActivity.faceIds?.add(R.drawable.face_30)
                editingActivity.faceIds?.add(R.drawable.face_31)
                editingActivity.faceIds?.add(R.drawable.face_32)
                editingActivity.faceIds?.add(R.drawable.face_33)
                editingActivity.faceIds?.add(R.drawable.face_34)
                editingActivity.faceIds?.add(R.drawable.face_35)
                editingActivity.faceIds?.add(R.drawable.face_36)
                editingActivity.faceIds?.add(R.drawable.face_37)
                editingActivity.faceIds?.add(R.drawable.face_38)
                editingActivity.faceIds?.add(R.drawable.face_39)
                editingActivity.faceIds?.add(R.drawable.face_40)
                editingActivity.faceIds?.add(R.drawable.face_41)
                editingActivity.faceIds?.add(R.drawable.face_42)
                editingActivity.faceIds?.add(R.drawable.face_43)
                editingActivity.faceIds?.add(R.drawable.face_44)
                editingActivity.faceIds?.add(R.drawable.face_45)
                editingActivity.faceIds?.add(R.drawable.face_46)
                editingActivity.faceIds?.add(R.drawable.face_47)
                editingActivity.faceIds?.add(R.drawable.face_48)
                editingActivity.faceIds?.add(R.drawable.face_49)
                editingActivity.faceIds?.add(R.drawable.face_50)
                editingActivity.faceIds?.add(R.drawable.face_51)
                editingActivity.faceIds?.add(R.drawable.face_52)
                editingActivity.faceIds?.add(R.drawable.face_53)
                editingActivity.faceIds?.add(R.drawable.face_54)
                editingActivity.faceIds?.add(R.drawable.face_55)
                editingActivity.faceIds?.add(R.drawable.face_56)
                editingActivity.faceIds?.add(R.drawable.face_57)
                editingActivity.faceIds?.add(R.drawable.face_58)
                editingActivity.faceIds?.add(R.drawable.face_59)
                editingActivity.faceIds?.add(R.drawable.face_60)
                editingActivity.faceIds?.add(R.drawable.face_61)
                editingActivity.faceIds?.add(R.drawable.face_62)

            }
            return editingActivity.faceIds
        }

        /**
         * 34 ids; flower_14 is skipped, so index 13 holds flower_15.
         */
        @JvmStatic
        fun getFlowerIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.flowerIds == null) {
                editingActivity.flowerIds = ArrayList()
                editingActivity.flowerIds?.add(R.drawable.flower_1)
                editingActivity.flowerIds?.add(R.drawable.flower_2)
                editingActivity.flowerIds?.add(R.drawable.flower_3)
                editingActivity.flowerIds?.add(R.drawable.flower_4)
                editingActivity.flowerIds?.add(R.drawable.flower_5)
                editingActivity.flowerIds?.add(R.drawable.flower_6)
                editingActivity.flowerIds?.add(R.drawable.flower_7)
                editingActivity.flowerIds?.add(R.drawable.flower_8)
                editingActivity.flowerIds?.add(R.drawable.flower_9)
                editingActivity.flowerIds?.add(R.drawable.flower_10)
                editingActivity.flowerIds?.add(R.drawable.flower_11)
                editingActivity.flowerIds?.add(R.drawable.flower_12)
                editingActivity.flowerIds?.add(R.drawable.flower_13)
                editingActivity.flowerIds?.add(R.drawable.flower_15)
                editingActivity.flowerIds?.add(R.drawable.flower_16)
                editingActivity.flowerIds?.add(R.drawable.flower_17)
                editingActivity.flowerIds?.add(R.drawable.flower_18)
                editingActivity.flowerIds?.add(R.drawable.flower_19)
                editingActivity.flowerIds?.add(R.drawable.flower_20)
                editingActivity.flowerIds?.add(R.drawable.flower_21)
                editingActivity.flowerIds?.add(R.drawable.flower_22)
                editingActivity.flowerIds?.add(R.drawable.flower_23)
                editingActivity.flowerIds?.add(R.drawable.flower_24)
                editingActivity.flowerIds?.add(R.drawable.flower_25)
                editingActivity.flowerIds?.add(R.drawable.flower_26)
                editingActivity.flowerIds?.add(R.drawable.flower_27)
                editingActivity.flowerIds?.add(R.drawable.flower_28)
                editingActivity.flowerIds?.add(R.drawable.flower_29)
                editingActivity.flowerIds?.add(R.drawable.flower_30)
                editingActivity.flowerIds?.add(R.drawable.flower_31)
                editingActivity.flowerIds?.add(R.drawable.flower_32)
                editingActivity.flowerIds?.add(R.drawable.flower_33)
                editingActivity.flowerIds?.add(R.drawable.flower_34)
                editingActivity.flowerIds?.add(R.drawable.flower_35)
            }
            return editingActivity.flowerIds
        }

        /**
         * 38 ids; glass_25 is skipped, so index 24 holds glass_26.
         */
        @JvmStatic
        fun getGlassIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.glassIds == null) {
                editingActivity.glassIds = ArrayList()
                editingActivity.glassIds?.add(R.drawable.glass_1)
                editingActivity.glassIds?.add(R.drawable.glass_2)
                editingActivity.glassIds?.add(R.drawable.glass_3)
                editingActivity.glassIds?.add(R.drawable.glass_4)
                editingActivity.glassIds?.add(R.drawable.glass_5)
                editingActivity.glassIds?.add(R.drawable.glass_6)
                editingActivity.glassIds?.add(R.drawable.glass_7)
                editingActivity.glassIds?.add(R.drawable.glass_8)
                editingActivity.glassIds?.add(R.drawable.glass_9)
                editingActivity.glassIds?.add(R.drawable.glass_10)
                editingActivity.glassIds?.add(R.drawable.glass_11)
                editingActivity.glassIds?.add(R.drawable.glass_12)
                editingActivity.glassIds?.add(R.drawable.glass_13)
                editingActivity.glassIds?.add(R.drawable.glass_14)
                editingActivity.glassIds?.add(R.drawable.glass_15)
                editingActivity.glassIds?.add(R.drawable.glass_16)
                editingActivity.glassIds?.add(R.drawable.glass_17)
                editingActivity.glassIds?.add(R.drawable.glass_18)
                editingActivity.glassIds?.add(R.drawable.glass_19)
                editingActivity.glassIds?.add(R.drawable.glass_20)
                editingActivity.glassIds?.add(R.drawable.glass_21)
                editingActivity.glassIds?.add(R.drawable.glass_22)
                editingActivity.glassIds?.add(R.drawable.glass_23)
                editingActivity.glassIds?.add(R.drawable.glass_24)
                editingActivity.glassIds?.add(R.drawable.glass_26)
                editingActivity.glassIds?.add(R.drawable.glass_27)
                editingActivity.glassIds?.add(R.drawable.glass_28)
                editingActivity.glassIds?.add(R.drawable.glass_29)
                editingActivity.glassIds?.add(R.drawable.glass_30)
                editingActivity.glassIds?.add(R.drawable.glass_31)
                editingActivity.glassIds?.add(R.drawable.glass_32)
                editingActivity.glassIds?.add(R.drawable.glass_33)
                editingActivity.glassIds?.add(R.drawable.glass_34)
                editingActivity.glassIds?.add(R.drawable.glass_35)
                editingActivity.glassIds?.add(R.drawable.glass_36)
                editingActivity.glassIds?.add(R.drawable.glass_37)
                editingActivity.glassIds?.add(R.drawable.glass_38)
                editingActivity.glassIds?.add(R.drawable.glass_39)

            }
            return editingActivity.glassIds
        }

        /**
         * 70 ids with no gaps, so grid index i holds love_(i+1).
         */
        @JvmStatic
        fun getLoveIds(editingActivity: FrameEditingActivity):ArrayList<Int>? {
            if (editingActivity.loveIds == null) {
                editingActivity.loveIds = ArrayList()
                editingActivity.loveIds?.add(R.drawable.love_1)
                editingActivity.loveIds?.add(R.drawable.love_2)
                editingActivity.loveIds?.add(R.drawable.love_3)
                editingActivity.loveIds?.add(R.drawable.love_4)
                editingActivity.loveIds?.add(R.drawable.love_5)
                editingActivity.loveIds?.add(R.drawable.love_6)
                editingActivity.loveIds?.add(R.drawable.love_7)
                editingActivity.loveIds?.add(R.drawable.love_8)
                editingActivity.loveIds?.add(R.drawable.love_9)
                editingActivity.loveIds?.add(R.drawable.love_10)
                editingActivity.loveIds?.add(R.drawable.love_11)
                editingActivity.loveIds?.add(R.drawable.love_12)
                editingActivity.loveIds?.add(R.drawable.love_13)
                editingActivity.loveIds?.add(R.drawable.love_14)
                editingActivity.loveIds?.add(R.drawable.love_15)
                editingActivity.loveIds?.add(R.drawable.love_16)
                editingActivity.loveIds?.add(R.drawable.love_17)
                editingActivity.loveIds?.add(R.drawable.love_18)
                editingActivity.loveIds?.add(R.drawable.love_19)
                editingActivity.loveIds?.add(R.drawable.love_20)
                editingActivity.loveIds?.add(R.drawable.love_21)
                editingActivity.loveIds?.add(R.drawable.love_22)
                editingActivity.loveIds?.add(R.drawable.love_23)
                editingActivity.loveIds?.add(R.drawable.love_24)
                editingActivity.loveIds?.add(R.drawable.love_25)
                editingActivity.loveIds?.add(R.drawable.love_26)
                editingActivity.loveIds?.add(R.drawable.love_27)
                editingActivity.loveIds?.add(R.drawable.love_28)
                editingActivity.loveIds?.add(R.drawable.love_29)
                editingActivity.loveIds?.add(R.drawable.love_30)
                editingActivity.loveIds?.add(R.drawable.love_31)
                editingActivity.loveIds?.add(R.drawable.love_32)
                editingActivity.loveIds?.add(R.drawable.love_33)
                editingActivity.loveIds?.add(R.drawable.love_34)
                editingActivity.loveIds?.add(R.drawable.love_35)
                editingActivity.loveIds?.add(R.drawable.love_36)
                editingActivity.loveIds?.add(R.drawable.love_37)
                editingActivity.loveIds?.add(R.drawable.love_38)
                editingActivity.loveIds?.add(R.drawable.love_39)
                editingActivity.loveIds?.add(R.drawable.love_40)
                editingActivity.loveIds?.add(R.drawable.love_41)
                editingActivity.loveIds?.add(R.drawable.love_42)
                editingActivity.loveIds?.add(R.drawable.love_43)
                editingActivity.loveIds?.add(R.drawable.love_44)
                editingActivity.loveIds?.add(R.drawable.love_45)
                editingActivity.loveIds?.add(R.drawable.love_46)
                editingActivity.loveIds?.add(R.drawable.love_47)
                editingActivity.loveIds?.add(R.drawable.love_48)
                editingActivity.loveIds?.add(R.drawable.love_49)
                editingActivity.loveIds?.add(R.drawable.love_50)
                editingActivity.loveIds?.add(R.drawable.love_51)
                editingActivity.loveIds?.add(R.drawable.love_52)
                editingActivity.loveIds?.add(R.drawable.love_53)
                editingActivity.loveIds?.add(R.drawable.love_54)
                editingActivity.loveIds?.add(R.drawable.love_55)
                editingActivity.loveIds?.add(R.drawable.love_56)
                editingActivity.loveIds?.add(R.drawable.love_57)
                editingActivity.loveIds?.add(R.drawable.love_58)
                editingActivity.loveIds?.add(R.drawable.love_59)
                editingActivity.loveIds?.add(R.drawable.love_60)
                editingActivity.loveIds?.add(R.drawable.love_61)
                editingActivity.loveIds?.add(R.drawable.love_62)
                editingActivity.loveIds?.add(R.drawable.love_63)
                editingActivity.loveIds?.add(R.drawable.love_64)
                editingActivity.loveIds?.add(R.drawable.love_65)
                editingActivity.loveIds?.add(R.drawable.love_66)
                editingActivity.loveIds?.add(R.drawable.love_67)
                editingActivity.loveIds?.add(R.drawable.love_68)
                editingActivity.loveIds?.add(R.drawable.love_69)
                editingActivity.loveIds?.add(R.drawable.love_70)
            }
            return editingActivity.loveIds
        }

    }


}
