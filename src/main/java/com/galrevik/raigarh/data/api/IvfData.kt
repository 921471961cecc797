/*
 * Gson maps each IVF JSON key to a field; every field is nullable, so a missing hero image,
 * statistics block or list stays null.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class IvfData(
    @SerializedName("heroImage") val heroImage: String?,
    @SerializedName("statistics") val statistics: ApiIvfStatistic?,
    @SerializedName("treatments") val treatments: List<ApiIvfTreatment>?,
    @SerializedName("testimonials") val testimonials: List<ApiIvfTestimonial>?,
    @SerializedName("gallery") val gallery: List<ApiIvfGallery>?,
    @SerializedName("tracker") val tracker: List<ApiIvfTracker>?
)
