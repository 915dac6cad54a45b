package ru.selvavio.menu

import android.databinding.BaseObservable

/** The order form's values, bound both ways by ActivityOrderBinding; pickup notifies id 18. */
class OrderInfo : BaseObservable() {
    var name: String? = null
    var phone: String? = null
    var comment: String? = null
    var street: String? = null
    var paymentCard = false
    var paymentCash = false
    var pickup = false
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }
}
