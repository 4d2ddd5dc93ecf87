/*
 * Serializable category name paired with the AppModel entries listed under it.
 */
package com.ralrirex.jaybhimphotoeditorhq.model

import java.io.Serializable

data class Promotion(val categeoryname: String, val customApps: List<AppModel>): Serializable
