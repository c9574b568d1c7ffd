/*
 * Identifies one downloadable file by its server URL and bare file name, and fixes its local path
 * as the data folder plus that name; equals and hashCode let keys be compared and used in
 * hash-based collections.
 */
package app.audio

class CacheKey(url: String, fileName: String) {
    @JvmField
    var url: String
    @JvmField
    var fileName: String
    @JvmField
    var path: String

    init {
        // The CDN host goes to the stand-in server when the ideerkids.server setting is given.
        this.url = app.api.ApiClient.serverUrl(url)
        this.fileName = fileName
        val dataDir = DataPaths.dataDir
        // path is worked out once here, so a later change to DataPaths.dataDir doesn't move an
        // existing key.
        path = dataDir + fileName
    }

    override fun equals(other: Any?): Boolean {
        if (other is CacheKey) {
            return other.fileName == fileName &&
                other.url == url &&
                other.fileName == fileName
        }
        return false
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }
}
