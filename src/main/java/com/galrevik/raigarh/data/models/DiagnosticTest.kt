/*
 * Represents a priced, categorised diagnostic test that can be passed between Android components
 * as a Parcelable.
 */
package com.galrevik.raigarh.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isSelected is a mutable var, so a test's selection can change in place without copying the
 * object.
 */
@Parcelize
data class DiagnosticTest(
    val id: String,
    val name: String,
    val price: Int,
    val category: String,
    var isSelected: Boolean = false
) : Parcelable
