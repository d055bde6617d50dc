// Stands in for the Google Fit link helper's callback (Google Fit is a host this machine lacks).
package com.google.android.fitness

/** Answers of the link dialog: a() cancelled, b() linked, c() unlinked, d() failed. */
interface b {
    fun a()
    fun b()
    fun c()
    fun d()
}
