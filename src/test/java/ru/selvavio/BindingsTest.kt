/*
 * Inflates the project's data-binding layouts under Robolectric and checks what each binding shows
 * and writes back. The layouts covered are the order form, the SMS label, the bonuses screen in
 * both states, the others rows, the menu item buttons and the modifiers binding. inflate runs the
 * pending bindings once so values show at once. laidOut also measures and lays out the root, which
 * constraint Groups need before their visibility reaches their members. The last test passes every
 * R.layout field through DataBinderMapperImpl to check binding class names, tag checks and BR id
 * names.
 */
package ru.selvavio

import android.databinding.DataBinderMapper
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.MeasureSpec
import android.view.View.VISIBLE
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.menu.fragments.orders.OrderItemClickHandler
import ru.menu.model.BarMenuItem
import ru.selvavio.api.model.Bonuses
import ru.selvavio.api.model.Promocode
import ru.selvavio.api.model.User
import ru.selvavio.databinding.*
import ru.selvavio.menu.AppMenuItemModel
import ru.selvavio.menu.MenuItemModifiersClickHandler
import ru.selvavio.menu.MenuItemModifiersModel
import ru.selvavio.menu.OrderInfo

/** The bindings on the project's layouts and models, and the binding lookup. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The app theme supplies the attributes that the inflated layouts resolve.
     */
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun <T : ViewDataBinding> inflate(id: Int): T =
            DataBindingUtil.inflate<T>(LayoutInflater.from(ctx), id, null, false)!!.apply { executePendingBindings() }

    /** A layout pass makes constraint Groups pass their visibility to the views they name. */
    private fun <T : ViewDataBinding> T.laidOut(): T = apply {
        // Bindings run before the layout pass so the Groups lay out with their new visibility.
        executePendingBindings()
        val s = MeasureSpec.makeMeasureSpec(999, MeasureSpec.EXACTLY)
        root.measure(s, s); root.layout(0, 0, 999, 999)
    }

    @Test
    fun orderFormShowsTheItemWritesEditsBackAndSwapsAddressForPickup() {
        val o = OrderInfo().apply { name = "Anna"; phone = "+7999"; comment = "hot"; street = "Lenina 1"; paymentCard = true }
        // item is set before laidOut, so the first binding pass already has the values.
        val b = inflate<ActivityOrderBinding>(R.layout.activity_order).apply { item = o }.laidOut()
        val texts = listOf(b.nameEditText, b.phone, b.commentEditText, b.streetView)
        // address label, street, icon (delivery group); spinner (pickup group)
        fun views() = listOf(b.addressTextView, b.streetView, b.addressImageView, b.pointsSpinner).map { it.visibility }
        assertEquals(listOf("Anna", "+7999", "hot", "Lenina 1"), texts.map { it.text.toString() })
        assertEquals(listOf(true, false, false), listOf(b.paymentCardRadioButton, b.paymentCashRadioButton, b.pickupCheckBox).map { it.isChecked })
        // With pickup off, the delivery group shows and the pickup group's spinner is hidden.
        assertEquals(listOf(VISIBLE, VISIBLE, VISIBLE, GONE), views())

        // Edits made in the views flow back into the OrderInfo through the two-way bindings, with
        // no rebind.
        texts.forEachIndexed { i, t -> t.setText("v$i") }
        // paymentCard reads false afterwards, so clicking cash also cleared card.
        b.paymentCashRadioButton.performClick()
        assertEquals(listOf("v0", "v1", "v2", "v3", true, false), listOf(o.name, o.phone, o.comment, o.street, o.paymentCash, o.paymentCard))

        b.pickupCheckBox.performClick()                        // written back; 18 rebinds
        assertTrue(o.pickup)
        b.laidOut()
        assertEquals(listOf(GONE, GONE, GONE, VISIBLE), views())

        o.name = "unseen"                                      // id 18 alone rebinds pickup, not the texts
        o.pickup = false
        b.laidOut()
        assertFalse(b.pickupCheckBox.isChecked)
        assertEquals(listOf(VISIBLE, VISIBLE, VISIBLE, GONE), views())
        // The field still shows v0 although name is now "unseen", because only pickup's setter
        // notifies.
        assertEquals("v0", b.nameEditText.text.toString())
    }

    @Test
    fun smsLabelNamesThePhone() {
        val b = inflate<ActivitySmsBinding>(R.layout.activity_sms).apply { phone = "+79991234567"; executePendingBindings() }
        // The label's string puts the bound phone at its end.
        assertEquals("Вам отправлено смс с кодом для подтверждения номера +79991234567", b.phoneLabel.text.toString())
    }

    @Test
    fun bonusesShowBalanceAndCodeWhenRegisteredAndTheRegisterOfferWhenNot() {
        val b = inflate<FragmentBonusesBinding>(R.layout.fragment_bonuses)
        b.user = User(bonuses = Bonuses("150"), promocode = Promocode("NS42"))
        b.registered = true
        b.executePendingBindings()
        assertEquals(listOf("150", "NS42"), listOf(b.bonusesText, b.promocodeText).map { it.text.toString() })
        val shown = listOf(b.bonusesText, b.text1, b.text2, b.promocodeLayout)
        val offer = listOf(b.registerButton, b.noRegisterTitle)
        // registered alone decides which set is visible: balance, texts and promocode block, or
        // the register button and title.
        assertEquals(listOf(VISIBLE, VISIBLE, VISIBLE, VISIBLE, GONE, GONE), (shown + offer).map { it.visibility })
        b.registered = false
        b.executePendingBindings()
        assertEquals(listOf(GONE, GONE, GONE, GONE, VISIBLE, VISIBLE), (shown + offer).map { it.visibility })
    }

    @Test
    fun othersScreenHasFourRowsWithIconsAndTexts() {
        val b = inflate<FragmentOthersBinding>(R.layout.fragment_others)
        // The rows are included layouts with nullable bindings in the generated class, hence !!;
        // each row binds its own text and icon.
        val rows = listOf(b.aboutView!!, b.feedbackView!!, b.shareView!!, b.rateView!!)
        assertEquals(listOf("Coffee Non Stop", "Оставить отзыв", "Поделиться ссылкой", "Оценить приложение"),
                rows.map { it.tvFeedback.text.toString() })
        rows.forEach { assertNotNull(it.icFeedback.drawable) }
    }

    @Test
    fun menuItemButtonsShowPriceAndCountAndPassClicksWithTheCurrentItem() {
        val calls = mutableListOf<Pair<String, BarMenuItem?>>()
        val handler = object : OrderItemClickHandler {
            override fun onMinusClick(item: BarMenuItem?) { calls += "-" to item }
            override fun onPlusClick(item: BarMenuItem?) { calls += "+" to item }
        }
        // The price given here shows as "120 руб." and ordersCount as "2 шт.".
        val first = BarMenuItem(120).apply { ordersCount = 2 }
        val b = inflate<LayoutMenuItemButtonsBinding>(R.layout.layout_menu_item_buttons).apply { model = AppMenuItemModel(first); clickHandler = handler }
        val controls = b.addButton.parent as View
        fun state() = b.laidOut().let { listOf(b.addButton.text.toString(), b.count.text.toString(), b.minusButton.visibility, controls.visibility) }

        // While the count is above zero, minus is shown and the controls parent is INVISIBLE.
        assertEquals(listOf("120 руб.", "2 шт.", VISIBLE, INVISIBLE), state())
        // A click on the controls parent also calls onPlusClick, so the three clicks record -, +
        // and +.
        b.minusButton.performClick(); b.plusButton.performClick(); controls.performClick()
        assertEquals(listOf("-" to first, "+" to first, "+" to first), calls)

        first.ordersCount = 0                                  // id 15
        // At zero, minus is GONE and the parent becomes visible; ordersCount notifies on its own,
        // so no new model is needed.
        assertEquals(listOf("120 руб.", "0 шт.", GONE, VISIBLE), state())

        val second = BarMenuItem(90).apply { ordersCount = 1 }
        b.model!!.modelItem = second                               // id 12
        assertEquals(listOf("90 руб.", "1 шт.", VISIBLE, INVISIBLE), state())
        second.ordersCount = 5
        assertEquals("5 шт.", state()[1])
        first.ordersCount = 7                                  // the old item is no longer observed
        // With no pending bindings, the binding has stopped listening to first since modelItem
        // changed.
        assertFalse(b.hasPendingBindings())
        b.plusButton.performClick()
        assertEquals("+" to second, calls.last())
    }

    @Test
    fun modifiersBindingTakesItsHandlerAndModelOnly() {
        val b = inflate<FragmentMenuItemModifiersBinding>(R.layout.fragment_menu_item_modifiers)
        // setVariable accepts only the ids this layout declares: 4 and 11 are taken, while 9 and
        // 12 are refused, even though 12 is modelItem elsewhere.
        assertEquals(listOf(true, true, false, false), listOf(b.setVariable(4, object : MenuItemModifiersClickHandler {}),
                b.setVariable(11, MenuItemModifiersModel()), b.setVariable(9, null), b.setVariable(12, null)))
    }

    @Test
    fun mapperBindsEachLayoutChecksTagsAndNamesIds() {
        // Reflection with isAccessible builds the generated mapper directly, so it can be asked
        // about tags and ids.
        val m = Class.forName("android.databinding.DataBinderMapperImpl").getDeclaredConstructor()
                .apply { isAccessible = true }.newInstance() as DataBinderMapper
        // The layouts the mapper knows by their "_0" tag: 29.
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }.filter { m.getLayoutId("layout/${it.first}_0") != 0 }
        // Exactly 29 layouts answer to their "_0" tag.
        assertEquals(29, layouts.size)
        for ((name, id) in layouts) {
            // The layout name turned into camel case plus "Binding", for example activity_sms
            // gives ActivitySmsBinding.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            assertEquals(name, expected, DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ctx), id, null, false)!!.javaClass.simpleName)
            assertEquals(name, id, m.getLayoutId("layout/${name}_0"))
            // A tag for another layout or a non-string tag gives IllegalArgumentException; a view
            // without a tag gives a plain RuntimeException.
            assertThrows(IllegalArgumentException::class.java) { m.getDataBinder(null, View(ctx).apply { tag = "layout/other_0" }, id) }
            assertThrows(IllegalArgumentException::class.java) { m.getDataBinder(null, View(ctx).apply { tag = 7 }, id) }
            assertEquals(name, RuntimeException::class.java, runCatching { m.getDataBinder(null, View(ctx), id) }.exceptionOrNull()?.javaClass)
        }
        // Only the full "_0" tag maps to a layout; null and the tag without its suffix give 0.
        assertEquals(listOf(R.layout.activity_sms, 0, 0), listOf("layout/activity_sms_0", null, "layout/activity_sms").map { m.getLayoutId(it) })
        // activity_main has no binding, so the mapper returns null for it.
        assertNull(m.getDataBinder(null, View(ctx), R.layout.activity_main))
        // BR ids map to property names; 23 and -1 are outside the table and give null.
        assertEquals(listOf("_all", "count", "modelItem", "ordersCount", "pickup", "registered", "user", null, null),
                listOf(0, 5, 12, 15, 18, 19, 22, 23, -1).map { DataBindingUtil.convertBrIdToString(it) })
    }
}
