package ru.selvavio.menu

import android.databinding.BaseObservable
import ru.menu.model.BarMenuItem

/** Holds the menu item that LayoutMenuItemButtonsBinding shows; a new item notifies modelItem (12). */
class AppMenuItemModel(modelItem: BarMenuItem? = null) : BaseObservable() {
    var modelItem: BarMenuItem? = modelItem
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }
}
