/*
 * Serializable pair of a mutable position and a visibility flag.
 */
package com.ralrirex.jaybhimphotoeditorhq.model

import java.io.Serializable

data class NaiveUser(var position: Int, var visibility: Boolean): Serializable
