package threading

import kotlin.concurrent.thread

/** Runs [block] on a new started thread (kotlin.concurrent.thread). */
fun createThread(block: () -> Unit): Thread = thread(block = block)
