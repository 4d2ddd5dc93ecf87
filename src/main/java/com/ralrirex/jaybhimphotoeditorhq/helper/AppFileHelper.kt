/*
 * Lists the image files in a folder named after the app_name string at the root of external
 * storage, and wraps each one as a FileModel holding its name and absolute path. A file is kept
 * only when its lowercased extension is in ImageExtensions.list(). A toast is shown when the
 * folder exists but has nothing to list. Both size methods ask the WindowManager for the default
 * display again on each call.
 */
package com.ralrirex.jaybhimphotoeditorhq.helper

import android.content.Context
import android.graphics.Point
import android.os.Environment
import android.view.WindowManager
import android.widget.Toast
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel
import java.io.File
import java.util.Locale

/**
 * Provides image files under the app's directory on external storage
 */
class AppFileHelper(private val appContext: Context) {

    /**
     * @return image files
     */
    fun listImageFiles(): ArrayList<FileModel> {
        val fileList = ArrayList<FileModel>()
        // The folder path is the external storage root, a separator and the app_name string;
        // nothing here creates it.
        val pictureDir = File(Environment.getExternalStorageDirectory().toString() + File.separator
                + appContext.resources.getString(R.string.app_name))
        // A missing folder, or a plain file at this path, gives an empty list with no toast.
        if (pictureDir.isDirectory) {
            val files = pictureDir.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    val path = file.absolutePath
                    val name = file.name
                    // Takes the text after the last dot, so "a.JPG" gives "JPG", which is
                    // lowercased to "jpg" for the lookup. With no dot, lastIndexOf returns -1 and
                    // the whole path is taken.
                    val extension = path.substring(path.lastIndexOf(".") + 1, path.length)
                    if (ImageExtensions.list().contains(extension.lowercase(Locale.getDefault()))) {
                        val fileModel = FileModel()
                        fileModel.setFileName(name)
                        fileModel.setFilePath(path)
                        fileList.add(fileModel)
                    }
                }
            } else {
                // Shown when the folder exists but holds no files or can't be listed; the list
                // returned is empty.
                Toast.makeText(appContext, appContext.resources.getString(R.string.app_name)+" is empty. Please load some images in it !", Toast.LENGTH_LONG).show()
            }
        }
        return fileList
    }

    fun getScreenWidth(): Int {
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        // getSize fills the Point; on NoSuchMethodError the width and height getters are used
        // instead.
        try {
            display.getSize(size)
        } catch (e: NoSuchMethodError) {
            size.x = display.width
            size.y = display.height
        }

        return size.x
    }

    fun getScreenSize(): Point {
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        try {
            display.getSize(size)
        } catch (e: NoSuchMethodError) {
            size.x = display.width
            size.y = display.height
        }

        return size
    }
}
