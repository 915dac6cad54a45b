package ru.menu.model

import android.databinding.BaseObservable

/** A menu item with its price and how many of it are in the order; the count notifies id 15. */
class BarMenuItem(val cost: Int = 0) : BaseObservable() {
    var ordersCount = 0
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }

    fun getCostWithRub(): String = "$cost руб."
}
