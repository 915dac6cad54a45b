/*
 * Chooses the first screen at launch: the main screen if loyalty signup was skipped, login if no
 * token is stored, otherwise it fetches the user profile and picks main or login from it. The
 * result arrives on the main thread, and the subscription is disposed in onDestroy, so a destroyed
 * splash receives no callback.
 */
package ru.selvavio

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.bonuses.LoginActivity

class AppSplashActivity: AppCompatActivity() {
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Core's notification handler clears startSplash before opening MainActivity; a splash
        // created while it is cleared only restores the flag and closes without routing.
        if (!App.instance.startSplash) {
            App.instance.startSplash = true
            finish()
            return
        }

        if (AppPrefs.bonusesSkippedByUser) { //регистрация в программе лояльности пропущена
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (AppPrefs.token == null) { //не зарегистрировались
            // Unlike the other branches, the splash is not finished here and stays beneath the
            // login screen.
            startActivity(Intent(this, LoginActivity::class.java))
        } else
            loadUserInfo()
    }

    private fun loadUserInfo() {
        disposable = SelvaVioApi
                .userInfo(AppPrefs.token!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            setLoading(false)
                            // The main screen needs device id, phone and promo code all present;
                            // if any one is missing, the user goes to login.
                            if (it.user?.deviceId != null &&
                                    it.user?.phone != null && it.user?.promocode?.code != null) {
                                startActivity(Intent(this, MainActivity::class.java))
                                finish()
                            } else {
                                startActivity(Intent(this, LoginActivity::class.java))
                                finish()
                            }
                        },
                        {
                            // A failed request still opens the main screen and logs the error.
                            setLoading(false)
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                            AppLog e it
                        }
                )
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun setLoading(loading: Boolean) {
    }
}
