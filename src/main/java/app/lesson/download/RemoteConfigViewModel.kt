/*
 * Keeps a repeating 24-hour countdown running. On creation and on each refreshCountTimer call, it
 * reads the window start stored in the app environment on the IO dispatcher. Once more than a day
 * has passed, it moves that start to the current time and saves it. It then passes the
 * milliseconds left in the window to a new LessonCountdownTimer built with this view model. Only
 * one timer is held at a time: the previous one is cancelled before its replacement starts, and
 * the held one is cancelled when the view model is cleared.
 */
package app.lesson.download

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavovia.kids.LingoSkillApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoteConfigViewModel : ViewModel() {

    /**
     * Set at the start of each refresh, before the thread switch, so elapsed time is measured from
     * the moment of the call.
     */
    var startTimeMillis : Long = 0
    var countDownTimer: CountDownTimer? = null
    var stringListLiveData = MutableLiveData<List<String>>()
    var textLiveData = MutableLiveData<String>()

    override fun onCleared() {
        //取消计时器
        countDownTimer?.cancel()
    }

    init {
        refreshCountTimer()
    }

    fun refreshCountTimer() {

        startTimeMillis = System.currentTimeMillis()
        viewModelScope.launch {
            try {

                val newTimeBegin = withContext(Dispatchers.IO) {

                    "initCountTimer " + Thread.currentThread().name

                    // Remaining time is 86,400,000 minus the time since the stored start. For
                    // example, a start 10 hours ago gives 86,400,000 - 36,000,000 = 50,400,000 ms.
                    // Exactly 24 hours elapsed is not a reset and gives 0.
                    86400000 - (if ((startTimeMillis - LingoSkillApplication.getEnvInstance().newTimeDiscountBegin) > 24 * 60 * 60 * 1000) {
                        LingoSkillApplication.getEnvInstance().newTimeDiscountBegin = startTimeMillis
                        LingoSkillApplication.getEnvInstance().updateEntry("newTimeDiscountBegin")
                        // The start was just set to startTimeMillis, so elapsed is 0 and the full
                        // 86,400,000 ms is returned.
                        startTimeMillis - LingoSkillApplication.getEnvInstance().newTimeDiscountBegin
                    } else {
                        startTimeMillis - LingoSkillApplication.getEnvInstance().newTimeDiscountBegin
                    })
                }

                // Cancelling first keeps a repeated refresh from leaving two timers ticking.
                countDownTimer?.cancel()
                countDownTimer = LessonCountdownTimer(this@RemoteConfigViewModel, newTimeBegin)
                countDownTimer?.start()
            } catch (exception: Exception) {
                // On any exception, the same computation and timer restart run once more; an
                // exception thrown here is not caught in this block.
                val newTimeBegin = withContext(Dispatchers.IO) {

                    "initCountTimer " + Thread.currentThread().name

                    86400000 - (if ((startTimeMillis - LingoSkillApplication.getEnvInstance().newTimeDiscountBegin) > 24 * 60 * 60 * 1000) {
                        LingoSkillApplication.getEnvInstance().newTimeDiscountBegin = startTimeMillis
                        LingoSkillApplication.getEnvInstance().updateEntry("newTimeDiscountBegin")
                        startTimeMillis - LingoSkillApplication.getEnvInstance().newTimeDiscountBegin
                    } else {
                        startTimeMillis - LingoSkillApplication.getEnvInstance().newTimeDiscountBegin
                    })
                }

                countDownTimer?.cancel()
                countDownTimer = LessonCountdownTimer(this@RemoteConfigViewModel, newTimeBegin)
                countDownTimer?.start()
            }
        }
    }
}
