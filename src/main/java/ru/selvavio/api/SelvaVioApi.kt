package ru.selvavio.api

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.google.gson.Gson
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.selvavio.R
import ru.selvavio.api.model.ErrorResponse
import ru.selvavio.api.model.RegisterResponse
import ru.selvavio.api.model.TokenResponse
import ru.selvavio.api.model.UserResponse
import java.util.UUID

/** The app's server API (bonus programme): `<server_url>api/...`. */
object SelvaVioApi {
    private interface Service {
        @GET("user")
        fun userInfo(@Query("token") token: String): Observable<UserResponse>

        @FormUrlEncoded
        @POST("register")
        fun register(@Field("name") name: String, @Field("phone") phone: String,
                     @Field("deviceId") deviceId: String): Observable<RegisterResponse>

        @FormUrlEncoded
        @POST("confirm")
        fun confirm(@Field("phone") phone: String, @Field("code") code: String): Observable<TokenResponse>
    }

    private val gson = Gson()
    private lateinit var service: Service
    private lateinit var deviceId: String

    @SuppressLint("HardwareIds")
    fun init(application: Application) {
        service = Retrofit.Builder()
                .baseUrl(application.getString(R.string.server_url) + "api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service::class.java)
        deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
                ?: UUID.randomUUID().toString()
    }

    fun userInfo(token: String): Observable<UserResponse> = service.userInfo(token)

    /** The server sends an SMS with a code to [phone]. */
    fun register(name: String, phone: String): Observable<RegisterResponse> =
            service.register(name, phone, deviceId)

    /** Checks the SMS code; the answer holds the token. */
    fun confirm(phone: String, code: String): Observable<TokenResponse> = service.confirm(phone, code)

    /** The server's refusal text, or the error's own message. */
    fun errorText(error: Throwable): String =
            (error as? HttpException)?.response()?.errorBody()?.string()
                    ?.let { runCatching { gson.fromJson(it, ErrorResponse::class.java)?.error }.getOrNull() }
                    ?: error.message ?: error.toString()
}
