package ru.selvavio.api.model

/** A bonus-programme member as the server's user info gives it. FragmentBonusesBinding reads bonuses and promocode as fields. */
class User(
        var name: String? = null,
        var phone: String? = null,
        var deviceId: String? = null,
        @JvmField var bonuses: Bonuses? = null,
        @JvmField var promocode: Promocode? = null)

class Bonuses(var balance: String? = null)

class Promocode(@JvmField var code: String? = null)
