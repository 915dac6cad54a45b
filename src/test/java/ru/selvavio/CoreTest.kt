/*
 * Checks how App starts under Robolectric. The application instance, the app's log and toast, and
 * its factories must be wired into MENU and BROWSER; YandexMetrica must have a config; and
 * inflated text must get the app font. A second test opens a OneSignal notification and follows
 * the intent it starts. The next splash finishes itself without starting anything, and
 * MainActivity then shows the stock page. A third test sends the menu-item modificator broadcast
 * and reads both ids back.
 */
package ru.selvavio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import io.github.inflationx.calligraphy3.TypefaceUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.garralia.BROWSER
import ru.garralia.fragments.BrowserFragment
import ru.menu.MENU
import ru.selvavio.browser.BrowserFactory
import ru.selvavio.menu.MenuFactory

/** The app's start through App and Core, the opened notification and the broadcast. */
@RunWith(RobolectricTestRunner::class)
class CoreTest {
    /**
     * The cast to App makes the tests fail at once if the manifest names another application
     * class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun appStartInitialisesTheModulesAndTheFont() {
        assertSame(app, App.instance)
        assertSame(app, MENU.application)
        assertSame(AppLog, MENU.log)
        assertSame(AppToast, MENU.toast)
        assertTrue(MENU.factory is MenuFactory)
        assertSame(app, ru.garralia.App.instance)
        assertSame(AppLog, BROWSER.log)
        assertTrue(BROWSER.getFactory() is BrowserFactory)
        assertNotNull(YandexMetrica.getConfig())

        // ViewPump and Calligraphy give inflated text the app font.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = activity.layoutInflater.inflate(R.layout.layout_others_item, null)
                .findViewWithTag<TextView>("binding_2")
        // assertSame passes only when the same typeface object comes back, which depends on
        // TypefaceUtils reusing its loaded instance.
        assertSame(TypefaceUtils.load(app.assets, app.getString(R.string.app_font)), text.typeface)
    }

    @Test
    fun anOpenedNotificationLandsOnTheStockPageAndTheNextSplashClosesItself() {
        OneSignal.notificationOpened(OSNotificationOpenResult())

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Exactly these two flags, with no CLEAR_TASK, unlike LoginActivity's openMain.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, intent.flags)
        // Opening the notification clears startSplash; the next splash reads it, finishes without
        // starting MainActivity, and sets it back to true.
        assertFalse(app.startSplash)

        val splash = Robolectric.buildActivity(AppSplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(app.startSplash)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mainFragment = main.supportFragmentManager.findFragmentById(R.id.activity_fragment_container) as MainFragment
        // Idling lets MainFragment commit its child page before the page is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val page = mainFragment.childFragmentManager.findFragmentById(R.id.main_page_container) as BrowserFragment
        assertTrue(page.arguments!!.getString(BrowserFragment.URL_KEY)!!.contains("pages/stock.html?"))
    }

    @Test
    fun theModificatorBroadcastCarriesBothIds() {
        val received = ArrayList<Intent>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter("MENU_ITEM_CHANGED_ACTION"), Context.RECEIVER_NOT_EXPORTED)

        Core.sendMenuItemModificatorChangedBroadcast("item-7", "mod-3")
        // Delivery is posted to the main looper, so the looper is idled before counting.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        assertEquals("item-7", received[0].getStringExtra(Core.MENU_ITEM_ID_KEY))
        assertEquals("mod-3", received[0].getStringExtra(Core.MENU_ITEM_MODIFICATOR_ID_KEY))
    }
}
