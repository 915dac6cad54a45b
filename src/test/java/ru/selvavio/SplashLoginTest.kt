package ru.selvavio

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.selvavio.bonuses.LoginActivity
import ru.selvavio.databinding.ActivitySmsBinding
import ru.selvavio.stub.StubServer

/** Splash routing and the bonus registration, as a new user goes through them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {
    companion object {
        private const val PORT = 18089
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(PORT) }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Idles the main looper (where the Rx answers land) until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor("an activity started by ${activity.javaClass.simpleName}") {
            intent = shadowOf(activity).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    private fun assertOpens(expected: Class<*>, activity: Activity) =
            assertEquals(expected.name, nextStarted(activity).component?.className)

    private fun startSplash() = Robolectric.buildActivity(AppSplashActivity::class.java).setup().get()

    /** The splash's start opens the login; returns it, created from that intent. */
    private fun openLogin(): LoginActivity {
        val splash = startSplash()
        val intent = nextStarted(splash)
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Fills name and phone, registers and waits for the SMS screen. */
    private fun register(login: LoginActivity, name: String, phone: String): ActivitySmsBinding {
        login.findViewById<EditText>(R.id.name_text).setText(name)
        login.findViewById<EditText>(R.id.phone_text).setText(phone)
        login.findViewById<View>(R.id.register_button).performClick()
        waitFor("the SMS screen") { login.findViewById<View>(R.id.code_text) != null }
        return DataBindingUtil.findBinding(login.findViewById(R.id.code_text))!!
    }

    private fun confirm(sms: ActivitySmsBinding, code: String) {
        sms.codeText.setText(code)
        sms.acceptButton.performClick()
    }

    private fun assertNothingStored() {
        assertNull(AppPrefs.token)
        assertNull(AppPrefs.reg_name)
        assertNull(AppPrefs.reg_phone)
    }

    @Test
    fun newUserRegistersThenStartsGoByUserInfo() {
        val login = openLogin()
        val sms = register(login, "Анна", "9123456789")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Вам отправлено смс с кодом для подтверждения номера 8 912 345-67-89", sms.phoneLabel.text.toString())

        confirm(sms, server.lastCode("89123456789")!!)
        assertOpens(MainActivity::class.java, login)
        assertTrue(login.isFinishing)
        assertTrue(AppPrefs.token!!.isNotEmpty())
        assertEquals("Анна", AppPrefs.reg_name)
        assertEquals("8 912 345-67-89", AppPrefs.reg_phone)

        // The next start asks the server for the user: complete → main screen.
        assertOpens(MainActivity::class.java, startSplash())

        // A user without a promo code goes back to the login.
        server.dropPromocode("89123456789")
        assertOpens(LoginActivity::class.java, startSplash())
    }

    @Test
    fun serverDownOpensMain() {
        AppPrefs.token = "some-token"
        server.stop()
        try {
            val splash = startSplash()
            assertOpens(MainActivity::class.java, splash)
            assertTrue(splash.isFinishing)
        } finally {
            server = StubServer.start(PORT)
        }
    }

    @Test
    fun skipOpensMainNowAndOnLaterStarts() {
        val login = openLogin()
        login.findViewById<View>(R.id.skip_button).performClick()
        assertOpens(MainActivity::class.java, login)
        assertTrue(AppPrefs.bonusesSkippedByUser)
        assertNull(AppPrefs.token)

        val splash = startSplash()
        assertOpens(MainActivity::class.java, splash)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun emptyPhoneAndWrongCodeAreRefused() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.name_text).setText("Анна")
        login.findViewById<View>(R.id.register_button).performClick()
        waitFor("the refusal of an empty phone") { ShadowToast.getTextOfLatestToast() == "Укажите номер телефона" }
        assertNull(login.findViewById<View>(R.id.code_text))
        assertNothingStored()

        val sms = register(login, "Анна", "9123456780")
        val code = server.lastCode("89123456780")!!
        confirm(sms, if (code == "0000") "0001" else "0000")
        waitFor("the refusal of a wrong code") { ShadowToast.getTextOfLatestToast() == "Неверный код" }
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertNothingStored()
        assertFalse(AppPrefs.bonusesSkippedByUser)
    }

    @Test
    fun httpParamsPreferRegistrationData() {
        assertEquals("name=&phone=&token=", AppPrefs.getHttpParams())

        AppPrefs.last_order_name = "Пётр"
        AppPrefs.last_order_phone = "+7 912 345-67-89"
        assertEquals("name=%D0%9F%D1%91%D1%82%D1%80&phone=89123456789&token=", AppPrefs.getHttpParams())

        AppPrefs.reg_name = "Анна"
        AppPrefs.reg_phone = "8 999 111-22-33"
        AppPrefs.token = "t1"
        assertEquals("name=%D0%90%D0%BD%D0%BD%D0%B0&phone=89991112233&token=t1", AppPrefs.getHttpParams())
    }
}
