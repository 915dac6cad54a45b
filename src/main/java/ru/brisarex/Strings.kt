package ru.brisarex

/**
 * The phone's digits behind [prefix]; an 11-digit number loses its own leading 7 or 8
 * ("+7 912 345-67-89" with "8" gives "89123456789"). No digits give "".
 */
fun String.getRusPhone(prefix: String): String {
    val digits = filter { it in '0'..'9' }
    if (digits.isEmpty()) return ""
    return prefix + if (digits.length == 11 && (digits[0] == '7' || digits[0] == '8')) digits.substring(1) else digits
}
