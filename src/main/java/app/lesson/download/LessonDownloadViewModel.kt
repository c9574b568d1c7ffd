package app.lesson.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.CacheKey
import app.audio.wordAnimationFileName
import app.audio.wordAnimationUrl
import app.audio.wordAudioFileName
import app.audio.wordAudioUrl
import app.audio.wordJsonFileName
import app.audio.wordJsonUrl
import app.audio.wordPicFileName
import app.audio.wordPicUrl
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.`object`.LdLesson
import com.quavovia.kids.`object`.TestModel
import com.quavovia.kids.unity.LdDlService
import com.liulishuo.filedownloader.FileDownloader
import io.reactivex.Observable

class LessonDownloadViewModel : ViewModel() {

    @JvmField
    var lesson: LdLesson? = null
    /**
     * Set from construction on, so any listener may post to it.
     */
    @JvmField
    val dlStatus = MutableLiveData<Int>()
    @JvmField
    var completedFiles = 0
    @JvmField
    var totalFiles = 0
    var pendingFiles = 0
    @JvmField
    var isReview = false

    @JvmField
    val dlService = LdDlService()
    /**
     * Ids are added on resume and removed on finish or failure.
     */
    val runningTaskIds = arrayListOf<Int>()
    @JvmField
    var testModels: ArrayList<TestModel> = arrayListOf()

    override fun onCleared() {
        // Pause every task bound to the service's listener, then the running task itself
        for (taskId in runningTaskIds) {
            FileDownloader.getImpl().pause(dlService.listener)
            FileDownloader.getImpl().pause(taskId)
        }
    }

    fun buildWordAudioItems(modelId: Long): ArrayList<CacheKey> {
        val model010 = LdDatabase.getInstance(LingoSkillApplication.instance!!).tagDao.loadById(modelId)!!

        val ret = arrayListOf<CacheKey>()
        // Semicolon-separated ids; empty segments are dropped so "12;34;" yields 12 and 34 without
        // a failed toLong.
        val options = model010.imageOptions.split(";").filter { it.isNotEmpty() }
        for (optionId in options) {
            val word = LdDatabase.getInstance(LingoSkillApplication.instance!!).audioDao().loadById(optionId.toLong())!!
            // Each option adds four keys: picture, json, audio and animation.
            ret.add(CacheKey(wordPicUrl(word), wordPicFileName(word)))
            ret.add(CacheKey(wordJsonUrl(word.wordId), wordJsonFileName(word.wordId)))
            ret.add(CacheKey(wordAudioUrl(word.wordId), wordAudioFileName(word.wordId)))
            ret.add(CacheKey(wordAnimationUrl(word.wordId), wordAnimationFileName(word.wordId)))
        }

        // One sub-audio file per word portion: lsta-w-sub-{wordId}-{portionId}.mp3
        val word = LdDatabase.getInstance(LingoSkillApplication.instance!!).audioDao().loadById(model010.wordId)!!
        val wortPortions = word.wordPortion.split(";").filter { it.isNotEmpty() }
        val lastaSubPaths = wortPortions.map {
            // The portion is parsed as a number, so "07" appears as 7 in the name; a non-numeric
            // portion throws.
            CacheKey("https://src.media.example/lsta/main/" + "lsta-w-sub-${word.wordId}-${it.toLong()}.mp3",
                    "lsta-w-sub-${word.wordId}-${it.toLong()}.mp3")
        }
        ret.addAll(lastaSubPaths)
        return ret
    }

    /**
     * Cold and without a scheduler: nothing loads until subscribed, and work runs on the
     * subscriber's thread.
     */
    fun loadTestModels(regex: String): Observable<Boolean> {
        return Observable
                .fromCallable(RegexModelLoader(this, regex))
                .map(LessonDownloadMapper(this))
    }

    /** The download status under the name the lesson screen and DownloadAllTask call. */
    fun getDlStatus(): MutableLiveData<Int> = dlStatus

    /** The index of the next test to show; the lesson screen advances it. */
    var curLoadIndex = 0

    /**
     * Loads the tests of a regex given as the lesson key (the debug screen's test run) and
     * downloads their files, as loadTestModels does for a lesson's regex.
     */
    fun init(lessonKey: String): Observable<Boolean> = loadTestModels(lessonKey)
}
