/*
 * Turns an EditText into a masked phone field: a mask listener formats typing and supplies the
 * hint, a text drawable shows a fixed prefix at the start, and a second watcher catches pasted
 * full numbers. The paste watcher strips non-digits and a leading 7 or 8, so only the local part
 * is fed back through the mask.
 */
package ru.brisarex.views.edittext

import android.graphics.Color.BLACK
import android.graphics.Rect
import android.graphics.Typeface
import android.support.annotation.DimenRes
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ru.brisarex.TextDrawable
import ru.brisarex.px2dip
import ru.brisarex.setDrawableStart

fun EditText.setPhoneMask(mask: String = " [000] [000]-[00]-[00]",
                          assetsFontPath: String,
                          @DimenRes fontSizeId: Int,
                          text: String = "8",
                          textColor: Int = BLACK,
                          textBounds: Rect = Rect(0, 0, 0, 0),
                          useMaskHint: Boolean = true) {
    val listener = MaskedTextChangedListener(
            mask,
            true,
            this,
            null,
            object: MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String) { }
            }
    )
    setPhoneStartDrawable(assetsFontPath, fontSizeId, text, textColor, textBounds)
    addTextChangedListener(listener)
    if (useMaskHint)
        hint = listener.placeholder()

    var pasteListener: TextWatcher? = null
    pasteListener = object: TextWatcher {
        var modified: String? = null

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            modified = s?.toString()?.replace("[^\\d]".toRegex(), "")
            // A paste is assumed when more than ten characters were inserted at position 0, the
            // text grew by more than ten, and more than ten digits remain; e.g. pasting "+7 (912)
            // 345-67-89" gives digits "79123456789" (11), which become "9123456789".
            if (count > 10 && start == 0 && count - before > 10 && modified?.length ?: 0 > 10) {
                this.modified = modified?.replace("^[78]".toRegex(), "")
                // Detached during setText so its own change does not re-enter this method; the
                // mask listener stays attached and sees the new text.
                removeTextChangedListener(pasteListener)
                setText(modified)
                addTextChangedListener(pasteListener)
            } else {
                modified = null
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun afterTextChanged(s: Editable?) { }
    }
    addTextChangedListener(pasteListener)
    onFocusChangeListener = listener
}

fun EditText.setPhoneStartDrawable(assetsFontPath: String,
                                   @DimenRes fontSizeId: Int,
                                   text: String = "8",
                                   textColor: Int = BLACK,
                                   textBounds: Rect = Rect(0, 0, 0, 0)) {
    TextDrawable(context).apply {
        setTextBounds(textBounds)
        setTextColor(textColor)
        setTypeface(Typeface.createFromAsset(context.assets, assetsFontPath))
        // The dimension is read in pixels and passed through px2dip before setTextSize.
        setTextSize(px2dip(resources.getDimension(fontSizeId), context))
        setText(text)
    }.also { setDrawableStart(this, it) }
}
