/*
 * When invoked, resets the host fragment's test-result callback, and does nothing if that callback
 * is null.
 */
package app.lesson.ui

class CallbackInvokeAction(val host: ListenTestFragment) : () -> Unit {
    override fun invoke() {
        host.ldTestResultInterface?.reset()
    }
}
