package ru.menu.fragments.orders

import ru.menu.model.BarMenuItem

interface OrderItemClickHandler {
    fun onMinusClick(item: BarMenuItem?)

    fun onPlusClick(item: BarMenuItem?)
}
