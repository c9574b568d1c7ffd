package app.audio

/**
 * English words for a group of three digits (0–999), as RecognitionResultTask builds a spoken
 * number from its billions, millions, thousands and hundreds: 7 → "seven", 42 → "forty-two",
 * 305 → "three hundred five". An empty group (0) adds no words; the caller says "zero" itself.
 */
object NumberWords {

    private val ones = arrayOf(
        "", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
        "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"
    )

    private val tens = arrayOf("", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety")

    fun toWords(number: Int): String {
        require(number in 0..999) { "not a three-digit group: $number" }
        val hundreds = number / 100
        val rest = number % 100
        val restWords = when {
            rest < 20 -> ones[rest]
            rest % 10 == 0 -> tens[rest / 10]
            else -> tens[rest / 10] + "-" + ones[rest % 10]
        }
        return when {
            hundreds == 0 -> restWords
            rest == 0 -> ones[hundreds] + " hundred"
            else -> ones[hundreds] + " hundred " + restWords
        }
    }
}
