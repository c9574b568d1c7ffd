/*
 * Supplies app metadata and maps between language and product identifiers. versionName reads the
 * installed package version and falls back to an empty string on any exception. getProductCode
 * picks a membership code by substring. getLanguageCode maps a numeric language id to its short
 * code.
 */
package app.info

import com.quavovia.kids.LingoSkillApplication

object AppInfo {

  /**
   * Computed again through the package manager on each read, not cached.
   */
  val versionName: String
    get() = try {
      LingoSkillApplication.applicationContext().packageManager.getPackageInfo(
          LingoSkillApplication.applicationContext().packageName, 0).versionName
    } catch (e: Exception) {
      ""
    }

  @JvmStatic
  fun getProductCode(productID: String): String {
    // The first matching branch wins, so an ID containing "enes" yields "enoc", because "en" is
    // tested before "es"; an ID with none of these substrings gets "basic_member".
    return when {
      productID.contains("en") -> "enoc"
      productID.contains("cn") -> "cnoc"
      productID.contains("jp") -> "jpoc"
      productID.contains("kr") -> "kroc"
      productID.contains("es") -> "esoc"
      productID.contains("fr") -> "froc"
      productID.contains("vt") -> "vtoc"
      productID.contains("de") -> "deoc"
      productID.contains("pt") -> "ptoc"
      productID.contains("tch") -> "tchoc"
      productID.contains("ru") -> "ruoc"
      else -> "basic_member"
    }
  }

  fun getLanguageCode(language: Int): String {
    // The ids are not contiguous. Unlisted values such as 23 to 39, 41 to 46 and 52 return an
    // empty string.
    return when (language) {
      0 -> "cn"
      1 -> "jp"
      2 -> "kr"
      3 -> "en"
      4 -> "es"
      5 -> "fr"
      6 -> "de"
      7 -> "vt"
      8 -> "pt"
      9 -> "tch"
      10 -> "ru"
      11 -> "cnup"
      12 -> "jpup"
      13 -> "krup"
      14 -> "esup"
      15 -> "frup"
      16 -> "deup"
      17 -> "ptup"
      18 -> "idn"
      19 -> "pol"
      20 -> "it"
      21 -> "tur"
      22 -> "ruup"
      40 -> "itup"
      47 -> "esus"
      48 -> "esusup"
      49 -> "enes"
      50 -> "enesup"
      51 -> "ara"
      53 -> "frus"
      54 -> "frusup"
      55 -> "araup"
      else -> ""
    }
  }

  /** The version name, in the call form FeedbackSubmitListener uses. */
  @JvmName("versionNameOf")
  fun getVersionName(): String = versionName
}
