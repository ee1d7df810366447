package app.core.base.common.utils

import android.content.Context
import app.core.common.common.interceptor.HeaderInterceptor
import app.core.common.common.interceptor.ResponseInterceptor
import app.module.base.common.util.ApiPaths
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.RxHttp

/**
 * Sets up the one OkHttp client every RxHttp request goes through: the common headers, then the
 * response check (signature or AES); relative paths go to ApiPaths.baseUrl.
 */
object HttpInitializer {
    @JvmStatic
    fun init(context: Context) {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ResponseInterceptor())
            .build()
        RxHttpPlugins.init(client)
        RxHttp.setDefaultDomain(ApiPaths.baseUrl)
    }
}
