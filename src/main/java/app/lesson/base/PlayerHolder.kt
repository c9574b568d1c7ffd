/*
 * Gives access to a main and an effect SoundPlayer, either of which may be null.
 */
package app.lesson.base

import app.audio.SoundPlayer

interface PlayerHolder {

    fun getMainPlayer(): SoundPlayer?

    fun setSource(source: String)

    fun reset()

    fun getEffectPlayer(): SoundPlayer?

}
