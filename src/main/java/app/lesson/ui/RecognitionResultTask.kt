/*
 * Shows recognized speech and checks it against the owner's current sentence portion, after
 * spelling out any digits as words. On a match, the match sound is set and the owner advances. It
 * does nothing when recognition failed, the text is null, or curRecognizeIndex is past the last
 * portion.
 */
package app.lesson.ui

import android.widget.TextView
import app.audio.NumberWords
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentencePortion
import java.text.DecimalFormat
import java.util.regex.Pattern

class RecognitionResultTask(
    private val isRecognized: Boolean,
    private val recognizedText: String?,
    private val owner: QuizFragment
) : Runnable {
    override fun run() {
        if (isRecognized && recognizedText != null) {
            owner.requireView().findViewById<TextView>(R.id.tv_recognize_result).text = recognizedText
            val a = owner.curRecognizeIndex
            val base = owner.sentencePortions.size
            if (a < base) {
                val portion = owner.sentencePortions.get(owner.curRecognizeIndex)
                var readText: String = recognizedText
                var p = Pattern.compile("\\d+")
                var m = p.matcher(readText)
                // The matcher scans the original text, and each pass replaces the first remaining
                // run of those digits with words. A match is found even when the recognizer wrote
                // "3" and the portion says the number in words.
                while (m.find()) {
                    val regx = m.group()
                    val rawNumber = m.group()
                    // A run of digits too long for a Long throws NumberFormatException here, and
                    // run does not catch it.
                    val number = rawNumber.toLong()
                    val numberInWordsPhrase = if (number == 0L) {
                        "zero"
                    } else {
                        val numberStr = number.toString()
                        // The number is padded to 12 digits and cut into groups of three. For
                        // example, 1234567 becomes "000001234567", giving billion 0, million 1,
                        // thousand 234 and hundred 567.
                        val formatter = DecimalFormat("000000000000")
                        val paddedNumberStr = formatter.format(number)
                        val billion = paddedNumberStr.substring(0, 3).toInt()
                        val million = paddedNumberStr.substring(3, 6).toInt()
                        val thousand = paddedNumberStr.substring(6, 9).toInt()
                        val hundred = paddedNumberStr.substring(9, 12).toInt()

                        // A zero group adds nothing. Every other group ends in a space so that the
                        // next group follows it.
                        val billionsPhrase = if (billion == 0) ""
                        else {"" + (if (billion == 1) "${NumberWords.toWords(billion)} billion " else "${NumberWords.toWords(billion)} billion ")}

                        val millionsPhrase = if (million == 0) ""
                        else {"" + (if (million == 1) "${NumberWords.toWords(million)} million " else "${NumberWords.toWords(million)} million ")}

                        val thousandsPhrase = if (thousand == 0) ""
                        else {"" + (if (thousand == 1) "one thousand " else "${NumberWords.toWords(thousand)} thousand ")}

                        // The last three digits are always added, even when they are zero.
                        val hundredsPhrase = "" + (NumberWords.toWords(hundred))

                        val finalNumbersPhrase = billionsPhrase + millionsPhrase + thousandsPhrase + hundredsPhrase
                        // Leading whitespace is removed, then runs of two or more spaces between
                        // words shrink to one.
                        val regex1 = Pattern.compile("^\\s+")
                        val matcher1 = regex1.matcher(finalNumbersPhrase)
                        val result1 = matcher1.replaceAll("")
                        val regex2 = Pattern.compile("\\b\\s{2,}\\b")
                        val matcher2 = regex2.matcher(result1)
                        val result = matcher2.replaceAll(" ")
                        result
                    }
                    readText = readText.replaceFirst(regx, numberInWordsPhrase)
                }
                // Compared ignoring case after trimming. The second try removes the word "the" (with
                // the space after it) from the portion, so a dropped article still matches.
                if (portion.portion.trim().toString().equals(readText.trim().toString(), true) || portion.portion.replace(Regex("(?i)\\bthe\\b\\s*"), "").trim().toString().equals(readText.trim().toString(), true)) {
                    // On a mismatch nothing here runs, so the recognized text stays shown and the
                    // index does not move.
                    owner.exoAudioPlayer.setRawResource(R.raw.match)
                    owner.advance()
                }
            }
        }
    }
}
