/*
 * Runs sign-up for the bonus programme in two steps inside one activity. The register button sends
 * the name and phone; on success the content is swapped to the SMS layout, whose accept button
 * confirms the code, stores the token, name and formatted phone, and opens MainActivity. Both
 * calls go through request, which keeps the latest subscription in disposable so onDestroy can
 * cancel it. The skip button records the skip and opens the main screen at once.
 */
package ru.selvavio.bonuses

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.brisarex.getRusPhone
import ru.brisarex.views.edittext.setPhoneMask
import ru.selvavio.AppPrefs
import ru.selvavio.AppToast
import ru.selvavio.MainActivity
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.databinding.ActivitySmsBinding

/**
 * Bonus-programme registration: name and phone (activity_login), then the SMS code (activity_sms).
 * The confirmed token, name and phone are stored and the main screen opens.
 */
class LoginActivity : AppCompatActivity() {
    /**
     * The latest request's subscription, kept so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * The ViewPump wrapper lets its interceptors restyle the views this activity inflates;
     * CoreTest shows that inflated text gets the app font this way.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val nameText = findViewById<EditText>(R.id.name_text)
        val phoneText = findViewById<EditText>(R.id.phone_text)
        // The mask fixes the format, so the field holds only the part after the prefix, such as "
        // 912 345-67-89".
        phoneText.setPhoneMask(assetsFontPath = getString(R.string.app_font), fontSizeId = R.dimen.login_phone_text_size)

        findViewById<View>(R.id.skip_button).setOnClickListener {
            AppPrefs.bonusesSkippedByUser = true
            openMain()
        }
        findViewById<View>(R.id.register_button).setOnClickListener { button ->
            val name = nameText.text.toString().trim()
            // The field shows the number behind the "8" prefix drawable.
            val shownPhone = "8 " + phoneText.text.toString().trim()
            // getRusPhone reduces the text to digits behind the "8" prefix (for example "+7 912
            // 345-67-89" becomes "89123456789"). That form goes to the server, while shownPhone
            // keeps the readable text.
            val phone = phoneText.text.toString().getRusPhone("8")
            // The response value is not read; reaching onSuccess is enough to move on to the SMS
            // step.
            request(SelvaVioApi.register(name, phone), button, findViewById(R.id.login_progress)) {
                showSmsScreen(name, shownPhone, phone)
            }
        }
    }

    private fun showSmsScreen(name: String, shownPhone: String, phone: String) {
        // Replaces the whole content view, so the login views are dropped and name and phone live
        // on only as these parameters.
        val binding = DataBindingUtil.setContentView<ActivitySmsBinding>(this, R.layout.activity_sms)
        binding.setPhone(shownPhone)
        binding.acceptButton.setOnClickListener { button ->
            request(SelvaVioApi.confirm(phone, binding.codeText.text.toString().trim()), button, binding.progressView) {
                // The token is stored first. reg_name later feeds AppPrefs.getHttpParams, as
                // MainScreenTest shows.
                AppPrefs.token = it.token
                AppPrefs.reg_name = name
                AppPrefs.reg_phone = shownPhone
                openMain()
            }
        }
    }

    /** Runs the call with the button disabled and the progress shown; a refusal is shown as a toast. */
    private fun <T : Any> request(call: Observable<T>, button: View, progress: View, onSuccess: (T) -> Unit) {
        // Disabling the button stops a second tap from starting a parallel call.
        button.isEnabled = false
        progress.visibility = View.VISIBLE
        // The work runs on the IO scheduler and the results arrive on the main thread, because
        // both callbacks touch views.
        disposable = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success, error or dispose alike, so the button comes
                    // back in each case.
                    button.isEnabled = true
                    progress.visibility = View.GONE
                }
                .subscribe({ onSuccess(it) }, { AppToast.show(SelvaVioApi.errorText(it)) })
    }

    private fun openMain() {
        // The splash still lies under this screen: the main screen starts a fresh task.
        startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Finishing here, together with CLEAR_TASK, keeps back on the main screen from returning
        // to this form.
        finish()
    }

    override fun onDestroy() {
        // Cancels a call still in flight so neither callback reaches the views of a destroyed
        // activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
