/*
 * Opens the points mall in the WebView that HtmlActivity provides. onCreate asks WebDataModel for
 * the entry URL, parses the JSON reply into BaseRespose, treats status 0 as success with the URL
 * in msg, strips "amp;" and loads it. client18 keeps http(s) navigation inside the WebView only
 * for hosts ending in the checked suffix; any other web link gets a local page that shows the
 * escaped URL and asks Android users to copy it into a browser. Back walks the WebView history
 * first and otherwise closes the screen with result 1010.
 */
package cn.welviren.club.ui.web

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzToastTool

import com.lzy.okgo.model.Response

/**
 * 积分商城
 *
 *
 * 复写 webclient 处理 duiba 页面跳转(http跳转)
 */
class ScoinMarketActivity : HtmlActivity()
{
    
    
    private val TAG = this::class.java.simpleName
    
    val model = WebDataModel()
    
    private fun close()
    {
        // Both exits, the title back button and the back key with no history left, pass here, so
        // the caller always sees result 1010.
        setResult(1010)
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.layout_title_tv_title).text = resString(R.string.self_my_integral_market)
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { close() }
        // Set before the async URL arrives, so links and redirects from the first page are already
        // filtered by client18.
        findViewById<WebView>(R.id.web_view_view).webViewClient = client18
        
        
        // Runs asynchronously; the page stays blank until onSuccess loads a URL.
        model.integralMarketIndexRedirect(object : GzStringCallback()
        {
            override fun onError(response: Response<String>?)
            {
                super.onError(response)
                GzToastTool.instance(this@ScoinMarketActivity).show(R.string.loading_data_failed)
            }
            
            override fun onSuccess(response: Response<String>?)
            {
                super.onSuccess(response)
                // Stops once isDataAvailable() is false, before any view is touched.
                if (!isDataAvailable()) return
                val rsp = com.google.gson.Gson().fromJson(response?.body(), BaseRespose::class.java)
                // A non-zero status means msg holds an error text, which is toasted instead of
                // loaded.
                if (rsp.status != 0) {
                    GzToastTool.instance(this@ScoinMarketActivity).show(rsp.msg)
                    return
                }
                //amp;替换
                val url: String =
                    if (rsp.msg.contains("amp;")) rsp.msg.replace("amp;", "")
                    else rsp.msg
                // Removes every "amp;", so "a=1&amp;b=2" becomes "a=1&b=2".
                if (!TextUtils.isEmpty(url)) {
                    // Safe call so a missing view skips the load instead of throwing.
                    findViewById<WebView>(R.id.web_view_view)?.loadUrl(url)
                }
            }
        })
    }
    
    
    /**
     * The property initializer runs at construction, so the client exists before onCreate assigns
     * it.
     */
    private var client18 = object : WebViewClient()
    {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean
        {
            // With no URL, false lets the WebView handle the request itself.
            url ?: return false
            GzLog.e(TAG, "WebViewClient: 访问url\n$url ")
            val uri = Uri.parse(url)
            // Non-web schemes such as custom app links are left to the WebView by returning false.
            if (uri.scheme != "http" && uri.scheme != "https")
                return false
            val host: String = uri.host
            //不在“*.duiba.com.cn”域名中
            return if (!host.endsWith("duiba.com.cn")) {
                // htmlEncode shows the URL as text, e.g. "&" becomes "&amp;", so it cannot inject
                // markup.
                val htmlFormat = "<!DOCTYPE html>\n<html>\n<head>\n<head>\n<meta charset=\"UTF-8\"/>\n" +
                        "<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />" +
                        "<style type=\"text/css\">\ndiv .txt_center{text-align: center}\n</style>\n</head>\n</head>\n" +
                        "<body>\n\t<div style=\"width:100%\">\n\t\t<p/>\n" +
                        "\t\t<div class=\"txt_center\">安卓用户请复制以下链接到浏览器中打开</div>\n\t\t<p/>\n" +
                        "\t\t<div class=\"txt_center\">" + TextUtils.htmlEncode(url) +
                        "</div>\n\t</div>\n</body>\n</html>"
                // A null base URL and history URL render the notice without a real origin.
                view.loadDataWithBaseURL(
                    null,
                    htmlFormat,
                    "text/html", "UTF-8", null
                )
                true
            } else {
                //正常访问
                view.loadUrl(url)
                // The URL is loaded explicitly and true is returned, so this client makes every
                // in-domain load itself.
                true
            }
        }
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val webview = findViewById<WebView>(R.id.web_view_view)
            // Pages visited inside the WebView are unwound one per back press before the screen
            // closes.
            if (webview.canGoBack())
                webview.goBack()
            else
                close()
            return true
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event)
    }

}
