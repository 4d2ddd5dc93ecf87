/*
 * Handles clicks from the frame-editing screen's buttons by comparing the clicked view with the
 * button fields of the FrameEditingActivity passed in, then runs the matching action: a
 * full-screen frame picker dialog, opening the camera or gallery, saving the edited frame as a
 * JPEG, sharing, the wallpaper dialog, sliding the sticker tray in and out, and a text input
 * dialog. Anything needed after the click returns, such as the dialog builder, the dialog, the
 * captured bitmap, the image path, the text dialog and the animations, is stored on the activity
 * and not in this listener. Later callbacks, such as the frame dialog's cancel button, read that
 * state back from the activity. This is why the frames branch assigns alertDialog before the
 * dialog can be shown.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.ralrirex.jaybhimphotoeditorhq.adapter.GalleryImagesAdapter
import com.ralrirex.jaybhimphotoeditorhq.sticker.TextInputDialog
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils
import java.io.File
import java.io.FileOutputStream

/**
 * {@link View.OnClickListener} : This is the on click listener class for all
 * click handlers and perform operation upon on click
 */
class FrameEditingClickListener(@JvmField val activity: FrameEditingActivity) : View.OnClickListener {

    @SuppressLint("InflateParams")
    override fun onClick(view: View) {

        // The branches test identity, so only the exact view instances stored on the activity
        // match. A view that matches none of them falls through, and nothing happens.
        when {
            //handle OnClick() performed upon clicking frames option
            view === activity.loadFramesButton -> {
                // The layout is inflated with a null parent, so the dialog's window supplies its
                // layout parameters. The lint warning about this is suppressed on onClick.
                val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.activity_images, null)
                activity.dialogBuilder = AlertDialog.Builder(activity).setView(dialogLayout).setTitle("Choose Frame here...")

                val recyclerView = dialogLayout.findViewById<View>(R.id.recyclerView) as RecyclerView

                val cancelButton = dialogLayout.findViewById<View>(R.id.btn_cancel) as Button
                cancelButton.visibility = View.VISIBLE

                recyclerView.setHasFixedSize(true)

                // The horizontal layout manager is stored on the activity first and then read back
                // for the RecyclerView, so the activity holds the same instance that the list
                // uses.
                FrameEditingActivity.setLinearLayoutManager(activity, LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false))

                recyclerView.setLayoutManager(FrameEditingActivity.getLinearLayoutManager(activity))
                // The loaded list becomes the activity's frame items. getFrameItems must return
                // non-null on the next line, or the !! throws before any dialog is created.
                FrameEditingActivity.setFrameItems(activity, FrameEditingActivity.getLoadedUserList(activity))
                recyclerView.setAdapter(GalleryImagesAdapter(activity, FrameEditingActivity.getFrameItems(activity)!!))


                // Cancel dismisses activity.alertDialog, which is assigned a few steps below,
                // before the dialog is shown.
                cancelButton.setOnClickListener(DialogDismissClickListener())


                activity.alertDialog = activity.dialogBuilder?.create()
                val wmlp = WindowManager.LayoutParams()

                // Copying the existing attributes keeps the window's other settings, and only
                // width and height are overridden so the dialog fills the screen.
                wmlp.copyFrom(activity.alertDialog?.window?.attributes)
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wmlp.height = WindowManager.LayoutParams.MATCH_PARENT

                activity.alertDialog?.show()

                // The full-screen attributes are applied after show(), replacing the size the
                // dialog took when it was shown.
                activity.alertDialog?.window?.attributes = wmlp
            }// end if - handle operation for frames load option

        //handle OnClick() performed upon clicking camera option
            view === activity.cameraButton -> {
                // Opening the camera needs both the camera and the storage-read permission. If
                // either is missing, only CAMERA is requested, using the shared request code from
                // BaseActivity.
                if (AppUtils.hasPermission(activity, Manifest.permission.CAMERA) && AppUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Log.e(FrameEditingActivity.getTag(), "Permission Granted do Operation")
                    FrameEditingActivity.openCamera(activity)
                } else {
                    Log.e(FrameEditingActivity.getTag(), "Need to Ask Permission")
                    activity.requestPermission(BaseActivity.permissionRequestCode, Manifest.permission.CAMERA)

                }


            }// end if - handle operation for camera option

