package app.lesson.ui

// The step after an exercise's closing word sequence, under the name its fragments use: the
// lesson moves on to the next exercise.

fun ShowNextConsumer(owner: WordTestFragment) = StopPlaybackConsumer(owner)

fun ShowNextConsumer(owner: PictureTestFragment) = TimerTickConsumer2(owner)
