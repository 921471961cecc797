package com.galrevik.raigarh.ui.fragments

/**
 * Fixed contact targets of the Home header. EMERGENCY_PHONE carries its "tel:" scheme because it
 * is parsed straight into an ACTION_DIAL Uri.
 */
object Constants {
    const val EMERGENCY_PHONE = "tel:5550123456"
    const val APEX_WEBSITE = "https://www.carecenter.example"
}
