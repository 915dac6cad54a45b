/*
 * Sets up the whole app: push notifications via OneSignal, Yandex Metrica analytics, a Calligraphy
 * default font through ViewPump, and the API, menu and browser modules, which get shared logging,
 * toast and factory objects. The companion object sends the broadcast that announces a changed
 * menu item modifier.
 */
package ru.selvavio

import android.app.Application
import android.content.Intent
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import ru.garralia.BROWSER
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.browser.BrowserFactory
import ru.selvavio.menu.MenuFactory
import ru.menu.MENU
import ru.menu.service.ApiService

class Core: CoreBase() {

    override fun onApplicationCreate(application: Application) {
        OneSignal
                .startInit(application)
                .setNotificationOpenedHandler {
                    // Clearing this flag tells the next AppSplashActivity to close itself instead
                    // of routing.
                    App.instance.startSplash = false
                    val intent = Intent(application, MainActivity::class.java).apply {
                        putExtra("FRAGMENT_KEY", "STOCK_FRAGMENT_KEY")
                        // NEW_TASK is required because the activity is started from the
                        // Application context, not from an Activity; the FRAGMENT_KEY extra
                        // reaches MainFragment as its arguments.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    }
                    application.startActivity(intent)
                }
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        val appKey = "YOUR_YANDEX_METRICA_API_KEY"
        val config = YandexMetricaConfig.newConfigBuilder(appKey).build()
        YandexMetrica.activate(application, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun init(application: Application) {
        // The font applies only in activities whose base context is wrapped by
        // ViewPumpContextWrapper, as MainActivity does.
        ViewPump.init(ViewPump
                .builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig
                                .Builder()
                                .setDefaultFontPath(application.getString(R.string.app_font))
                                .setFontAttrId(R.attr.fontPath)
                                .build())
                )
                .build()
        )

        SelvaVioApi.init(application)
        MENU.init(application, AppLog, AppToast, MenuFactory())
        BROWSER.init(application, AppLog, AppToast, BrowserFactory())

        ApiService.resetMenuDataObservable()
    }

    companion object {
        const val MENU_ITEM_ID_KEY                  = "MENU_ITEM_ID_KEY"
        const val MENU_ITEM_MODIFICATOR_ID_KEY      = "MENU_ITEM_MODIFICATOR_ID_KEY"
        /**
         * Receivers must filter on the string value "MENU_ITEM_CHANGED_ACTION", which differs from
         * the constant's name.
         */
        const val MENU_ITEM_MODIFICATOR_CHANGED_ACTION = "MENU_ITEM_CHANGED_ACTION"

        fun sendMenuItemModificatorChangedBroadcast(itemId: String?, modificatorId: String?) {
            App.instance.sendBroadcast(Intent(MENU_ITEM_MODIFICATOR_CHANGED_ACTION).apply {
                putExtra(MENU_ITEM_ID_KEY, itemId)
                putExtra(MENU_ITEM_MODIFICATOR_ID_KEY, modificatorId)
            })
        }
    }
}
