/*
 * Describes a department by id, name and description, with an optional icon or image.
 */
package com.galrevik.raigarh.data.models

data class Department(
    val id: Int,
    val name: String,
    val description: String,
    val iconResId: Int = 0,
    val imageUrl: String? = null
)
