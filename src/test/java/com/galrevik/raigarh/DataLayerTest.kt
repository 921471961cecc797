/*
 * Checks two pieces of the data layer apart from the screens: DoctorMapper's turning of API
 * doctor, department and visit objects into display fields, and RetrofitClient's encoding
 * interceptor on bodies served inside a local OkHttp chain.
 */
package com.galrevik.raigarh

import app.model.DoctorMapper
import com.galrevik.raigarh.data.api.ApiDoctor
import com.galrevik.raigarh.data.api.ApiVisitingSchedule
import com.galrevik.raigarh.data.api.ApiDepartment
import com.galrevik.raigarh.data.api.RetrofitClient
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val gson = Gson()
    /**
     * The mapper prefixes relative photo and image paths with this base URL.
     */
    private val base = TestApi.server.baseUrl()

    @Test
    fun doctorMapperMapsDoctorsDepartmentsAndVisits() {
        val doctor = DoctorMapper.toDoctor(gson.fromJson("""{"id":4,"doctor_name":"Dr. A","department":{"id":1,"name":"Cardiology"},
            "specialization":"Heart","experience":12,"photo":"uploads/a.jpg","status":"active","is_on_leave_today":false,
            "consultation_fees":499.99,"doctor_type":"visiting","sort":2,"opd_start_time":"09:00:00","opd_end_time":"02:00:00",
            "available_days":["Wed","Tue","Thu"]}""", ApiDoctor::class.java))
        assertEquals("Cardiology - Heart", doctor.specialization)
        assertEquals("12+ Years Experience", doctor.experience)
        assertEquals(base + "uploads/a.jpg", doctor.photoUrl)
        // The days arrive as Wed, Tue, Thu and come out as the range Tue - Thu, so the mapper
        // orders them and joins consecutive days; both times are shown in 12-hour form.
        assertEquals("Tue - Thu: 09:00 AM - 02:00 PM", doctor.availabilityTiming)
        // The fee 499.99 shows as 499, the fraction dropped rather than rounded.
        assertEquals("\u20b9 499", doctor.fees)
        assertTrue(doctor.isAvailable && doctor.isVisiting)
        // an unknown status, an absent schedule and scattered days
        val other = DoctorMapper.toDoctor(gson.fromJson("""{"id":5,"doctor_name":"Dr. B","department":{"id":1,"name":"Cardiology"},
            "status":"paused","consultation_fees":300,"available_days":["Mon","Fri","Funday"]}""", ApiDoctor::class.java))
        assertFalse(other.isAvailable)
        // Days that are not consecutive, even a name the mapper does not know, are listed with
        // commas, and with no OPD times the hours read As per schedule.
        assertEquals("Mon, Fri, Funday: As per schedule", other.availabilityTiming)
        // No photo gives an empty URL, not the bare base URL.
        assertEquals("", other.photoUrl)

        val dept = DoctorMapper.toDepartment(gson.fromJson("""{"id":2,"department_name":"Gynecology","image":"d.png"}""", ApiDepartment::class.java))
        assertEquals("Gynecology", dept.name)
        assertEquals(base + "d.png", dept.imageUrl)

        // Today in the yyyy-MM-dd form visiting_date uses, so the mapper finds the visit is today.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val visit = DoctorMapper.toVisitingDoctor(gson.fromJson("""{"visiting_date":"$today","visiting_time_start":"10:00:00",
            "visiting_time_end":"12:00:00","doctor":{"id":6,"name":"Dr. V"}}""", ApiVisitingSchedule::class.java))
        assertEquals("Visiting Today", visit.visitDate)
        assertEquals("10:00 AM - 12:00 PM", visit.consultationTiming)
        assertEquals("Visiting: 05 Jan", DoctorMapper.toVisitingDoctor(gson.fromJson(
            """{"visiting_date":"2031-01-05","doctor":{"id":6,"name":"Dr. V"}}""", ApiVisitingSchedule::class.java)).visitDate)
    }

    /**
     * The second interceptor answers every call with the given body, so nothing leaves the test;
     * OkHttp runs interceptors in order, so interceptEncoding sees that response come back from
     * proceed.
     */
    private fun clean(body: String): String = OkHttpClient.Builder()
        .addInterceptor { RetrofitClient.interceptEncoding(it) }
        .addInterceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        .build().newCall(Request.Builder().url(base).build()).execute().body!!.string()

    @Test
    fun encodingInterceptorCleansGarbledBodies() {
        // The expected string shows the garbled runs turned into an apostrophe and a hyphen, the
        // escaped quotes kept and the trailing tab and line break removed.
        assertEquals("{\"m\":\"it's \\\"ok\\\" - \"}",
            clean("{\"m\":\"it\u00e2\u20ac\u2122s \\\"ok\\\" \u00e2\u20ac\u201c \"}\t\r\n"))
        // A two-character run becomes a plain space and the control character is dropped.
        assertEquals("a b", clean("a\u00c2\u00a0b\u0007"))
        assertEquals("", clean(""))
    }
}
