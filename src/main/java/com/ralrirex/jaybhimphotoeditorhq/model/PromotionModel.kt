/*
 * Serializable wrapper holding the list of Promotion categories.
 */
package com.ralrirex.jaybhimphotoeditorhq.model

import java.io.Serializable

data class PromotionModel(val Promotion: List<Promotion>): Serializable
