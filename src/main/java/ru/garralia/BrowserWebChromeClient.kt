package ru.garralia

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** File chooser and popup windows, through the listener (BrowserFragment). */
class BrowserWebChromeClient(private val listener: BrowserWebViewClient.IBrowserClientListener) : WebChromeClient() {

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: FileChooserParams?): Boolean =
            listener.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /** The popup opens over the page in the listener's container. */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        val popup = listener.createPopupWebView() ?: return false
        popup.settings.javaScriptEnabled = true
        popup.settings.javaScriptCanOpenWindowsAutomatically = true
        popup.webViewClient = BROWSER.getFactory().newBrowserWebViewClient(listener)
        popup.webChromeClient = this
        listener.getPopupWebViewContainer()?.addView(popup,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        (resultMsg!!.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        listener.getPopupWebViewContainer()?.removeView(window)
    }
}
