/*
 * Tells the handler when a view stub inflates, passing both the stub and the view that replaced
 * it.
 */
package app.core.event.listener.event

import android.view.View
import android.view.ViewStub
import bridge.handler.core.TertiaryEventHandler

internal class ViewStubInflateListener: ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) = handler?.onEvent(stub, inflated) ?: Unit

    /**
     * While null, inflations go unreported.
     */
    @JvmField
    var handler: TertiaryEventHandler? = null

}
