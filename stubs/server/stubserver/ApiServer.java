/*
 * Stand-in for the hospital's REST API server, for running and testing the app on this machine.
 *
 * Serves the 27 api/*.php endpoints of ApiService.kt under both /admin/api/ and /api/, on 127.0.0.1
 * only. All state is in memory, loaded from seed.json; every answer is computed from the request and
 * that state. Uploaded profile photos are served back under /uploads/ (and /admin/uploads/); any other
 * path there gets a tiny generated PNG so image loaders receive a real image.
 *
 * Run: java -cp gson.jar:classes stubserver.ApiServer [port] [seed.json]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public static final String KEY_ID = "rzp_test_stubserver";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter H12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final String[] USER_FIELDS = {"id", "name", "email", "mobile", "profile_photo", "date_of_birth",
            "gender", "address", "blood_group", "allergies", "medicines", "diseases", "emergency_contact"};
    private static final String[] PROFILE_FIELDS = {"name", "email", "mobile", "address", "city", "age",
            "blood_group", "allergies", "medicines", "diseases", "emergency_contact"};
    private static final String[] BOOKING_FIELDS = {"patient_name", "relative_name", "patient_age", "gender", "mobile",
            "email", "address", "problem", "appointment_type", "base_amount", "platform_fee", "total_amount"};

    /** A refusal: answered as {"status":"error","message":...} with HTTP 200. */
    static final Set<String> ACCOUNT_CALLS = Set.of("patient_register", "patient_login", "google_login",
            "get_profile", "update_profile", "update_profile_photo");

    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Refusal(String message) { super(message); }
    }

    record Upload(String contentType, byte[] bytes) {}

    record Part(String filename, String contentType, byte[] data) {}

    record Req(String method, Map<String, String> query, byte[] body, String contentType, String host) {
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
            throw new Refusal("Invalid request body: a JSON object is expected");
        }
    }

    private final Path seedFile;
    private final Clock clock;
    private HttpServer http;
    private JsonObject seed;
    private List<JsonObject> patients, reports, appointments, problemReports;
    private Map<String, JsonObject> orders;
    private Map<String, Upload> uploads;
    private int orderSeq, uploadSeq;

    public ApiServer(Path seedFile) { this(seedFile, Clock.systemDefaultZone()); }

    /** The clock decides "today" and "now" (visit dates, calendar, past-date and leave checks). */
    public ApiServer(Path seedFile, Clock clock) {
        this.seedFile = seedFile;
        this.clock = clock;
        reset();
    }

    // ---------------------------------------------------------------- lifecycle and state access

    /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return port();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public synchronized int port() { return http == null ? -1 : http.getAddress().getPort(); }

    /** The base URL the app uses, e.g. http://127.0.0.1:8080/admin/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/admin/"; }

    /** Reloads seed.json and drops everything stored since (patients, appointments, reports, orders, uploads). */
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed file " + seedFile, e);
        }
        patients = objects(seed.getAsJsonArray("patients"));
        reports = objects(seed.getAsJsonArray("reports"));
        appointments = new ArrayList<>();
        problemReports = new ArrayList<>();
        orders = new LinkedHashMap<>();
        uploads = new HashMap<>();
        orderSeq = 0;
        uploadSeq = 0;
    }

    /** Copies of the stored records (patients include their password). */
    /** The live seed data, for a test that changes what the server serves (reset() loads it again). */
    public synchronized JsonObject seed() { return seed; }

    public synchronized List<JsonObject> patients() { return copies(patients); }
    public synchronized List<JsonObject> appointments() { return copies(appointments); }
    public synchronized List<JsonObject> problemReports() { return copies(problemReports); }
    public synchronized List<JsonObject> orders() { return copies(orders.values()); }
    /** Bytes stored by update_profile_photo at a path like /uploads/patients/p1_1.jpg, or null. */
    public synchronized byte[] upload(String path) {
        Upload u = uploads.get(path);
        return u == null ? null : u.bytes().clone();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seedPath = Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json");
        ApiServer server = new ApiServer(seedPath);
        int bound = server.start(port);
        System.out.println("Stub API server listening on http://127.0.0.1:" + bound + "/admin/ (seed " + seedPath + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/admin/")) path = path.substring("/admin".length());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isBlank()) host = "127.0.0.1:" + port();
            if (path.startsWith("/uploads/")) {
                Upload u;
                synchronized (this) { u = uploads.get(path); }
                if (u == null) u = new Upload("image/png", png(path));
                send(ex, 200, u.contentType(), u.bytes());
                return;
            }
            JsonObject out;
            int code = 200;
            if (path.startsWith("/api/") && path.endsWith(".php")) {
                String name = path.substring(5, path.length() - 4);
                Req req = new Req(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"), host);
                try {
                    synchronized (this) { out = endpoint(name, req); }
                    if (out == null) { code = 404; out = error("Unknown endpoint: " + name); }
                } catch (Refusal r) {
                    // The app reads an account call's refusal from the error body of a 4xx answer,
                    // and any other refusal from a 200 answer's status and message.
                    if (ACCOUNT_CALLS.contains(name)) code = 400;
                    out = error(r.getMessage());
                } catch (RuntimeException e) {
                    code = 500;
                    out = error("Server error: " + e);
                }
            } else {
                code = 404;
                out = error("Not found: " + path);
            }
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private JsonObject endpoint(String name, Req r) {
        return switch (name) {
            case "patient_register" -> register(r.json());
            case "patient_login" -> login(r.json());
            case "google_login" -> googleLogin(r.json());
            case "get_profile" -> withUser(ok("Profile loaded"), patient(intParam(r, "patient_id")));
            case "update_profile" -> updateProfile(r.json());
            case "update_profile_photo" -> updatePhoto(r);
            case "get_time_slots" -> timeSlots(doctor(intParam(r, "doctor_id")), date(r.query().get("date")));
            case "book_appointment" -> book(r.json(), "pending", "hospital", null);
            case "my_appointments" -> myAppointments(patient(intParam(r, "patient_id")));
            case "cancel_appointment" -> cancel(r.json());
            case "reschedule_appointment" -> reschedule(r.json());
            case "get_reports" -> reports(patient(intParam(r, "patient_id")), r.host());
            case "report_problem" -> reportProblem(r.json());
            case "get_departments" -> list("departments", seed.getAsJsonArray("departments"));
            case "get_doctors" -> doctors(r.query());
            case "get_visiting_doctors" -> visits();
            case "get_doctor_week_calendar" -> calendar(doctor(intParam(r, "doctor_id")));
            case "get_diagnostics" -> diagnostics();
            case "get_ivf_data" -> ivf(r.host());
            case "get_banners" -> with(ok(null), "banners", seed.getAsJsonArray("banners").deepCopy());
            case "get_settings" -> with(ok(null), "settings", seed.getAsJsonObject("settings").deepCopy());
            case "get_facilities" -> facilities(r.query().get("id"));
            case "get_notifications" -> notifications(r.query());
            case "search_all" -> search(r.query().get("q"), r.host());
            case "create_razorpay_order" -> createOrder(r.json());
            case "verify_payment_and_book" -> verifyAndBook(r.json());
            default -> null;
        };
    }

    // ---------------------------------------------------------------- patients

    private JsonObject register(JsonObject b) {
        String name = str(b, "name"), email = str(b, "email"), mobile = str(b, "mobile"), password = str(b, "password");
        if (blank(name) || blank(email) || blank(mobile) || blank(password))
            throw new Refusal("Name, email, mobile and password are required");
        if (!email.contains("@")) throw new Refusal("Invalid email address");
        if (byEmail(email) != null) throw new Refusal("Email already registered");
        JsonObject p = newPatient(name, email);
        p.addProperty("mobile", mobile);
        p.addProperty("password", password);
        return withUser(ok("Registration successful"), p);
    }

    private JsonObject login(JsonObject b) {
        JsonObject p = byEmail(str(b, "email"));
        String password = str(b, "password");
        if (p == null || password == null || !password.equals(str(p, "password")))
            throw new Refusal("Invalid email or password");
        return withUser(ok("Login successful"), p);
    }

    private JsonObject googleLogin(JsonObject b) {
        String email = str(b, "email");
        if (blank(email) || !email.contains("@")) throw new Refusal("A valid email is required");
        JsonObject p = byEmail(email);
        String photo = str(b, "photoUrl");
        if (p == null) {
            p = newPatient(blank(str(b, "name")) ? email : str(b, "name"), email);
            p.addProperty("mobile", "");   // a Google account brings no mobile; the app needs a text
            p.addProperty("profile_photo", photo == null ? "" : photo);
        } else if (blank(str(p, "profile_photo")) && !blank(photo)) {
            p.addProperty("profile_photo", photo);
        }
        return withUser(ok("Login successful"), p);
    }

    private JsonObject newPatient(String name, String email) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId(patients));
        p.addProperty("name", name);
        p.addProperty("email", email);
        patients.add(p);
        return p;
    }

    private JsonObject updateProfile(JsonObject b) {
        JsonObject p = patient(num(b, "patient_id"));
        String email = str(b, "email");
        if (email != null) {
            JsonObject other = byEmail(email);
            if (!email.contains("@")) throw new Refusal("Invalid email address");
            if (other != null && other != p) throw new Refusal("Email already in use by another account");
        }
        if (b.has("name") && blank(str(b, "name"))) throw new Refusal("Name cannot be empty");
        for (String f : PROFILE_FIELDS) if (str(b, f) != null) p.addProperty(f, str(b, f));
        return ok("Profile updated successfully");
    }

    private JsonObject updatePhoto(Req r) {
        Map<String, Part> parts = multipart(r.body(), r.contentType());
        Part id = parts.get("patient_id");
        Integer pid = id == null ? null : toInt(new String(id.data(), StandardCharsets.UTF_8).trim());
        JsonObject p = patient(pid);
        Part photo = parts.get("photo");
        if (photo == null || photo.data().length == 0) throw new Refusal("No photo uploaded");
        String fn = photo.filename() == null ? "" : photo.filename();
        String ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String path = "/uploads/patients/p" + str(p, "id") + "_" + (++uploadSeq) + "." + ext;
        String type = photo.contentType() != null ? photo.contentType() : "image/" + (ext.equals("jpg") ? "jpeg" : ext);
        uploads.put(path, new Upload(type, photo.data()));
        p.addProperty("profile_photo", "http://" + r.host() + path);
        return ok("Profile photo updated successfully");
    }

    private JsonObject reports(JsonObject p, String host) {
        JsonArray list = new JsonArray();
        for (JsonObject rep : reports) {
            if (!Objects.equals(num(rep, "patient_id"), num(p, "id"))) continue;
            JsonObject o = rep.deepCopy();
            o.addProperty("report_url", abs(host, str(rep, "report_file")));
            list.add(o);
        }
        return with(ok(null), "reports", list);
    }

    private JsonObject reportProblem(JsonObject b) {
        if (blank(str(b, "subject")) && blank(str(b, "description")))
            throw new Refusal("Please describe the problem");
        Integer pid = num(b, "patient_id");
        if (pid != null && pid != 0) patient(pid);
        JsonObject rec = b.deepCopy();
        rec.addProperty("id", nextId(problemReports));
        rec.addProperty("received_at", LocalDate.now(clock) + " " + LocalTime.now(clock).withNano(0));
        problemReports.add(rec);
        return ok("Thank you! Your report #" + str(rec, "id") + " has been submitted.");
    }

    // ---------------------------------------------------------------- doctors and schedule

    private JsonObject doctors(Map<String, String> q) {
        Integer dept = blank(q.get("department_id")) ? null : toInt(q.get("department_id"));
        String type = q.get("type");
        if (!blank(q.get("department_id")) && dept == null) throw new Refusal("Invalid department_id");
        List<JsonObject> docs = objects(seed.getAsJsonArray("doctors"));
        docs.sort(Comparator.comparing((JsonObject d) -> num(d, "department_id")).thenComparing(d -> num(d, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject d : docs) {
            if (dept != null && !dept.equals(num(d, "department_id"))) continue;
            if (!blank(type) && !type.equalsIgnoreCase(str(d, "doctor_type"))) continue;
            out.add(doctorOut(d));
        }
        return list("doctors", out);
    }

    private JsonObject doctorOut(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("department_id");
        JsonObject dep = new JsonObject();
        dep.addProperty("id", num(d, "department_id"));
        dep.addProperty("name", str(department(num(d, "department_id")), "department_name"));
        o.add("department", dep);
        return o;
    }

    private JsonObject visits() {
        List<JsonObject> vs = objects(seed.getAsJsonArray("visits"));
        vs.sort(Comparator.comparing((JsonObject v) -> num(v, "visit_day_offset")).thenComparing(v -> str(v, "visiting_time_start")));
        JsonArray out = new JsonArray();
        for (JsonObject v : vs) {
            JsonObject d = doctor(num(v, "doctor_id"));
            JsonObject info = new JsonObject();
            for (String f : new String[]{"id", "photo", "specialization", "qualification", "patients_treated", "rating"})
                if (d.has(f)) info.add(f, d.get(f).deepCopy());
            info.addProperty("name", str(d, "doctor_name"));
            info.addProperty("department", str(department(num(d, "department_id")), "department_name"));
            JsonObject o = new JsonObject();
            o.addProperty("id", num(v, "id"));
            o.add("doctor", info);
            o.addProperty("visiting_date", visitDate(v).toString());
            for (String f : new String[]{"visiting_time_start", "visiting_time_end", "notes"}) if (v.has(f)) o.add(f, v.get(f));
            out.add(o);
        }
        return list("visits", out);
    }

    private LocalDate visitDate(JsonObject v) { return LocalDate.now(clock).plusDays(num(v, "visit_day_offset")); }

    /** {start, end} of the doctor's hours on a date (a visit that day, else OPD on an available day), or null. */
    private LocalTime[] hours(JsonObject d, LocalDate date) {
        for (JsonObject v : objects(seed.getAsJsonArray("visits")))
            if (num(v, "doctor_id").equals(num(d, "id")) && visitDate(v).equals(date))
                return new LocalTime[]{LocalTime.parse(str(v, "visiting_time_start")), LocalTime.parse(str(v, "visiting_time_end"))};
        String day = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
        JsonArray days = d.has("available_days") && d.get("available_days").isJsonArray() ? d.getAsJsonArray("available_days") : new JsonArray();
        boolean works = false;
        for (JsonElement e : days) works |= e.getAsString().equalsIgnoreCase(day);
        if (!works || blank(str(d, "opd_start_time")) || blank(str(d, "opd_end_time"))) return null;
        return new LocalTime[]{LocalTime.parse(str(d, "opd_start_time")), LocalTime.parse(str(d, "opd_end_time"))};
    }

    private boolean onLeave(JsonObject d, LocalDate date) {
        return date.equals(LocalDate.now(clock)) && d.has("is_on_leave_today") && d.get("is_on_leave_today").getAsBoolean();
    }

    private Set<String> bookedTimes(int doctorId, LocalDate date, JsonObject except) {
        Set<String> booked = new HashSet<>();
        for (JsonObject a : appointments)
            if (a != except && num(a, "doctor_id") == doctorId && date.toString().equals(str(a, "appointment_date"))
                    && !"cancelled".equals(str(a, "status")) && !blank(str(a, "appointment_time")))
                booked.add(str(a, "appointment_time"));
        return booked;
    }

    /** Free 30-minute slots of a doctor on a date; a message says why the list is empty. */
    private JsonObject timeSlots(JsonObject d, LocalDate date) { return timeSlots(d, date, null); }

    private JsonObject timeSlots(JsonObject d, LocalDate date, JsonObject except) {
        JsonObject out = ok(null);
        JsonArray slots = new JsonArray();
        out.add("slots", slots);
        LocalTime[] h = hours(d, date);
        String day = date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        if (date.isBefore(LocalDate.now(clock))) return msg(out, "No slots available for a past date");
        if (onLeave(d, date)) return msg(out, "No slots available: doctor is on leave today");
        if (h == null) return msg(out, "No slots available: doctor is not available on " + day);
        Set<String> booked = bookedTimes(num(d, "id"), date, except);
        for (int m = h[0].toSecondOfDay() / 60; m + 30 <= h[1].toSecondOfDay() / 60; m += 30) {
            LocalTime t = LocalTime.of(m / 60, m % 60);
            String t24 = t.toString();
            if (booked.contains(t24)) continue;
            JsonObject s = new JsonObject();
            s.addProperty("time_24hr", t24);
            s.addProperty("time_12hr", t.format(H12));
            s.addProperty("status", "available");
            slots.add(s);
        }
        return msg(out, slots.isEmpty() ? "All slots are booked for this date" : slots.size() + " slots available");
    }

    private JsonObject calendar(JsonObject d) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(clock);
        for (int i = 0; i < 7; i++) {
            LocalDate date = today.plusDays(i);
            LocalTime[] h = hours(d, date);
            String status = onLeave(d, date) ? "leave" : h == null ? "closed"
                    : i == 0 && !LocalTime.now(clock).isBefore(h[1]) ? "today_expired" : "available";
            JsonObject o = new JsonObject();
            o.addProperty("date", date.toString());
            o.addProperty("day_short", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            o.addProperty("day_full", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            o.addProperty("is_today", i == 0);
            o.addProperty("status", status);
            days.add(o);
        }
        return with(ok(null), "calendar", days);
    }

    // ---------------------------------------------------------------- appointments and payment

    private JsonObject book(JsonObject b, String status, String paymentMethod, JsonObject order) {
        if (blank(str(b, "patient_name")) || blank(str(b, "mobile"))) throw new Refusal("Patient name and mobile are required");
        JsonObject d = doctor(num(b, "doctor_id"));
        LocalDate date = date(str(b, "appointment_date"));
        Integer pid = num(b, "patient_id");
        if (pid != null) patient(pid);
        String time = blank(str(b, "appointment_time")) ? "" : time(str(b, "appointment_time"));
        if (date.isBefore(LocalDate.now(clock))) throw new Refusal("Appointment date is in the past");
        if (!time.isEmpty()) requireFree(d, date, time, null);
        else if (hours(d, date) == null || onLeave(d, date)) throw new Refusal("Doctor is not available on this date");

        int queue = 1;
        for (JsonObject a : appointments)
            if (num(a, "doctor_id").equals(num(d, "id")) && date.toString().equals(str(a, "appointment_date"))) queue++;
        int id = nextId(appointments);
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("patient_id", pid);
        a.addProperty("doctor_id", num(d, "id"));
        a.addProperty("appointment_date", date.toString());
        if (!time.isEmpty()) a.addProperty("appointment_time", time);
        a.addProperty("token_number", "D" + num(d, "id") + "-" + queue);
        a.addProperty("queue_number", queue);
        a.addProperty("unique_id", String.format("APT%s%04d", date.toString().replace("-", ""), id));
        a.addProperty("status", status);
        for (String f : BOOKING_FIELDS) if (b.has(f) && !b.get(f).isJsonNull()) a.add(f, b.get(f).deepCopy());
        a.addProperty("payment_method", paymentMethod);
        a.addProperty("payment_status", order == null ? (blank(str(b, "payment_status")) ? "pending" : str(b, "payment_status")) : "paid");
        if (order != null) {
            a.addProperty("razorpay_order_id", str(order, "order_id"));
            a.addProperty("razorpay_payment_id", str(b, "razorpay_payment_id"));
        }
        appointments.add(a);

        JsonObject data = new JsonObject();
        data.addProperty("appointment_id", id);
        data.addProperty("token_number", str(a, "token_number"));
        data.addProperty("patient_name", str(a, "patient_name"));
        data.addProperty("doctor_name", str(d, "doctor_name"));
        data.addProperty("appointment_date", date.toString());
        data.addProperty("status", status);
        data.addProperty("unique_id", str(a, "unique_id"));
        return with(ok("Appointment booked successfully. Token " + str(a, "token_number")), "data", data);
    }

    private void requireFree(JsonObject d, LocalDate date, String time, JsonObject except) {
        for (JsonElement s : timeSlots(d, date, except).getAsJsonArray("slots"))
            if (time.equals(s.getAsJsonObject().get("time_24hr").getAsString())) return;
        throw new Refusal("Selected time slot is not available");
    }

    private JsonObject myAppointments(JsonObject p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : appointments) if (num(p, "id").equals(num(a, "patient_id"))) mine.add(a);
        mine.sort(Comparator.comparing((JsonObject a) -> str(a, "appointment_date") + " " + str(a, "appointment_time")).reversed());
        JsonArray out = new JsonArray();
        String location = str(seed.getAsJsonObject("settings"), "address");
        for (JsonObject a : mine) {
            JsonObject d = doctor(num(a, "doctor_id"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "token_number", "queue_number", "unique_id", "appointment_date", "appointment_time",
                    "status", "patient_name", "relative_name", "problem", "payment_status"})
                if (a.has(f)) o.add(f, a.get(f).deepCopy());
            o.addProperty("hospital_location", location);
            o.addProperty("doctor_name", str(d, "doctor_name"));
            o.addProperty("photo", str(d, "photo"));
            o.addProperty("department_name", str(department(num(d, "department_id")), "department_name"));
            o.addProperty("qualification", str(d, "qualification"));
            out.add(o);
        }
        JsonObject r = ok(null);
        r.addProperty("count", out.size());
        r.add("appointments", out);
        return r;
    }

    private JsonObject appointment(Integer id) {
        if (id == null) throw new Refusal("appointment_id is required");
        for (JsonObject a : appointments) if (id.equals(num(a, "id"))) return a;
        throw new Refusal("Appointment not found");
    }

    private JsonObject cancel(JsonObject b) {
        JsonObject a = appointment(num(b, "appointment_id"));
        if ("cancelled".equals(str(a, "status"))) throw new Refusal("Appointment is already cancelled");
        if ("completed".equals(str(a, "status"))) throw new Refusal("A completed appointment cannot be cancelled");
        a.addProperty("status", "cancelled");
        return ok("Appointment cancelled successfully");
    }

    private JsonObject reschedule(JsonObject b) {
        JsonObject a = appointment(num(b, "appointment_id"));
        if ("cancelled".equals(str(a, "status"))) throw new Refusal("A cancelled appointment cannot be rescheduled");
        LocalDate date = date(str(b, "new_date"));
        if (date.isBefore(LocalDate.now(clock))) throw new Refusal("New date is in the past");
        if (blank(str(b, "new_time"))) throw new Refusal("new_time is required");
        String time = time(str(b, "new_time"));
        requireFree(doctor(num(a, "doctor_id")), date, time, a);
        a.addProperty("appointment_date", date.toString());
        a.addProperty("appointment_time", time);
        return ok("Appointment rescheduled to " + date + " at " + LocalTime.parse(time).format(H12));
    }

    private JsonObject createOrder(JsonObject b) {
        Double amount = dbl(b, "amount");
        if (amount == null || !(amount > 0)) throw new Refusal("Invalid amount");
        String id = String.format("order_STUB%010d", ++orderSeq);
        long paise = Math.round(amount * 100);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("amount", paise);
        o.addProperty("currency", "INR");
        o.addProperty("used", false);
        orders.put(id, o);
        JsonObject r = ok("Order created");
        r.addProperty("order_id", id);
        r.addProperty("key_id", KEY_ID);
        r.addProperty("amount", paise);
        return r;
    }

    private JsonObject verifyAndBook(JsonObject b) {
        JsonObject order = orders.get(str(b, "razorpay_order_id"));
        if (order == null) throw new Refusal("Payment order not found");
        if (order.get("used").getAsBoolean()) throw new Refusal("Payment order already used");
        if (blank(str(b, "razorpay_payment_id"))) throw new Refusal("Payment id is missing");
        JsonObject r = book(b, "confirmed", "razorpay", order);
        order.addProperty("used", true);
        order.addProperty("appointment_id", r.getAsJsonObject("data").get("appointment_id").getAsInt());
        return r;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject diagnostics() {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.add("data", seed.getAsJsonArray("diagnostics").deepCopy());
        r.addProperty("message", seed.getAsJsonArray("diagnostics").size() + " categories");
        return r;
    }

    private JsonObject ivf(String host) {
        JsonObject data = seed.getAsJsonObject("ivf").deepCopy();
        // The app loads IVF images exactly as given, so relative paths become absolute URLs here.
        if (data.has("heroImage")) data.addProperty("heroImage", abs(host, str(data, "heroImage")));
        for (String list : new String[]{"treatments", "testimonials", "gallery", "tracker"})
            if (data.has(list))
                for (JsonElement e : data.getAsJsonArray(list))
                    if (e.getAsJsonObject().has("image")) e.getAsJsonObject().addProperty("image", abs(host, str(e.getAsJsonObject(), "image")));
        return with(ok(null), "data", data);
    }

    private JsonObject facilities(String id) {
        JsonArray all = seed.getAsJsonArray("facilities");
        if (id == null) return with(ok(null), "data", all.deepCopy());
        Integer n = toInt(id);
        for (JsonObject f : objects(all)) if (num(f, "id").equals(n)) return with(ok(null), "data", f);
        return ok("Facility not found");   // no data: the app tells the user the facility is not found
    }

    private JsonObject notifications(Map<String, String> q) {
        String type = q.get("type");
        Integer limit = blank(q.get("limit")) ? null : toInt(q.get("limit"));
        List<JsonObject> ns = objects(seed.getAsJsonArray("notifications"));
        ns.sort(Comparator.comparing((JsonObject n) -> num(n, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : ns) {
            if (!blank(type) && !type.equalsIgnoreCase(str(n, "type"))) continue;
            if (limit != null && limit > 0 && out.size() >= limit) break;
            LocalDate day = LocalDate.now(clock).minusDays(num(n, "days_ago"));
            n.remove("days_ago");
            n.addProperty("date", day.toString());
            n.addProperty("timestamp", day.atTime(9, 0).atZone(clock.getZone()).toEpochSecond());
            out.add(n);
        }
        return list("notifications", out);
    }

    private JsonObject search(String q, String host) {
        if (blank(q)) throw new Refusal("Search query is required");
        String needle = q.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject d : objects(seed.getAsJsonArray("doctors")))
            if (str(d, "doctor_name").toLowerCase(Locale.ROOT).contains(needle))
                out.add(hit(num(d, "id"), "visiting".equals(str(d, "doctor_type")) ? "visiting_doctor" : "doctor", str(d, "doctor_name"),
                        str(department(num(d, "department_id")), "department_name") + " - " + str(d, "specialization"),
                        blank(str(d, "photo")) ? null : abs(host, str(d, "photo"))));
        for (JsonObject c : objects(seed.getAsJsonArray("diagnostics")))
            for (JsonObject t : objects(c.getAsJsonArray("tests")))
                if (str(t, "name").toLowerCase(Locale.ROOT).contains(needle))
                    out.add(hit(num(t, "id"), "test", str(t, "name"), str(c, "name") + " - \u20b9 " + dbl(t, "price").intValue(), null));
        return with(ok(null), "data", out);
    }

    private static JsonObject hit(int id, String type, String name, String subtitle, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("subtitle", subtitle);
        o.addProperty("image", image);
        return o;
    }

    // ---------------------------------------------------------------- lookups

    private JsonObject patient(Integer id) {
        if (id == null) throw new Refusal("patient_id is required");
        for (JsonObject p : patients) if (id.equals(num(p, "id"))) return p;
        throw new Refusal("Patient not found");
    }

    private JsonObject byEmail(String email) {
        if (email == null) return null;
        for (JsonObject p : patients) if (email.trim().equalsIgnoreCase(str(p, "email"))) return p;
        return null;
    }

    private JsonObject doctor(Integer id) {
        if (id == null) throw new Refusal("doctor_id is required");
        for (JsonObject d : objects(seed.getAsJsonArray("doctors"))) if (id.equals(num(d, "id"))) return d;
        throw new Refusal("Doctor not found");
    }

    private JsonObject department(Integer id) {
        for (JsonObject d : objects(seed.getAsJsonArray("departments"))) if (Objects.equals(id, num(d, "id"))) return d;
        return new JsonObject();
    }

    private static Integer intParam(Req r, String name) {
        String v = r.query().get(name);
        if (blank(v)) return null;
        Integer n = toInt(v);
        if (n == null) throw new Refusal("Invalid " + name);
        return n;
    }

    private static LocalDate date(String s) {
        if (blank(s)) throw new Refusal("Date is required");
        try { return LocalDate.parse(s.trim()); } catch (RuntimeException e) { throw new Refusal("Invalid date: " + s + " (expected yyyy-MM-dd)"); }
    }

    /** "09:00" or "09:00:00" → "09:00". */
    private static String time(String s) {
        try { return LocalTime.parse(s.trim()).withSecond(0).toString(); } catch (RuntimeException e) { throw new Refusal("Invalid time: " + s); }
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject msg(JsonObject o, String message) { o.addProperty("message", message); return o; }

    private static JsonObject with(JsonObject o, String key, JsonElement value) { o.add(key, value); return o; }

    private static JsonObject list(String key, JsonArray items) {
        JsonObject o = ok(null);
        o.addProperty("count", items.size());
        o.add(key, items);
        return o;
    }

    private static JsonObject withUser(JsonObject o, JsonObject p) {
        JsonObject u = new JsonObject();
        for (String f : USER_FIELDS) if (p.has(f)) u.add(f, p.get(f).deepCopy());
        return with(o, "user", u);
    }

    private static String abs(String host, String path) {
        if (blank(path) || path.startsWith("http")) return path;
        return "http://" + host + "/admin/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer num(JsonObject o, String k) { return toInt(str(o, k)); }

    private static Double dbl(JsonObject o, String k) {
        try { return str(o, k) == null ? null : Double.valueOf(str(o, k).trim()); } catch (NumberFormatException e) { return null; }
    }

    private static Integer toInt(String s) {
        if (s == null) return null;
        try { return Integer.valueOf(s.trim()); } catch (NumberFormatException e) {
            try { double d = Double.parseDouble(s.trim()); return d == Math.rint(d) ? (int) d : null; } catch (NumberFormatException e2) { return null; }
        }
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static int nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, num(o, "id"));
        return max + 1;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    private static List<JsonObject> copies(Collection<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- multipart and images

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** Parts of a multipart/form-data body by field name. */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        Matcher bm = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (bm == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !bm.find())
            throw new Refusal("Expected a multipart/form-data request");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd + 4 <= next - 2) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers), t = PART_TYPE.matcher(headers);
                if (n.find())
                    parts.put(n.group(1), new Part(f.find() ? f.group(1) : null, t.find() ? t.group(1) : null,
                            Arrays.copyOfRange(body, headerEnd + 4, next - 2)));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 32x32 single-colour PNG, the colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = (path.hashCode() & 0x7F7F7F) | 0x404040;
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
