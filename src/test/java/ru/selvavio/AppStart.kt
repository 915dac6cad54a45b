/*
 * Walks through the app's screens under Robolectric and prints what each one shows. It starts
 * StubServer and builds the activity from the package's launch intent. It then follows every
 * activity that each screen starts, up to five screens. For each screen it prints the class name,
 * its fragment tree, and the visible texts and loaded pages of its views. The server is stopped in
 * finally even if a screen fails.
 */
package ru.selvavio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import ru.selvavio.stub.StubServer

/**
 * The README's start command, not a test (surefire's name patterns leave it out): starts the
 * server stand-in, launches the manifest's launcher activity through the manifest's Application
 * and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start(18089)
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screens = 0
            // screens++ is compared before it increments, so at most five activities are built;
            // the walk also ends when a screen starts nothing within its wait.
            while (intent != null && screens++ < 5) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                // setup() takes the activity through create, start and resume, so its first work
                // is queued.
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // Waits up to 5 s for the screen's work: the next screen or a loaded page.
                val end = System.currentTimeMillis() + 5_000
                do {
                    // Idling runs the queued main-thread work; the sleep gives background calls
                    // time to post their results.
                    shadowOf(Looper.getMainLooper()).idle()
                    intent = shadowOf(activity).nextStartedActivity
                    Thread.sleep(50)
                } while (intent == null && System.currentTimeMillis() < end)
                // "(finished)" marks a screen that closed itself, such as one that only forwards.
                println("== ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
                if (activity is FragmentActivity) printFragments(activity.supportFragmentManager.fragments, "  ")
                printTexts(activity.window.decorView)
            }
        } finally {
            server.stop()
        }
    }

    private fun printFragments(fragments: List<Fragment>, indent: String) {
        for (fragment in fragments) {
            println("${indent}fragment ${fragment.javaClass.simpleName}")
            printFragments(fragment.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        when {
            // A TextView with empty text and no hint falls through to the later branches and
            // prints nothing, because it is not a ViewGroup.
            view is TextView && (view.text.isNotEmpty() || view.hint != null) ->
                println("  text \"${view.text}\"${view.hint?.let { " (hint \"$it\")" } ?: ""}")
            view is android.webkit.WebView -> (shadowOf(view) as ShadowWebView).lastLoadDataWithBaseURL?.let {
                // Whole scripts are removed first, then the remaining tags, and whitespace runs
                // collapse, so each page prints as one line of visible text.
                println("  page ${it.baseUrl}: " + it.data.replace(Regex("<script.*?</script>|<[^>]*>", RegexOption.DOT_MATCHES_ALL), " ")
                        .replace(Regex("\\s+"), " ").trim())
            }
            view is ViewGroup -> for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
