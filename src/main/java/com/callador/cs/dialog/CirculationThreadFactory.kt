/*
 * Creates threads named "circulation -" plus a number that starts at 1 and rises atomically.
 */
package com.callador.cs.dialog

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class CirculationThreadFactory: ThreadFactory {
    private val mCount = AtomicInteger(1)
    override fun newThread(r: Runnable): Thread {
        return Thread(r, "circulation -" + mCount.getAndIncrement())
    }
}
