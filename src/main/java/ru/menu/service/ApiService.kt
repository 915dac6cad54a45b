package ru.menu.service

import io.reactivex.Observable

object ApiService {
    /** The menu module's cached menu-data request, shared by its subscribers. */
    var menuDataObservable: Observable<*>? = null

    /** Drops the cached request, so the next subscriber loads the menu data afresh. */
    fun resetMenuDataObservable() {
        menuDataObservable = null
    }
}
