/*
 * Immutable pairing of an integer image reference with its text label; equality compares both
 * fields.
 */
package com.galrevik.raigarh.data.models

data class GalleryItem(
    val imageRes: Int,
    val label: String
)
