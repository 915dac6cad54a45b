package ru.brisarex.views.edittext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Keeps the field's text in the form of [format]: each character inside brackets is a digit slot,
 * others are literals (" [000] [000]-[00]-[00]" shows " 912 345-67-89"). With autocomplete, an
 * insertion also shows the literals that follow the last digit; a deletion never adds them.
 */
class MaskedTextChangedListener(format: String,
                                private val autocomplete: Boolean,
                                private val field: EditText,
                                private val listener: TextWatcher?,
                                private val valueListener: ValueListener?) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String)
    }

    // null is a digit slot
    private val mask: List<Char?> = ArrayList<Char?>().apply {
        var inside = false
        for (c in format) when {
            c == '[' -> inside = true
            c == ']' -> inside = false
            inside -> add(null)
            else -> add(c)
        }
    }
    private val slots = mask.count { it == null }
    private var busy = false
    private var oldDigits = ""
    private var deleting = false
    private var start = 0

    fun placeholder(): String = mask.joinToString("") { (it ?: '_').toString() }

    private fun digitsOf(s: CharSequence) = s.filter { it in '0'..'9' }.toString()

    private fun format(digits: String, complete: Boolean): String {
        val out = StringBuilder()
        var i = 0
        for (m in mask) {
            if (m == null) {
                if (i == digits.length) break
                out.append(digits[i++])
            } else if (i < digits.length || complete) out.append(m) else break
        }
        return out.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (busy) return
        oldDigits = digitsOf(s ?: "")
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (busy) return
        deleting = count < before
        this.start = start
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (busy) return
        // The field's own text: s is a stale buffer when another watcher called setText meanwhile.
        val text = field.text
        var digits = digitsOf(text)
        // A deletion of literals only also deletes the digit before them, so it is never undone.
        if (deleting && digits == oldDigits) {
            val k = digitsOf(text.take(start)).length
            if (k > 0) digits = digits.removeRange(k - 1, k)
        }
        val formatted = format(digits, autocomplete && !deleting)
        deleting = false
        if (formatted != text.toString()) {
            busy = true
            text.replace(0, text.length, formatted)
            busy = false
            field.setSelection(text.length)
        }
        valueListener?.onTextChanged(digits.length >= slots, digits.take(slots))
        listener?.afterTextChanged(s)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete && field.length() == 0) field.text.append(format("", true))
    }
}
