/*
 * Keeps the user's session values in one private SharedPreferences file reached through
 * App.instance, one key per property, and builds a query string from them. Each getter reads the
 * file afresh, and each setter uses apply(), which updates the in-memory value at once and writes
 * to disk asynchronously.
 */
package ru.selvavio

import android.content.Context
import java.net.URLEncoder
import ru.brisarex.getRusPhone

object AppPrefs {
    /**
     * AppSplashActivity checks this token to decide whether the user is registered; setting it to
     * null removes the key, since putString with null acts as remove.
     */
    var token: String?
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getString("Token", null)
        set(token) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putString("Token", token)
                    .apply()
        }

    /**
     * Defaults to false when the key was never written.
     */
    var bonusesSkippedByUser: Boolean
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getBoolean("bonuses.skipped", false)
        set(bonusesSkippedByUser) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("bonuses.skipped", bonusesSkippedByUser)
                    .apply()
        }

    /**
     * Registration name and phone are kept apart from the last-order pair below; getHttpParams
     * falls back from the first to the second.
     */
    var reg_name: String?
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getString("reg_name", null)
        set(value) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putString("reg_name", value)
                    .apply()
        }

    var last_order_name: String?
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getString("last_order_name", null)
        set(value) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putString("last_order_name", value)
                    .apply()
        }

    var reg_phone: String?
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getString("reg_phone", null)
        set(value) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putString("reg_phone", value)
                    .apply()
        }

    var last_order_phone: String?
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getString("last_order_phone", null)
        set(value) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putString("last_order_phone", value)
                    .apply()
        }

    var location_id: String?
        get() = App.instance.getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE).getString("location_id", null)
        set(value) {
            App.instance
                    .getSharedPreferences("nonstopcoffee", Context.MODE_PRIVATE)
                    .edit()
                    .putString("location_id", value)
                    .apply()
        }

    /**
     * Registration data takes priority over last-order data. Missing name, phone or token become
     * empty strings, so all three keys are always present. Values are URL-encoded. For example,
     * reg_name "Ann" with no token gives "name=Ann&phone=…&token=".
     */
    fun getHttpParams(): String {
        // When neither phone is stored, an empty string goes to getRusPhone; the result is put
        // into the query as returned, while name and token go through URLEncoder with UTF-8.
        val phone = (reg_phone ?: last_order_phone ?: "").getRusPhone("8")
        val name = reg_name ?: last_order_name ?: ""
        // URLEncoder uses form encoding, so a space in a name becomes "+", e.g. "Ann Lee" gives
        // "Ann+Lee".
        return "name=${URLEncoder.encode(name, "UTF-8")}&phone=$phone&token=${URLEncoder.encode(token ?: "", "UTF-8")}"
    }
}
