/*
 * Aliases for SoundPlayer's assetFd, path and listener properties. Each alias reads and writes its
 * backing property directly, so setting one alias changes what every alias on the same property
 * returns.
 */
package app.lesson.ui

import android.content.res.AssetFileDescriptor
import app.audio.SoundPlayer

// SoundPlayer's source and listener under the other names the exercises use.

var SoundPlayer.audioSource: AssetFileDescriptor?
    get() = assetFd
    set(value) { assetFd = value }

/**
 * Despite its name, audioUri holds an AssetFileDescriptor.
 */
var SoundPlayer.audioUri: AssetFileDescriptor?
    get() = assetFd
    set(value) { assetFd = value }

var SoundPlayer.assetFileDescriptor: AssetFileDescriptor?
    get() = assetFd
    set(value) { assetFd = value }

var SoundPlayer.lastAssetFileDescriptor: AssetFileDescriptor?
    get() = assetFd
    set(value) { assetFd = value }

var SoundPlayer.audioPath: String?
    get() = path
    set(value) { path = value }

var SoundPlayer.onPreparedListener: SoundPlayer.PlaybackListener?
    get() = listener
    set(value) { listener = value }
