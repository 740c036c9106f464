/*
 * Loads a URL into an off-screen WebView and captures the rendered page as a Bitmap. Callers use
 * builder(activity).url(...).listen(...).get(), optionally adding needScrollToBottom(); get does
 * nothing unless a callback was set. getBitmap configures the WebView and registers
 * InvokeGetHtmlResource under the name win. When the page finishes loading, injected script
 * removes an element and calls win.onResource. That method waits, measures the full page, draws
 * it, and passes the bitmap (or null) to the callback before destroying the WebView.
 */
package cn.welviren.club.utils.capture

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.welviren.club.utils.GzLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * web页面截图工具类
 */
class WebScreenShotUtil(

    //上下文
    val context: Activity,

    //目标地址
    var url: String = "",

    //是否需要滚动到底部
    var isNeedToScrollBottom: Boolean = false
) {

    private var webView: WebView? = null
    private var callback: WebScreenShotBitmapCallback? = null

    /**
     * Bridge object that page script calls; it holds the WebView to draw and the callback to
     * notify for a single capture.
     */
    private class InvokeGetHtmlResource(
        val webView: WebView,
        val callback: WebScreenShotBitmapCallback,
        val isNeedToScrollBottom: Boolean = false
    ) {

        @JavascriptInterface
        fun onResource(htmlRes: String) {
            GzLog.e("WebScreenShotUtil", "html内容: $htmlRes")
            // Methods called from script run on a WebView background thread, so the view work is
            // moved to the main thread and starts 1500 ms after the HTML arrives.
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Measures again with the exact screen width and an unspecified height, so
                    // measuredHeight becomes the full content height rather than the 100 px set in
                    // getBitmap.
                    webView.measure(
                        MeasureSpec.makeMeasureSpec(
                            webView.resources.displayMetrics.widthPixels,
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
                    // A zero width or height sends null to the callback, since createBitmap
                    // rejects zero dimensions.
                    if (webView.measuredWidth > 0 && webView.measuredHeight > 0) {
                        val bm = Bitmap.createBitmap(
                            webView.measuredWidth, webView.measuredHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        // When requested, scrolls down by the bitmap height before the page is
                        // drawn into the canvas.
                        if (isNeedToScrollBottom) webView.scrollTo(0, bm.height)
                        GzLog.e("WebScreenShotUtil", "bm.width: ${bm.width}  bm.height: ${bm.height}")
                        val canvas = Canvas(bm)
                        //绘制时开启抗锯齿
                        canvas.drawFilter = PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, 0)
                        webView.draw(canvas)
                        callback.screenShot(bm)
                    } else {
                        callback.screenShot(null)
                    }
                }
                .doOnError { e ->
                    GzLog.e("WebScreenShotUtil", e.message)
                }
                .doAfterTerminate {
                    // The WebView is used for a single capture only.
                    webView.destroy()
                }
                .subscribe()
        }

    }


    companion object {

        fun builder(context: Activity): Builder = Builder(context)

    }


    class Builder(val context: Activity) {
        /**
         * The builder writes the url and the scroll flag straight into this instance.
         */
        private val ssUtil = WebScreenShotUtil(context)
        private var callback: WebScreenShotBitmapCallback? = null

        /**
         * 截图回调函数
         */
        fun listen(callback: WebScreenShotBitmapCallback): Builder {
            this.callback = callback
            return this
        }

        /**
         * 指定是否需要滚到最低部(默认否)
         */
        fun needScrollToBottom(): Builder {
            this.ssUtil.isNeedToScrollBottom = true
            return this
        }

        /**
         * 目标url
         */
        fun url(url: String): Builder {
            this.ssUtil.url = url
            return this
        }

        /**
         * 执行
         */
        fun get() {
            callback?.also {
                ssUtil.getBitmap(it)
            }
        }

    }


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun getBitmap(callback: WebScreenShotBitmapCallback) {
        this.callback = callback
        webView = WebView(context)
        with(webView!!) {
            layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

            // Initial scale 1, overview mode and a wide viewport zoom the page out to fit the
            // screen width. JavaScript is enabled so that the injected script and the bridge can
            // run.
            setInitialScale(1)
            settings.builtInZoomControls = false
            settings.setSupportZoom(false)
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            addJavascriptInterface(InvokeGetHtmlResource(this, callback, isNeedToScrollBottom), "win")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Removes the first element with class submit_box from the page. It then
                    // passes the html element's inner HTML to win.onResource, which starts the
                    // capture.
                    val js2 = "document.getElementsByClassName('submit_box')[0]" +
                            ".parentNode.removeChild(document.getElementsByClassName('submit_box')[0]);"
                    view.loadUrl("javascript:$js2")
                    //通过JS获取html内容
                    view.loadUrl("javascript:window.win.onResource(document.getElementsByTagName('html')[0].innerHTML);")
                    super.onPageFinished(view, url)
                }
            }

        }
        // Gives the WebView, which is never attached to a window here, a fixed size of screen
        // width by 100 px before loading; onResource measures it again later.
        webView!!.measure(
            MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        )
        webView!!.layout(0, 0, webView!!.measuredWidth, webView!!.measuredHeight)
        webView!!.loadUrl(url)
    }

}
