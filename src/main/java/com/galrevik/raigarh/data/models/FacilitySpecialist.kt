/*
 * Immutable value pairing a specialist's name and specialty with an integer image reference.
 */
package com.galrevik.raigarh.data.models

data class FacilitySpecialist(
    val name: String,
    val specialty: String,
    val imageRes: Int
)
