package ru.menu

/** The factory that the app hands to MENU.init. */
interface IMenuFactory
