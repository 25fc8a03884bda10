/*
 * Defines the os value that both analytics log payloads use by default.
 */
package com.garbeno.domain.analytics

internal const val ANDROID_OS_VALUE = "Android"
