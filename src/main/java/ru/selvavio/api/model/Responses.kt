package ru.selvavio.api.model

/** Answer of api/user. */
class UserResponse(var user: User? = null)

/** Answer of api/register: the server has sent the SMS code. */
class RegisterResponse(var success: Boolean = false)

/** Answer of api/confirm. */
class TokenResponse(var token: String? = null)

/** Body of a refusal (HTTP 4xx). */
class ErrorResponse(var error: String? = null)
