package app.di4

import app.auth.ApiKeyInterceptor
import app.auth.AppVersionInterceptor
import app.auth.AuthAnalytics
import app.auth.AuthAnalyticsReporter
import app.auth.AuthEndpoint
import app.auth.AuthInterceptor
import app.auth.AuthTokenInterceptor
import app.auth.ContentTypeInterceptor
import app.auth.OkHttpClientBuilder
import app.auth.OkHttpClientBuilderImpl
import app.auth.SessionIdInterceptor
import app.config4.FeatureFlags
import app.rail.net.RailApi
import app.ticketing.ApiConfig
import auth.TokenStorage
import com.google.gson.Gson
import com.selridex.app.persistence.SecureStorageManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network layer: the OkHttp client with the app's interceptors, authenticator and certificate
 * pins, and the Retrofit builder (Gson, RxJava 2) that the API interfaces are made from. The
 * server is [ApiConfig.baseUrl].
 */
@Module
open class ServiceModule {

    /** The API base URL the Retrofit builder resolves paths against. */
    @Provides
    @Named("baseUrl")
    fun provideModuleString(): String = ApiConfig.baseUrl

    /** The API server, whose host the certificate pins apply to. */
    @Provides
    @Named("origin")
    fun getConfigString(): String = ApiConfig.origin.toString()

    /** Logs the calls (headers only, so no tokens or personal data reach the log body). */
    @Provides
    fun provideHttpClient(): Interceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Named("apiKey")
    fun provideBackupHttpClient(): Interceptor = ApiKeyInterceptor()

    @Provides
    fun provideOkHttpClientBuilder(
        contentTypeInterceptor: ContentTypeInterceptor,
        httpClient: Interceptor,
        @Named("apiKey") backupHttpClient: Interceptor,
        appVersionInterceptor: AppVersionInterceptor,
    ): OkHttpClientBuilder =
        OkHttpClientBuilderImpl(contentTypeInterceptor, httpClient, backupHttpClient, appVersionInterceptor)

    @Provides
    fun createAuthStorage(): TokenStorage = TokenStorage()

    /** The authenticator that refreshes an expired access token and retries the call. */
    @Provides
    fun createApiClient(
        okHttpClientBuilder: OkHttpClientBuilder,
        featureFlags: FeatureFlags,
        secureStorageManager: SecureStorageManager,
        tokenStorage: TokenStorage,
    ): Authenticator =
        AuthInterceptor(okHttpClientBuilder, featureFlags, secureStorageManager, SessionIdInterceptor(tokenStorage))

    @Provides
    @Named("second")
    fun createAuthClient(authInterceptor: AuthInterceptor): Authenticator = authInterceptor

    @Provides
    fun provideAuthAnalytics(authAnalyticsReporter: AuthAnalyticsReporter): AuthAnalytics = authAnalyticsReporter

    /**
     * The client of the API calls: the builder's default interceptors, the user's token, the
     * token-refreshing authenticator, and the certificate pins outside non-production flavours.
     */
    @Provides
    fun provideApiService(
        okHttpClientBuilder: OkHttpClientBuilder,
        httpClient: Interceptor,
        authInterceptor: AuthInterceptor,
        interceptor: Authenticator,
        @Named("second") secondInterceptor: Authenticator,
        authTokenInterceptor: AuthTokenInterceptor,
        featureFlags: FeatureFlags,
        authEndpoint: AuthEndpoint,
        nonProductionFlavour: Boolean,
    ): OkHttpClient {
        okHttpClientBuilder.addInterceptor(authTokenInterceptor)
        okHttpClientBuilder.setAuthenticator(authInterceptor)
        if (!nonProductionFlavour) {
            authEndpoint.certificatePinner?.let(okHttpClientBuilder::setCertificatePinner)
        }
        return okHttpClientBuilder.build()
    }

    @Provides
    fun createRetrofitBuilder(httpClient: OkHttpClient, @Named("baseUrl") baseUrl: String): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(StatusCodeCallAdapterFactory(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    @Provides
    fun createRailApi(builder: Retrofit.Builder): RailApi = builder.build().create(RailApi::class.java)

    private val gson = Gson()
}
