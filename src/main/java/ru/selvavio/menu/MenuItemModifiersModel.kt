package ru.selvavio.menu

/** The model that FragmentMenuItemModifiersBinding holds. */
class MenuItemModifiersModel
