/*
 * Builds one shared Retrofit API service over a single OkHttp client and a lenient Gson instance.
 * The base address and the service are created lazily: getApiService runs provideApiService, which
 * reads getBASE_URL, so each is computed only once. Traffic passes through three interceptors: one
 * rewrites the response text, one forces JSON request headers and logs failures, and one logs
 * request and response lines. Static fields initialize from top to bottom, so the interceptors
 * must be declared above the client that uses them.
 */
package com.galrevik.raigarh.data.api;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.ui.TextFixups;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okio.Buffer;
import okio.BufferedSource;

public final class RetrofitClient {

    public static final RetrofitClient INSTANCE = new RetrofitClient();

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
     * single-quoted strings, instead of throwing.
     */
    private static final Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Resolved on the first getBASE_URL call through DelegateSupplier with kind 0; Kotlin's
     * default lazy mode is synchronized.
     */
    private static final Lazy baseUrlDelegate = LazyKt.lazy(new DelegateSupplier(0));

    private static final Interceptor encodingInterceptor = new EncodingInterceptorAdapter();

    private static final HttpLoggingInterceptor loggingInterceptor;

    static {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs only the request and response lines, never headers or bodies, which
        // carry passwords, contact details and health data.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        loggingInterceptor = httpLoggingInterceptor;
    }

    /**
     * Interceptors run in the order they are added, so the encoding cleanup is outermost and its
     * rewritten body is what Retrofit parses.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(encodingInterceptor)
            .addInterceptor(new Interceptor() {
                @Override
                public final Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();
                    // Both headers are set on every request, including those without a body;
                    // header() replaces any value the caller had already set.
                    Request request = original.newBuilder()
                            .header("Accept", "application/json")
                            .header("Content-Type", "application/json")
                            .method(original.method(), original.body())
                            .build();

                    try {
                        return chain.proceed(request);
                    } catch (Exception e) {
                        // Only the class name and message are logged, and the exception is
                        // rethrown unchanged, so callers still receive it.
                        Log.e("RetrofitClient", "Network error: " + e.getClass().getSimpleName() + " - " + e.getMessage());
                        throw e;
                    }
                }
            })
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .hostnameVerifier(new ApiHostnameVerifier())
            .build();

    private static final Lazy apiServiceDelegate = LazyKt.lazy(new DelegateSupplier(1));

    private RetrofitClient() {
    }

    /** Re-reads the response body, cleans up its text and replaces the body with the result. */
    public static final Response interceptEncoding(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes buffers the whole body, and reading a clone leaves
            // the source buffer untouched. The text is decoded as UTF-8 whatever charset the
            // server declared.
            source.request(Long.MAX_VALUE);
            Buffer bufferClone = source.getBuffer().clone();
            String content = new String(bufferClone.readByteArray(bufferClone.size()), UTF8);

            Map<String, String> replacements = TextFixups.replacements;

            // Pairs are applied case-sensitively in the map's iteration order, so a later
            // replacement can act on text an earlier one produced.
            for (Map.Entry<String, String> entry : replacements.entrySet()) {
                String seq = entry.getKey();
                String repl = entry.getValue();
                content = StringsKt.replace(content, seq, repl, false);
            }

            // Removes C0 control characters other than tab, line feed and carriage return, plus
            // DEL.
            content = Pattern.compile("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\x7F]").matcher(content).replaceAll("");
            // Keeps printable ASCII, U+00A0 and up, and thus also drops tab, line feed, carriage
            // return and U+0080 to U+009F: "a\tb" becomes "ab". Surrogates lie in the kept range,
            // so emoji survive.
            content = Pattern.compile("[^\\x20-\\x7E\\xA0-\\xFF\\u0100-\\uFFFF]").matcher(content).replaceAll("");
            String cleanedContent = StringsKt.trim(content).toString();

            String mediaType = response.headers().get("Content-Type");
            // Without a Content-Type header the new body is labelled JSON; OkHttp encodes the
            // string in that type's charset, or in UTF-8 when none is given.
            if (mediaType == null) mediaType = "application/json";
            ResponseBody newBody = ResponseBody.Companion.create(cleanedContent, MediaType.Companion.get(mediaType));
            response = response.newBuilder().body(newBody).build();
        }
        return response;
    }

    public static final boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public static final ApiService provideApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(INSTANCE.getBASE_URL())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ApiService.class);
    }

    public static final String provideBaseUrl() {
        return INSTANCE.resolveBaseUrl();
    }

    private final String resolveBaseUrl() {
        String rawBase = "";
        try {
            String fromBuild = "https://clinic.example/admin/";
            // The system property api.base.url, when set, replaces the built-in address.
            fromBuild = System.getProperty("api.base.url", fromBuild);
            rawBase = StringsKt.trim(fromBuild).toString();
            Log.d("RetrofitClient", "API_BASE_URL from BuildConfig: " + rawBase);
        } catch (Exception e) {
            Log.e("RetrofitClient", "Error getting API_BASE_URL from BuildConfig: " + e.getMessage());
            rawBase = "";
        }
        
        if (rawBase.length() > 0 && (StringsKt.startsWith(rawBase, "http://", false) || StringsKt.startsWith(rawBase, "https://", false))) {
            String finalBase = StringsKt.endsWith(rawBase, "/", false) ? rawBase : rawBase.concat("/");
            Log.d("RetrofitClient", "Using API URL from BuildConfig: " + finalBase);
            return finalBase;
        }
        
        // Default fallback
        String defaultBase = "https://clinic.example/admin/";
        Log.d("RetrofitClient", "Using default API URL: " + defaultBase);
        return defaultBase;
    }

    public final ApiService getApiService() {
        // The first call builds the service through DelegateSupplier with kind 1; later calls
        // return that same instance.
        return (ApiService) apiServiceDelegate.getValue();
    }

    public final String getBASE_URL() {
        return (String) baseUrlDelegate.getValue();
    }

    public final Gson getGson() {
        return gson;
    }
}
