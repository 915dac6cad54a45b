/*
 * Checks the phone mask on an EditText under Robolectric. Digits that are typed or set fill the "
 * ___ ___-__-__" pattern, and literals appear and disappear together with the digits around them.
 * The tests also check that the hint is the placeholder and that the start drawable draws the
 * prefix in the asset font. RusPhoneTest checks that getRusPhone turns a formatted number into its
 * digits behind the given prefix.
 */
package ru.brisarex

import android.graphics.Typeface
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brisarex.views.edittext.setPhoneMask

@RunWith(RobolectricTestRunner::class)
class PhoneMaskTest {
    private val context = RuntimeEnvironment.getApplication()
    private val field = EditText(context).apply {
        setPhoneMask(assetsFontPath = context.getString(ru.selvavio.R.string.app_font),
                fontSizeId = android.R.dimen.app_icon_size)
    }

    // Types at the cursor, as a keyboard does.
    private fun type(s: String) = s.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }

    /**
     * Deletes the one character before the cursor, as the backspace key does.
     */
    private fun backspace() = field.text.delete(field.selectionEnd - 1, field.selectionEnd)

    @Test
    fun typingFillsTheMask() {
        type("912")
        assertEquals(" 912 ", field.text.toString())
        // Non-digits and digits beyond the mask are dropped.
        type("3a45678901")
        assertEquals(" 912 345-67-89", field.text.toString())
        // Clearing first means the whole number is set in one go, and it is formatted the same as
        // typed digits.
        field.setText("")
        field.setText("9123456789")
        assertEquals(" 912 345-67-89", field.text.toString())
    }

    @Test
    fun deletingGoesBackThroughLiterals() {
        type("912345")
        assertEquals(" 912 345-", field.text.toString())
        // Deleting the trailing "-" also takes the 5 before it, leaving " 912 34".
        backspace()
        assertEquals(" 912 34", field.text.toString())
        field.setText("")
        type("912")
        backspace() // the autocompleted " " goes with the 2
        assertEquals(" 91", field.text.toString())
    }

    @Test
    fun hintIsThePlaceholder() = assertEquals(" ___ ___-__-__", field.hint.toString())

    @Test
    fun pastedWholeNumberGivesTenDigits() {
        // A leading +7 or 8 is dropped, so both eleven-digit forms keep only the ten digits after
        // the country code.
        field.setText("+7 912 345-67-89")
        assertEquals(" 912 345-67-89", field.text.toString())
        field.setText("")
        field.setText("89123456789")
        assertEquals(" 912 345-67-89", field.text.toString())
    }

    @Test
    fun startDrawableShowsThePrefixInTheAssetFont() {
        val d = field.compoundDrawablesRelative[0]
        assertTrue(d is TextDrawable)
        val typeface = (d as TextDrawable).typeface
        assertNotNull(typeface)
        // Different from Typeface.DEFAULT, which shows that the prefix is drawn in the app_font
        // asset.
        assertNotEquals(Typeface.DEFAULT, typeface)
        assertTrue(d.intrinsicWidth > 0)
    }
}

class RusPhoneTest {
    @Test
    fun rusPhone() {
        assertEquals("89123456789", "+7 912 345-67-89".getRusPhone("8"))
        assertEquals("89123456789", "89123456789".getRusPhone("8"))
        assertEquals("+79123456789", " 912 345-67-89".getRusPhone("+7"))
        // Empty input gives empty output, not the bare prefix.
        assertEquals("", "".getRusPhone("8"))
    }
}
