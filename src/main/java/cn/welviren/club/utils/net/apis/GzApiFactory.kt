/*
 * Builds the shared OkHttp client and Retrofit instance behind the order API. Every request first
 * passes baseUrlInterceptor, which swaps scheme, host and port according to a flagDomain header.
 * In debug builds the logging and record interceptors come next, so both see the rewritten URL.
 * The record interceptor puts each exchange at the head of the shared log list, reading the body
 * from a buffered copy. The debug flag and base domain are read once, when the object is first
 * used.
 */
package cn.welviren.club.utils.net.apis

import cn.welviren.club.GzConfig
import cn.welviren.club.bean.GzLogcatListBean
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.net.apis.order.MyOrderApiService

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer
import okio.GzipSource

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GzApiFactory {

    // 根据请求头 flagDomain 替换请求的 scheme/host/port
    private val baseUrlInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val nowRequest = chain.request()
            // Requests without the header pass through unchanged.
            val domainFlag = nowRequest.headers["flagDomain"] ?: return chain.proceed(nowRequest)

            val nreqBuilder = nowRequest.newBuilder()
            // The routing header is removed so the server never receives it.
            nreqBuilder.removeHeader("flagDomain")

            // SAAS routes to DOMAING, while OPS and any unknown flag fall back to DOMAIN.
            val baseUrlToUse = when (domainFlag) {
                GzApiDomains.SAAS -> {
                    GzConfig.instance().DOMAING
                }
                GzApiDomains.OPS -> {
                    GzConfig.instance().DOMAIN
                }
                else -> {
                    GzConfig.instance().DOMAIN
                }
            }

            val newUrl = baseUrlToUse.toHttpUrlOrNull()

            if (newUrl != null) {
                // Only scheme, host and port change, so an endpoint path and query declared on the
                // service stay as they are while the call moves to the chosen domain.
                val nreqUrl = nowRequest.url.newBuilder()
                        .scheme(newUrl.scheme)
                        .host(newUrl.host)
                        .port(newUrl.port)
                        .build()
                return chain.proceed(nreqBuilder.url(nreqUrl).build())
            } else {
                // When the domain cannot be parsed, the original request is sent, flagDomain
                // header included.
                return chain.proceed(nowRequest)
            }
        }
    }

    /**
     * BODY level logs request and response lines, headers and bodies.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    // 记录请求与响应到日志列表
    private val recordReqInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val nowReq = chain.request()
            val logBean = GzLogcatListBean()
            val tipStr = "RETROFIT"
            logBean.tip = tipStr
            val pathStr = nowReq.url.scheme + "://" + nowReq.url.host + nowReq.url.encodedPath
            logBean.path = pathStr
            logBean.params = nowReq.url.encodedQuery
            logBean.reqHeader = nowReq.headers.toString()
            // Exceptions from the chain propagate, so a failed call adds no log entry.
            val resp: Response = try {
                chain.proceed(nowReq)
            } catch (e: Exception) {
                throw  e
            }
            logBean.respCode = resp.code
            logBean.respHeader = resp.headers.toString()
            val bodyStr = respBody2Str(resp)
            logBean.respBody = bodyStr
            // addFirst keeps the newest exchange at the head of the list.
            GzConfig.instance().logsList.addFirst(logBean)
            if (GzConfig.instance().DEBUG){
                GzCharTool.printParams(logBean.tip, logBean.path, logBean.params)
                GzLog.e(logBean.tip, logBean.respBody)
            }
            return resp
        }
    }

    private val netClient: OkHttpClient = OkHttpClient().newBuilder()
            .apply {
                addInterceptor(baseUrlInterceptor)
                // Interceptors run in the order they are added, so URL rewriting happens before
                // both debug interceptors.
                if (GzConfig.instance().DEBUG) {
                    addInterceptor(loggingInterceptor)
                    addInterceptor(recordReqInterceptor)
                }
            }
            .build()

    private fun retrofit(): Retrofit {
        val retrofit = Retrofit.Builder()
                .client(netClient)
                .baseUrl("${GzConfig.instance().DOMAIN}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        return retrofit
    }

    /**
     * Created once when the object initialises; later changes to DOMAIN reach only requests
     * carrying flagDomain, which the interceptor resolves on every call.
     */
    val pushOrderAPI: MyOrderApiService = retrofit().create(MyOrderApiService::class.java)

    private fun respBody2Str(resp: Response?): String {
        val responseBody = resp?.body
        val source = responseBody?.source()
        // Buffers the whole body without consuming it, so the caller can still read the returned
        // response.
        source?.request(Long.MAX_VALUE)
        var buffer = source?.buffer
        val conent = resp?.headers?.get("Content-Encoding")

        if (buffer != null && "gzip".equals(conent, true)) {
            val gzBuffer = Buffer()
            // Decompresses a clone into a fresh buffer, leaving the compressed bytes in place for
            // the caller.
            GzipSource(buffer.clone()).use { it ->
                gzBuffer.writeAll(it)
            }
            buffer = gzBuffer
        }
        // A missing body or a declared length of 0 gives an empty string, while an unknown length
        // (-1) still reads the buffer.
        val contentLength = responseBody?.contentLength() ?: 0L
        if (contentLength == 0L || buffer == null){
            return ""
        }
        // Reads from a clone so the buffered body stays intact.
        return buffer.clone().readString(Charsets.UTF_8)
    }

}
