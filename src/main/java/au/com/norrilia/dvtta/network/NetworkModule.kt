package au.com.norrilia.dvtta.network

import android.util.Log
import au.com.norrilia.dvtta.Constants
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network module for creating and configuring the Retrofit instance.
 */
object NetworkModule {
    private const val TAG = "NetworkModule"

    // Configure logging interceptor
    private val loggingInterceptor = HttpLoggingInterceptor { message ->
        Log.d(TAG, message)
    }.apply {
        // At NONE this interceptor logs nothing, but failed responses are still logged by
        // errorLoggingInterceptor.
        level = HttpLoggingInterceptor.Level.NONE
    }

    // Add a custom interceptor to log response bodies for non-successful responses
    private val errorLoggingInterceptor = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)

        // isSuccessful is false for any status outside 200..299.
        if (!response.isSuccessful) {
            val responseBody = response.body
            val contentType = responseBody?.contentType()
            // string() reads the whole body into memory and closes it, so the original body cannot
            // be read a second time.
            val bodyString = responseBody?.string()
            
            Log.e(TAG, "=== ERROR RESPONSE ===")
            Log.e(TAG, "URL: ${request.url}")
            Log.e(TAG, "Method: ${request.method}")
            Log.e(TAG, "Status Code: ${response.code}")
            Log.e(TAG, "Status Message: ${response.message}")
            
            if (!bodyString.isNullOrEmpty()) {
                Log.e(TAG, "Error Response Body: $bodyString")
            } else {
                Log.e(TAG, "No error body in response")
            }
            
            // Create a new response with the body string, since the original body has been consumed
            val newResponseBody = bodyString?.toResponseBody(contentType)
            // The rebuilt response keeps the original content type so callers such as Retrofit's
            // errorBody() can still read the text; a missing body stays null.
            return@Interceptor response.newBuilder()
                .body(newResponseBody)
                .build()
        }
        
        response
    }

    // Configure OkHttpClient with longer timeouts in debug mode
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(errorLoggingInterceptor)
        .apply {
            // Outside debug mode, OkHttp's default 10-second timeouts apply.
            if (Constants.Debug.IS_DEBUG_MODE) {
                // Longer timeouts for debug mode
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
            }
        }
        .build()
    
    // Configure Retrofit
    private val retrofit = Retrofit.Builder()
        .baseUrl(Constants.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    
    // Create the API service
    val apiService: ApiService = retrofit.create(ApiService::class.java)
}
