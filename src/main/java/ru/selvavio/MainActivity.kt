/*
 * Hosts a single MainFragment in one container and passes launch extras, later intents and back
 * presses to it; views are inflated through ViewPump so the Calligraphy font applies.
 */
package ru.selvavio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.support.v7.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ru.core.IBackButtonSupportFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.activity_fragment_container, MainFragment().apply { this.arguments = intent.extras })
                    .commit()
            intent.extras?.clear()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val mainFragment = supportFragmentManager.findFragmentById(R.id.activity_fragment_container) as MainFragment?
        if (mainFragment != null)
            // Reached when a running instance receives a new intent, such as from a notification
            // tap; its extras are passed to the fragment through refreshArguments.
            mainFragment.refreshArguments(intent?.extras)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.activity_fragment_container)
        // A fragment implementing IBackButtonSupportFragment handles back first; only when it
        // returns false does the activity perform the default back.
        if (!(fragment is IBackButtonSupportFragment && fragment.onBackPressed())) {
            super.onBackPressed()
        }
    }
}
