/*
 * Creates threads named by one base name plus a rising number.
 */
package com.callador.cs.service

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ThreadNameFactory(private val threadName: String) : ThreadFactory {
    private val mCount = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        // getAndIncrement starts at 1, so names run "base-1", "base-2" and so on, with no repeats
        // across concurrent calls.
        return Thread(r, threadName + "-" + mCount.getAndIncrement())
    }

}
