/*
 * Declares the Retrofit HTTP endpoints as suspend functions, so callers invoke them from
 * coroutines and get the parsed response type directly. Every endpoint appends app_version and
 * app_flavour query parameters, filled from defaults unless a caller overrides them. Apart from
 * the two login calls, each takes the Authorization header as a ready-made string that is sent
 * unchanged, so the caller supplies any scheme prefix.
 */
package au.com.norrilia.dvtta.network

import au.com.norrilia.dvtta.Constants
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApiService {
    @POST("api/login")
    suspend fun login(
        @Body loginRequest: LoginRequest,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android"
    ): LoginResponse

    /**
     * Unlike login's JSON body, these three values go as a form-encoded body, so the field names
     * must match what the server reads.
     */
    @FormUrlEncoded
    @POST("api/google-login")
    suspend fun googleLogin(
        @Field("provider") provider: String,
        @Field("idToken") idToken: String,
        @Field("google_email") googleEmail: String,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android"
    ): LoginResponse

    /**
     * Retrofit drops a null query value, so the default su_id sends no su_player parameter at all.
     */
    @GET("api/get_data")
    suspend fun getData(
        @Header("Authorization") token: String,
        @Query("su_player") su_id: Long? = null,
        @Query("api_version") apiVersion: String = Constants.API_VERSION,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android"
    ): DvttaResponse

    @POST("api/update_data")
    suspend fun updateData(
        @Header("Authorization") token: String,
        @Body updateData: DataUpdateRequest,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android"
    ): DataUpdateResponse

    @POST("api/post_result")
    suspend fun postResult(
        @Header("Authorization") token: String,
        @Body postResultRequest: PostResultRequest,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android"
    ): PostResultResponse

    /**
     * The invoice goes only as the invoice_number query parameter; this POST has no body.
     */
    @POST("api/email_invoice")
    suspend fun emailInvoice(
        @Header("Authorization") token: String,
        @Query("invoice_number") invoiceId: Long,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android",
    ): EmailInvoiceResponse

    @DELETE("api/delete_account")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android",
    ): DeleteAccountResponse

    /**
     * PUT with a JSON body built from ContactUsRequest.
     */
    @PUT("api/contact_us")
    suspend fun contactUs(
        @Header("Authorization") token: String,
        @Body contactUsRequest: ContactUsRequest,
        @Query("app_version") appVersion: String = "1.27.0",
        @Query("app_flavour") appFlavour: String = "Android",
    ): ContactUsResponse

}
