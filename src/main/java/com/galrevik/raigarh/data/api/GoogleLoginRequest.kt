/*
 * Login request body: email, name, and an optional photo URL under key photoUrl.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("photoUrl") val photoUrl: String? = null
)
