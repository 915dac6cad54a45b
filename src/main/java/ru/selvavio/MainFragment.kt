package ru.selvavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.core.BaseFragment
import ru.core.IBackButtonSupportFragment
import ru.garralia.fragments.BrowserFragment

/** The main screen: the stock page for FRAGMENT_KEY = STOCK_FRAGMENT_KEY, else the reservation page. */
class MainFragment : BaseFragment(), IBackButtonSupportFragment {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the page itself.
        if (savedInstanceState == null) refreshArguments(arguments)
    }

    /** Shows the page that [args] (the activity's intent extras) ask for. */
    fun refreshArguments(args: Bundle?) {
        val stock = args?.getString("FRAGMENT_KEY") == "STOCK_FRAGMENT_KEY"
        val title = getString(if (stock) R.string.stock_title else R.string.reservation_title)
        val url = getString(R.string.server_url) +
                (if (stock) "pages/stock.html" else "pages/reservation.html") + "?" + AppPrefs.getHttpParams()
        childFragmentManager.beginTransaction()
                .replace(R.id.main_page_container, BrowserFragment.newInstance(title, url))
                .commit()
    }

    override fun onBackPressed(): Boolean =
            (childFragmentManager.findFragmentById(R.id.main_page_container) as BrowserFragment?)?.onBackPressed() ?: false

    override fun getUniqueName(): String = "MainFragment"
}
