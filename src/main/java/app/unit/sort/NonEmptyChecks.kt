package app.unit.sort

/*
 * The names the debug download listeners give the non-empty check, all pointing at the one
 * NonEmptyListCheckB (its 21 identical copies stay out of the build).
 */
class NonEmptyLevelsCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptyUnitsCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptyLessonsCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptyWordsCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptySentencesCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptyWordPortionsCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptySentencePortionsCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptyWordModel010Check private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptySentenceModel010Check private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptySentenceModel100Check private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class NonEmptySentenceModel090Check private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class LevelsNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class UnitsNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class LessonsNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class WordsNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class SentencesNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class WordsPortionNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class SentencesPortionNotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class WordModel010NotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class SentenceModel010NotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class SentenceModel100NotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
class SentenceModel090NotEmptyCheck private constructor() { companion object { @JvmField val INSTANCE = NonEmptyListCheckB.INSTANCE } }
