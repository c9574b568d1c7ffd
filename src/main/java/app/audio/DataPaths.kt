package app.audio

import com.quavovia.kids.LingoSkillApplication

class DataPaths {
    companion object {
        @JvmField
        val empty: DataPaths? = null
        @JvmField
        val dataDir = LingoSkillApplication.context!!.filesDir.absolutePath + "/data/en/main/"
    }
}
