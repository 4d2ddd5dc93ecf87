/*
 * Builds a new list on each call; the entries are lower case and have no dots.
 */
package com.ralrirex.jaybhimphotoeditorhq.helper

/**
 * File extensions, lower case, that the saved-images grid shows.
 */
object ImageExtensions {
    fun list() = listOf("jpg", "jpeg", "png")
}
