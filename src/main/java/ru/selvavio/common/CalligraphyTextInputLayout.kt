package ru.selvavio.common

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.util.AttributeSet
import io.github.inflationx.calligraphy3.TypefaceUtils
import ru.selvavio.R

/** A TextInputLayout whose hint and label show the app font, which Calligraphy does not reach. */
class CalligraphyTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    init {
        typeface = TypefaceUtils.load(context.assets, context.getString(R.string.app_font))
    }
}
