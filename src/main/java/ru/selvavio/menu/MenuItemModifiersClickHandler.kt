package ru.selvavio.menu

/** The click handler that FragmentMenuItemModifiersBinding holds. */
interface MenuItemModifiersClickHandler
