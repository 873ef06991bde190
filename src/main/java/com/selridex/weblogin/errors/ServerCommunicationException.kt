package com.selridex.weblogin.errors

/**
 * The sign-in service answered with an error or not at all: reason says which step failed, body
 * what the service said.
 */
class ServerCommunicationException(val reason: String, val body: String) :
    ApplicationException("$reason: $body")
