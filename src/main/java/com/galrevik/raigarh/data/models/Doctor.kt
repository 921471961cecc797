package com.galrevik.raigarh.data.models

/**
 * Rating, fees and patientsTreated are display strings, not numbers, so sorting or arithmetic
 * needs parsing. An imageResId of 0 is never a valid Android resource.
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

/**
 * A visiting specialist as MainViewModel.selectVisitingDoctor names one. department and
 * departmentId have no field in Doctor, so the experience is left empty and the default image is
 * used.
 */
fun Doctor(
    id: Int, name: String, specialization: String, department: String, departmentName: String,
    departmentId: Int, photoUrl: String?, education: String, description: String, rating: String,
    visitDate: String, isAvailable: Boolean, patientsTreated: String, fees: String,
    isVisiting: Boolean, rawDate: String?, sortOrder: Int
): Doctor = Doctor(
    id = id, name = name, specialization = specialization, departmentName = departmentName,
    experience = "", imageResId = 0, photoUrl = photoUrl, education = education,
    biography = description, availabilityTiming = visitDate, isAvailable = isAvailable,
    patientsTreated = patientsTreated, rating = rating, fees = fees, isVisiting = isVisiting,
    rawVisitingDate = rawDate, sort = sortOrder
)
