package ru.selvavio.menu

import ru.menu.IMenuFactory

/** The app's factory handed to MENU.init. */
class MenuFactory : IMenuFactory
