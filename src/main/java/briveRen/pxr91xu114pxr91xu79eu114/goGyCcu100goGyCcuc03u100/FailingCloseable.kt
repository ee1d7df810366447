package briveRen.pxr91xu114pxr91xu79eu114.goGyCcu100goGyCcuc03u100

import java.io.Closeable

/**
 * Under use {}, this NPE propagates, or is suppressed if the block threw.
 */
class FailingCloseable : Closeable {

    // Closing is never supported; always fails with a NullPointerException.
    override fun close() {
        throw NullPointerException()
    }
}
