/*
 * Resolves one data directory under the context's files directory when the companion loads, and
 * hands that same string out through several fields and a getter.
 */
package app.audio

import com.quavovia.kids.LingoSkillApplication

class DataPaths {
    companion object {
        @JvmField
        val empty: DataPaths? = null
        @JvmField
        val dataDir = LingoSkillApplication.context!!.filesDir.absolutePath + "/data/en/main/"

        // The data folder under the other names its callers use.
        @JvmField
        val basePath = dataDir

        val curDataDir = dataDir

        val currentFolder = dataDir

        fun get() = dataDir

        @JvmField
        val INSTANCE: DataPaths? = null
    }
}
