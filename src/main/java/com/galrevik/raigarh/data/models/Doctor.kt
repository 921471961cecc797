/*
 * Immutable record of one doctor's profile; every field after experience has a default, so callers
 * need supply only the first five values.
 */
package com.galrevik.raigarh.data.models

/**
 * JvmOverloads generates extra Java constructors that drop trailing defaulted parameters, so Java
 * callers can pass any leading prefix of them.
 */
data class Doctor @JvmOverloads constructor(
    val id: Int,
    val name: String,
    val specialization: String,
    val departmentName: String,
    val experience: String,
    val imageResId: Int = 0,
    val photoUrl: String? = null,
    val education: String = "MBBS",
    val biography: String = "Specialist with years of experience in providing quality healthcare.",
    val phone: String = "",
    val availabilityTiming: String = "Mon - Sat: 10:00 AM - 3:00 PM",
    val isAvailable: Boolean = true,
    val patientsTreated: String = "1000+",
    val rating: String = "4.8",
    val fees: String = "₹ 500",
    val isVisiting: Boolean = false,
    val rawVisitingDate: String? = null,
    val sort: Int = 999
)
