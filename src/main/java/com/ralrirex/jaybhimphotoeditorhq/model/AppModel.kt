/*
 * Serializable record of an app name, its package name and its logo string.
 */
package com.ralrirex.jaybhimphotoeditorhq.model

import java.io.Serializable

data class AppModel(val appname: String, val packagename: String, val applogo: String) : Serializable
