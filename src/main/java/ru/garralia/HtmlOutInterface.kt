package ru.garralia

import android.support.v4.util.Pair
import android.webkit.JavascriptInterface
import org.json.JSONObject
import ru.garralia.fragments.IHtmlOutInterface

/** Added to the WebView as window.HtmlOutInterface; the page calls it with its form values. */
class HtmlOutInterface(private val fragment: IHtmlOutInterface) {
    /** [json]: an object of field name → value, e.g. {"name":"Ann","phone":"8912..."}. */
    @JavascriptInterface
    fun saveFormValues(json: String) {
        val o = JSONObject(json)
        fragment.saveFormValues(o.keys().asSequence().map { Pair(it, o.optString(it)) }.toList())
    }
}
