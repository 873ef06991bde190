/*
 * Rx operators that fail the stream when a response's status is outside 200..299, throwing its
 * throwable or a generic Throwable.
 */
package com.selridex.net.models

import io.reactivex.Observable
import io.reactivex.Single

fun <T : BaseRefreshResponse> Observable<T>.failuresToException(): Observable<T> =
    doOnNext { base -> if (!base.isSuccessful) throw base.throwable ?: Throwable("Unknown issue") }

fun <T : BaseRefreshResponse> Single<T>.failuresToException(): Single<T> =
    doOnSuccess { base -> if (!base.isSuccessful) throw base.throwable ?: Throwable("Unknown issue") }
