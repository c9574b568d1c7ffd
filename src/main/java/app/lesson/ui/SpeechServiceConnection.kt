package app.lesson.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.quavovia.kids.util.SpeechService

/**
 * Defines callbacks for service binding.
 */
class SpeechServiceConnection(val owner: SentenceTestFragment3) : ServiceConnection {

  /**
   * Called when a connection to the Service has been established, with the IBinder of the
   * communication channel to the Service.
   */
  override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
    // The binder must be a SpeechBinder; any other binder throws ClassCastException here.
    owner.speechService = (binder as SpeechService.SpeechBinder).getService()
    owner.speechService?.run {
      // Registering the listener lets speech callbacks reach the owner.
      callbacks.add(owner.speechListener.value)
    }
  }

  /**
   * Called when a connection to the Service has been
   * lost, typically because the service has crashed.
   */
  override fun onServiceDisconnected(componentName: ComponentName) {
    // Only the reference is cleared; the listener is not removed from callbacks here.
    owner.speechService = null
  }
}