        //handle OnClick() performed upon clicking save button
            view === activity.saveButton -> {

                // The whole save runs inside this click. It shows progress, calls removeControls,
                // captures mainFrame into a bitmap, and then writes that bitmap to a file.
                activity.showProgress("Please wait,Saving Image in to Device...")

                FrameEditingActivity.removeControls(activity)

                activity.mainFrame = activity.findViewById<View>(R.id.mainframe) as FrameLayout
                activity.frameImage = activity.findViewById<View>(R.id.image_frame) as ImageView
                Log.v("savebut clicked", "")

                // The drawing cache is enabled only when mainFrame was found, yet captureView then
                // reads mainFrame with !!.
                if (activity.mainFrame != null) {
                    activity.mainFrame!!.isDrawingCacheEnabled = true
                }

                val capturedFrame = FrameEditingActivity.captureView(activity.mainFrame!!)
                activity.editedBitmap = capturedFrame
                try {
                    // Images go into a folder named after app_name at the root of external
                    // storage. mkdirs creates the folder on the first save, and its result is
                    // ignored once the folder exists.
                    val path = Environment.getExternalStorageDirectory().toString() + "/" + activity.resources
                            .getString(R.string.app_name) + "/"

                    val dir = File(path)
                    dir.mkdirs()

                    activity.imagePath = "no"

                    // The file name is the current time in milliseconds, so a time of 1234567
                    // gives 1234567.jpg. Saves made in different milliseconds therefore get
                    // different files.
                    val time = System.currentTimeMillis()
                    activity.imagePath = java.lang.Long.toString(time) + ".jpg"
                    Log.d("image", "" + activity.imagePath)

                    val file = File(dir, activity.imagePath)

                    val out = FileOutputStream(file)

                    // Quality 100 is the highest JPEG setting, which favours detail over file
                    // size.
                    activity.editedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)

                    out.flush()
                    out.close()

                    val files = arrayOf(file.toString())
                    // Scanning makes the new file visible to the media store; MediaScanListener.INSTANCE
                    // receives the completion callback.
                    MediaScannerConnection.scanFile(activity, files, null, MediaScanListener.INSTANCE)

                    // The toast names only the parent folder, which is the app_name directory
                    // created above.
                    Toast.makeText(activity.applicationContext, "Image is Saved in  " + file.parentFile.name, Toast.LENGTH_SHORT).show()


                } catch (e: Exception) {
                    // A failure while creating the file, compressing or starting the scan ends
                    // here with a retry toast. The captured bitmap stays in activity.editedBitmap.
                    e.printStackTrace()
                    Toast.makeText(activity.applicationContext, "Unable to save Image,Try Again...", Toast.LENGTH_SHORT).show()
                }

            }// end if - handle operation for SAVE button

        //handle OnClick() performed upon clicking text button
            view === activity.shareButton -> {
                Log.v("Textbut clicked", "")
                // removeControls runs before sharing, the same step the save branch takes before
                // it captures the frame.
                FrameEditingActivity.removeControls(activity)
                activity.shareImage()
            }

        //handle OnClick() performed upon set wallpaper
            view === activity.setWallButton -> activity.showWallpaperDialog()

        //handle OnClick() performed upon gallery
            view === activity.galleryButton -> FrameEditingActivity.openGallery(activity)

        //show the bottom scroll layout with a slide-in animation
            view === activity.stickersButton -> {
                // The tray is made visible before bottom_in starts, and that animation is stored
                // on the activity through setInAnimation.
                activity.scrollLayout?.visibility = View.VISIBLE
                FrameEditingActivity.setInAnimation(activity, AnimationUtils.loadAnimation(activity, R.anim.bottom_in))
                activity.scrollLayout?.startAnimation(FrameEditingActivity.getInAnimation(activity))

            }

        //open the text input dialog
            view === activity.textButton -> {
                // Each click builds a new dialog, which replaces the previous reference in
                // textInputDialog.
                activity.textInputDialog = TextInputDialog(activity, activity.supportFragmentManager)
                activity.textInputDialog?.setTextListener(EditorAdTrigger(this))
                activity.textInputDialog?.show()
            }

        //handle OnClick() performed upon close button
            view == activity.closeButton -> {
                // Each close loads a fresh bottom_out animation and replaces the stored one. The
                // HideLayoutAnimationListener, built with this listener, is attached right after
                // the animation is started.
                FrameEditingActivity.setOutAnimation(activity, AnimationUtils.loadAnimation(activity, R.anim.bottom_out))
                activity.scrollLayout?.startAnimation(FrameEditingActivity.getOutAnimation(activity))
                FrameEditingActivity.getOutAnimation(activity)?.setAnimationListener(HideLayoutAnimationListener(this))

            }
        }// end if - handle operation for close button


    }// end onclick loop

    /**
     * This is an inner class so it can read activity from the enclosing listener. Because it
     * dismisses with !!, it must only be clicked after alertDialog has been assigned.
     */
    private inner class DialogDismissClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            activity.alertDialog!!.dismiss()
        }
    }

}// end - FrameEditingClickListener class
