package app.lesson.download;

/**
 * Runs once the owner's test models are loaded: downloads the files they need (DownloadAllTask)
 * and passes the load result on.
 */
public final class LessonDownloadMapper implements io.reactivex.functions.Function<Object, Boolean> {
    public final LessonDownloadViewModel owner;

    public LessonDownloadMapper(LessonDownloadViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Boolean apply(Object loaded) {
        new DownloadAllTask(owner).call();
        return (Boolean) loaded;
    }
}
