package com.callador.cs.dialog

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class CirculationThreadFactory : ThreadFactory {

    /**
     * Atomic numbering from 1 gives each thread a distinct name, e.g. "circulation -1".
     */
    private val mCount: AtomicInteger = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        return Thread(r, "circulation -" + mCount.getAndIncrement())
    }

}
