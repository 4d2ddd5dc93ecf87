/*
 * @JvmStatic lets Java read these as GridConstants.getNumColumns() and getGridPadding() without
 * going through INSTANCE.
 */
package com.ralrirex.jaybhimphotoeditorhq.helper

/**
 * Layout of the saved-images grid: columns, and the padding and spacing in dp.
 */
object GridConstants {
    @JvmStatic
    val numColumns = 3

    @JvmStatic
    val gridPadding = 8
}
