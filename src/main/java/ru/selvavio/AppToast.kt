package ru.selvavio

import android.widget.Toast
import ru.core.IToast

object AppToast : IToast {
    override fun show(text: CharSequence) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show()
    }
}
