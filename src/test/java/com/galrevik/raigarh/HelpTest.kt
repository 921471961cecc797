/*
 * Checks the insurance provider grids, the help and support screen's feedback form, star rating,
 * contact buttons and cards, and the help detail screen for each type argument. Unlike the other
 * classes, this one keeps the fresh server in a field so a test can read the problem reports it
 * received. The activity is held in a lateinit field set by open() or at the top of a test. That
 * assignment must run before text() or any tap, since both read app.
 */
package com.galrevik.raigarh

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galrevik.raigarh.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Insurance providers, help and support with its feedback form and rating, and help details (issue 17). */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    /**
     * Kept as a field rather than only called, so problemReports() can be asked later in the same
     * test.
     */
    private val server = TestApi.fresh()
    private lateinit var app: MainActivity

    /**
     * args defaults to null, which navigate takes as no arguments.
     */
    private fun open(destination: Int, args: android.os.Bundle? = null) {
        saveSession()
        app = launchApp()
        app.navController.navigate(destination, args); idle(800)
    }

    private fun text(id: Int) = app.view<TextView>(id).text.toString()

    @Test
    fun insuranceShowsThreeGridsOfProviders() {
        saveSession()
        app = launchApp()
        app.tap(R.id.cardInsurance); idle(200)
        assertEquals("navigation_insurance", app.screen)
        val grids = listOf(R.id.gridCentral, R.id.gridInsurance, R.id.gridTpa).map { app.view<ViewGroup>(it) }
        // The three grids hold 6, 17 and 10 providers; reading the insurance grid's child at index
        // 16 checks that its last provider is laid out too.
        assertEquals(listOf(6, 17, 10), grids.map { it.childCount })
        assertEquals(listOf("Ayushman Bharat PMJAY", "Star Health", "Medi Assist"),
            grids.map { it.getChildAt(0).findViewById<TextView>(R.id.tvProviderName).text.toString() })
        assertEquals("Oriental Insurance", grids[1].getChildAt(16).findViewById<TextView>(R.id.tvProviderName).text.toString())
    }

    @Test
    fun feedbackAsksForEachFieldThenReportsTheProblem() {
        open(R.id.navigation_help_support)
        // The form opens filled with the session's name and mobile.
        assertEquals(listOf("Demo Patient", "9876543210"), listOf(text(R.id.nameInput), text(R.id.mobileInput)))
        // Each triple sets one field; where it gives a message, a submit tap must show that toast.
        // Name is checked before mobile, and a 5-digit mobile is refused while a 10-digit one is
        // accepted.
        val steps = listOf(Triple(R.id.nameInput, "", "Please enter your name"), Triple(R.id.nameInput, "Asha", null),
            Triple(R.id.mobileInput, "98765", "Please enter valid mobile number"), Triple(R.id.mobileInput, "9876543211", null))
        for ((id, value, message) in steps) {
            app.type(id, value)
            // Steps with a null message only type, leaving that field valid for the next check.
            if (message != null) { app.tap(R.id.whatsappButton); assertEquals(message, lastToast()) }
        }
        app.tap(R.id.whatsappButton)
        // With name and mobile valid, an empty message is the next thing refused.
        assertEquals("Please enter your feedback or complaint", lastToast())
        app.type(R.id.messageInput, "The lift is not working")
        // type fills the topic dropdown too, putting the subject text straight in.
        app.type(R.id.topicDropdown, "Billing & Payment")
        app.tap(R.id.whatsappButton); idle(1000)
        // The toast carries the report number, which is 1 for the first report on fresh data.
        assertEquals("Thank you! Your report #1 has been submitted.", lastToast())
        val sent = server.problemReports().single()
        // Each field of the sent report is compared as a string; name and phone are the edited
        // values, not the prefilled ones, while patient_id and email are never typed here.
        assertEquals(listOf("1", "Asha", "demo@example.com", "9876543211", "Billing & Payment", "The lift is not working"),
            listOf("patient_id", "name", "email", "phone", "subject", "description").map { sent[it].asString })
        // After a successful send all four inputs are emptied.
        assertEquals(listOf("", "", "", ""), listOf(R.id.nameInput, R.id.mobileInput, R.id.topicDropdown, R.id.messageInput).map(::text))
    }

    @Test
    fun ratingStarDimsTheOthersAndThanks() {
        open(R.id.navigation_help_support)
        // Four views serve as the rating stars; tapping the third leaves it at full alpha and dims
        // the other three to 0.3.
        val stars = listOf(R.id.titleText, R.id.subtitleText, R.id.detailText, R.id.footerText).map { app.view<View>(it) }
        stars[2].performClick()
        assertEquals(listOf(0.3f, 0.3f, 1f, 0.3f), stars.map { it.alpha })
        assertEquals("Thank you for rating us!", lastToast())
    }

    @Test
    fun helpDetailShowsTheTypesTitleAndCards() {
        saveSession(); app = launchApp()
        // Each triple is a type, its title and its card count; a type such as "other" gets a
        // generic title and no cards.
        for ((type, title, cards) in listOf(Triple("appointment", "Appointment Help", 3), Triple("faqs", "Frequently Asked Questions", 4),
                Triple("reports", "Tests & Reports Help", 3), Triple("payments", "Payments & Billing", 3), Triple("other", "Information", 0))) {
            // Navigates again and again on one activity, passing only the type argument each time.
            app.navController.navigate(R.id.action_profile_to_helpDetail, bundleOf("type" to type)); idle(500)
            assertEquals(title, text(R.id.tvDetailTitle))
            val content = app.view<ViewGroup>(R.id.contentLayout)
            assertEquals(cards, content.childCount)
            // For faqs the first card holds the question and then the answer as its two texts.
            if (type == "faqs") assertEquals(listOf("Q1. Hospital timing kya hai?", "A: Morning 9AM - Evening 8PM"), content.getChildAt(0).texts())
        }
    }

    @Test
    fun supportContactsAndLinksOpenTheirIntentsAndScreens() {
        open(R.id.navigation_help_support)
        // Both link cards share this prefix and differ only in what follows "#".
        val url = "https://www.carecenter.example/privacy-policy.html#"
        // The email button dials too: the code names no email intent.
        for ((id, action, uri) in listOf(Triple(R.id.callButton, Intent.ACTION_DIAL, "tel:+910000000000"),
                Triple(R.id.emailButton, Intent.ACTION_DIAL, "tel:+910000000000"), Triple(R.id.mapButton, Intent.ACTION_VIEW, "geo:0,0?q=Sample+Care+Centre"),
                Triple(R.id.callCard, Intent.ACTION_VIEW, url + "account"), Triple(R.id.emailCard, Intent.ACTION_VIEW, url + "refund"))) {
            app.tap(id)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(listOf(action, uri), listOf(started.action, started.dataString))
            // Of these intents, only the map button's is checked for a target package.
            if (id == R.id.mapButton) assertEquals("com.google.android.apps.maps", started.`package`)
        }
        // The remaining cards and the chat button navigate inside the app instead of starting
        // activities; popBackStack returns to help and support between them.
        app.tap(R.id.mapCard)
        assertEquals("navigation_reports", app.screen)
        app.navController.popBackStack(); idle(500)
        app.tap(R.id.chatCard)
        assertEquals(listOf("navigation_help_detail", "faqs"), listOf(app.screen, app.args.getString("type")))
        app.navController.popBackStack(); idle(500)
        // The chat button leads back to Home.
        app.tap(R.id.chatButton)
        assertEquals("navigation_home", app.screen)
    }
}
