/*
 * Exception that carries a list of ErrorItem values for callers to inspect.
 */
package com.selridex.net.models

class UncategorisedErrorException(val errors: List<ErrorItem>): Exception()
