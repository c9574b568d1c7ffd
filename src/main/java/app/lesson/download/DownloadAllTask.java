/*
 * Collects the remote files needed by the owner's current test models, skips those already on
 * disk, and starts one parallel download batch for the rest. call() maps each TestModel to
 * CacheKey url/path pairs according to its element type and model type. Along the way it reads
 * word, sentence, sentence-model and portion rows from the database. The merged list is
 * de-duplicated by path and filtered with File.exists before tasks are queued. Progress goes to a
 * SingleFileDownloadListener set as the download service's callback, and a set that needs nothing
 * is reported at once by posting 100 to the owner's download status.
 */
package app.lesson.download;

import app.audio.CacheKey;
import app.audio.ResourcePathsKt;
import app.info.AutoDisposeHelper;
import app.util.AppHelpers;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentence;
import com.quavovia.kids.object.LdSentenceModel010;
import com.quavovia.kids.object.LdSentenceModel090;
import com.quavovia.kids.object.LdSentenceModel100;
import com.quavovia.kids.object.LdSentencePortion;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.TestModel;
import com.quavovia.kids.unity.LdDlService;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Holds no state besides the owner. owner.testModels must be filled before call() runs; an empty
 * model list leads straight to the 100 status.
 */
public final class DownloadAllTask implements Callable {
    public final LessonDownloadViewModel owner;

    public DownloadAllTask(LessonDownloadViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        LessonDownloadViewModel owner = this.owner;
        // May hold the same path several times when models share words or sentences; duplicates
        // are removed only after every model has been processed.
        ArrayList allEntries = new ArrayList<>();
        for (TestModel model : owner.testModels) {
            // Element type 0 takes the word branch and 1 the sentence branch. Any other type
            // contributes nothing (an empty list).
            int elemType = model.getElemType();
            Collection modelEntries;
            if (elemType != 0) {
                if (elemType != 1) {
                    modelEntries = java.util.Collections.emptyList();
                } else {
                    // Sentence model dispatch: 0 gives four sentence keys, 8 adds per-portion
                    // audio, 3 and 4 to 6 walk word options, and any other type walks sentence
                    // options from the 010 model table.
                    int modelType = model.getModelType();
                    ArrayList<CacheKey> entries;
                    if (modelType != 0) {
                        if (modelType != 8) {
                            if (modelType != 3) {
                                if (modelType != 4 && modelType != 5 && modelType != 6) {
                                    // Fallthrough for sentence model types other than 0, 3, 4, 5,
                                    // 6 and 8. Option ids from the 010 row each give a JSON key
                                    // and an MP3 key, followed by the sentence record and sentence
                                    // file of elemId. For options "12;15" that is 2×2 + 2 = 6
                                    // keys.
                                    long elemId = model.getElemId();
                                    LdDatabase.Companion companion = LdDatabase.Companion;
                                    LingoSkillApplication instance = LingoSkillApplication.instance;
                                    // requireNonNull throws NullPointerException when the
                                    // application instance is unset, before any database access.
                                    Objects.requireNonNull(instance);
                                    LdSentenceModel010 sentenceModel = companion.getDatabase(instance)
                                            .getSentenceModel010Dao().getById(elemId);
                                    LingoSkillApplication sentenceInstance = LingoSkillApplication.instance;
                                    LdSentence sentence = AppHelpers.loadSentenceById(sentenceInstance, companion,
                                            sentenceInstance, elemId);
                                    ArrayList<CacheKey> sentenceEntries = new ArrayList<>();
                                    // Blank pieces are skipped, so a trailing semicolon adds
                                    // nothing; a non-numeric piece makes parseLong throw
                                    // NumberFormatException and aborts the whole call.
                                    Iterable options = kotlin.text.StringsKt.split(sentenceModel.getOptions(), new String[]{";"}, false, 0);
                                    ArrayList<String> optionIds = new ArrayList<>();
                                    for (Object option : options) {
                                        if (((String) option).length() > 0) {
                                            optionIds.add((String) option);
                                        }
                                    }
                                    for (String optionId : optionIds) {
                                        long id = Long.parseLong(optionId);
                                        // The URL is built by buildHashedPath over the shared
                                        // base, while the local path comes from
                                        // concatStringLongString with the same prefix, id and
                                        // suffix.
                                        String jsonUrl = AppHelpers.buildHashedPath("lsta-s-json-", id, ".json",
                                                "https://src.lessons-cdn.example/lsta/main/");
                                        String jsonPath = AppHelpers.concatStringLongString("lsta-s-json-", id, ".json");
                                        sentenceEntries.add(new CacheKey(jsonUrl, jsonPath));
                                        String audioUrl = AppHelpers.buildHashedPath("lsta-s-", id, ".mp3",
                                                "https://src.lessons-cdn.example/lsta/main/");
                                        String audioPath = AppHelpers.concatStringLongString("lsta-s-", id, ".mp3");
                                        sentenceEntries.add(new CacheKey(audioUrl, audioPath));
                                    }
                                    // sentenceUrl and sentencePath take the loaded sentence row,
                                    // while the file-name helper below needs only elemId.
                                    String sentenceUrl = ResourcePathsKt.sentenceUrl(sentence);
                                    String sentencePath = ResourcePathsKt.sentencePath(sentence);
                                    sentenceEntries.add(new CacheKey(sentenceUrl, sentencePath));
                                    // The URL is the shared base followed by the same file name
                                    // used as the local path.
                                    String fileUrl = "https://src.lessons-cdn.example/lsta/main/"
                                            + ResourcePathsKt.sentenceFileName(elemId);
                                    String fileName = ResourcePathsKt.sentenceFileName(elemId);
                                    sentenceEntries.add(new CacheKey(fileUrl, fileName));
                                    modelEntries = sentenceEntries;
                                } else {
                                    // Model types 4, 5 and 6 read options from the 090 row as word
                                    // ids. Each word gives four keys: audio, alternate audio, word
                                    // record and image. The four sentence keys for elemId follow.
                                    // Options "3;8" give 2×4 + 4 = 12 keys.
                                    long elemId = model.getElemId();
                                    LdDatabase.Companion companion = LdDatabase.Companion;
                                    LingoSkillApplication instance = LingoSkillApplication.instance;
                                    Objects.requireNonNull(instance);
                                    LdSentenceModel090 sentenceModel = companion.getDatabase(instance)
                                            .getSentenceModel090Dao().getById(elemId);
                                    LingoSkillApplication sentenceInstance = LingoSkillApplication.instance;
                                    LdSentence sentence = AppHelpers.loadSentenceById(sentenceInstance, companion,
                                            sentenceInstance, elemId);
                                    ArrayList<CacheKey> sentenceEntries = new ArrayList<>();
                                    Iterable options = kotlin.text.StringsKt.split(sentenceModel.getOptions(), new String[]{";"}, false, 0);
                                    ArrayList<String> optionIds = new ArrayList<>();
                                    for (Object option : options) {
                                        if (((String) option).length() > 0) {
                                            optionIds.add((String) option);
                                        }
                                    }
                                    for (String optionId : optionIds) {
                                        long wordId = Long.parseLong(optionId);
                                        LdDatabase.Companion wordCompanion = LdDatabase.Companion;
                                        LingoSkillApplication wordInstance = LingoSkillApplication.instance;
                                        Objects.requireNonNull(wordInstance);
                                        // One database lookup per option word; the row is needed
                                        // for wordUrl and wordPath and for the word id passed to
                                        // the image helpers.
                                        LdWord word = wordCompanion.getDatabase(wordInstance).getWordDao().getById(wordId);
                                        String audioUrl = ResourcePathsKt.wordAudioUrl(wordId);
                                        String audioPath = ResourcePathsKt.wordAudioPath(wordId);
                                        sentenceEntries.add(new CacheKey(audioUrl, audioPath));
                                        String altAudioUrl = ResourcePathsKt.wordAltAudioUrl(wordId);
                                        String altAudioPath = ResourcePathsKt.wordAltAudioPath(wordId);
                                        sentenceEntries.add(new CacheKey(altAudioUrl, altAudioPath));
                                        String wordUrl = ResourcePathsKt.wordUrl(word);
                                        String wordPath = ResourcePathsKt.wordPath(word);
                                        sentenceEntries.add(new CacheKey(wordUrl, wordPath));
                                        String imageUrl = ResourcePathsKt.wordImageUrl(word.getWordId());
                                        String imagePath = ResourcePathsKt.wordImagePath(word.getWordId());
                                        sentenceEntries.add(new CacheKey(imageUrl, imagePath));
                                    }
                                    String extraUrl = "https://src.lessons-cdn.example/lsta/main/"
                                            + ResourcePathsKt.sentenceExtraFileName(elemId);
                                    String extraName = ResourcePathsKt.sentenceExtraFileName(elemId);
                                    sentenceEntries.add(new CacheKey(extraUrl, extraName));
                                    String altUrl = "https://src.lessons-cdn.example/lsta/main/"
                                            + ResourcePathsKt.sentenceAltFileName(elemId);
                                    String altName = ResourcePathsKt.sentenceAltFileName(elemId);
                                    sentenceEntries.add(new CacheKey(altUrl, altName));
                                    String sentenceUrl = ResourcePathsKt.sentenceUrl(sentence);
                                    String sentencePath = ResourcePathsKt.sentencePath(sentence);
                                    sentenceEntries.add(new CacheKey(sentenceUrl, sentencePath));
                                    String fileUrl = "https://src.lessons-cdn.example/lsta/main/"
                                            + ResourcePathsKt.sentenceFileName(elemId);
                                    String fileName = ResourcePathsKt.sentenceFileName(elemId);
                                    sentenceEntries.add(new CacheKey(fileUrl, fileName));
                                    modelEntries = sentenceEntries;
                                }
                            } else {
                                // Model type 3 reads word options from the 100 row in the same way
                                // as the 090 case. It ends with the MP3 and JSON keys of elemId,
                                // built like the per-option keys of the fallthrough case, and
                                // loads no sentence row.
                                long elemId = model.getElemId();
                                LdDatabase.Companion companion = LdDatabase.Companion;
                                LingoSkillApplication instance = LingoSkillApplication.instance;
                                Objects.requireNonNull(instance);
                                LdSentenceModel100 sentenceModel = companion.getDatabase(instance)
                                        .getSentenceModel100Dao().getById(elemId);
                                entries = new ArrayList<>();
                                Iterable options = kotlin.text.StringsKt.split(sentenceModel.getOptions(), new String[]{";"}, false, 0);
                                ArrayList<String> optionIds = new ArrayList<>();
                                for (Object option : options) {
                                    if (((String) option).length() > 0) {
                                        optionIds.add((String) option);
                                    }
                                }
                                for (String optionId : optionIds) {
                                    long wordId = Long.parseLong(optionId);
                                    LdDatabase.Companion wordCompanion = LdDatabase.Companion;
                                    LingoSkillApplication wordInstance = LingoSkillApplication.instance;
                                    Objects.requireNonNull(wordInstance);
                                    LdWord word = wordCompanion.getDatabase(wordInstance).getWordDao().getById(wordId);
                                    String audioUrl = ResourcePathsKt.wordAudioUrl(wordId);
                                    String audioPath = ResourcePathsKt.wordAudioPath(wordId);
                                    entries.add(new CacheKey(audioUrl, audioPath));
                                    String altAudioUrl = ResourcePathsKt.wordAltAudioUrl(wordId);
                                    String altAudioPath = ResourcePathsKt.wordAltAudioPath(wordId);
                                    entries.add(new CacheKey(altAudioUrl, altAudioPath));
                                    String wordUrl = ResourcePathsKt.wordUrl(word);
                                    String wordPath = ResourcePathsKt.wordPath(word);
                                    entries.add(new CacheKey(wordUrl, wordPath));
                                    String imageUrl = ResourcePathsKt.wordImageUrl(word.getWordId());
                                    String imagePath = ResourcePathsKt.wordImagePath(word.getWordId());
                                    entries.add(new CacheKey(imageUrl, imagePath));
                                }
                                String audioUrl = AppHelpers.buildHashedPath("lsta-s-", elemId, ".mp3",
                                        "https://src.lessons-cdn.example/lsta/main/");
                                String audioPath = AppHelpers.concatStringLongString("lsta-s-", elemId, ".mp3");
                                entries.add(new CacheKey(audioUrl, audioPath));
                                String jsonUrl = AppHelpers.buildHashedPath("lsta-s-json-", elemId, ".json",
                                        "https://src.lessons-cdn.example/lsta/main/");
                                String jsonPath = AppHelpers.concatStringLongString("lsta-s-json-", elemId, ".json");
                                entries.add(new CacheKey(jsonUrl, jsonPath));
                                modelEntries = entries;
                            }
                        } else {
                            // Model type 8 adds four sentence keys and then one audio key per
                            // portion id in the sentence's semicolon-separated portion list.
                            long elemId = model.getElemId();
                            LdDatabase.Companion companion = LdDatabase.Companion;
                            LingoSkillApplication instance = LingoSkillApplication.instance;
                            LdSentence sentence = AppHelpers.loadSentenceById(instance, companion, instance, elemId);
                            entries = new ArrayList<>();
                            String extraUrl = "https://src.lessons-cdn.example/lsta/main/"
                                    + ResourcePathsKt.sentenceExtraFileName(elemId);
                            String extraName = ResourcePathsKt.sentenceExtraFileName(elemId);
                            entries.add(new CacheKey(extraUrl, extraName));
                            String altUrl = "https://src.lessons-cdn.example/lsta/main/"
                                    + ResourcePathsKt.sentenceAltFileName(elemId);
                            String altName = ResourcePathsKt.sentenceAltFileName(elemId);
                            entries.add(new CacheKey(altUrl, altName));
                            String sentenceUrl = ResourcePathsKt.sentenceUrl(sentence);
                            String sentencePath = ResourcePathsKt.sentencePath(sentence);
                            entries.add(new CacheKey(sentenceUrl, sentencePath));
                            String fileUrl = "https://src.lessons-cdn.example/lsta/main/"
                                    + ResourcePathsKt.sentenceFileName(elemId);
                            String fileName = ResourcePathsKt.sentenceFileName(elemId);
                            entries.add(new CacheKey(fileUrl, fileName));
                            Iterable portions = kotlin.text.StringsKt.split(sentence.getSentencePortion(), new String[]{";"}, false, 0);
                            ArrayList<String> portionIds = new ArrayList<>();
                            for (Object portion : portions) {
                                if (((String) portion).length() > 0) {
                                    portionIds.add((String) portion);
                                }
                            }
                            // Only an initial capacity hint for the list of loaded portions.
                            int capacity = AutoDisposeHelper.sizeOrDefault(portionIds, 10);
                            ArrayList<LdSentencePortion> sentencePortions = new ArrayList<>(capacity);
                            for (String portionIdText : portionIds) {
                                LdDatabase.Companion portionCompanion = LdDatabase.Companion;
                                LingoSkillApplication portionInstance = LingoSkillApplication.instance;
                                Objects.requireNonNull(portionInstance);
                                // Portions are loaded into a list first, and the id used in each
                                // key is then read back from the loaded row rather than from the
                                // parsed text.
                                sentencePortions.add(portionCompanion.getDatabase(portionInstance)
                                        .getSentencePortionDao().getById(Long.parseLong(portionIdText)));
                            }
                            // Each sentence portion has its own audio file.
                            for (LdSentencePortion portion : sentencePortions) {
                                long portionId = portion.getPortionId();
                                // URL and local path are both built from a builder seeded with the
                                // sub prefix, elemId and a dash, to which the portion id and .mp3
                                // are appended.
                                String portionUrl = "https://src.lessons-cdn.example/lsta/main/"
                                        + AppHelpers.newBuilder("lsta-s-sub-", elemId, '-').append(portionId).append(".mp3")
                                        .toString();
                                long pathPortionId = portion.getPortionId();
                                String portionPath = AppHelpers.appendAndBuild(
                                        AppHelpers.newBuilder("lsta-s-sub-", elemId, '-'), pathPortionId, ".mp3");
                                entries.add(new CacheKey(portionUrl, portionPath));
                            }
                            modelEntries = entries;
                        }
                    } else {
                        // Model type 0 yields exactly four keys for elemId: alternate file, extra
                        // file, sentence record and sentence file, with no option or portion
                        // lookups.
                        long elemId = model.getElemId();
                        LdDatabase.Companion companion = LdDatabase.Companion;
                        LingoSkillApplication instance = LingoSkillApplication.instance;
                        LdSentence sentence = AppHelpers.loadSentenceById(instance, companion, instance, elemId);
                        entries = new ArrayList<>();
                        String altUrl = "https://src.lessons-cdn.example/lsta/main/"
                                + ResourcePathsKt.sentenceAltFileName(elemId);
                        String altName = ResourcePathsKt.sentenceAltFileName(elemId);
                        entries.add(new CacheKey(altUrl, altName));
                        String extraUrl = "https://src.lessons-cdn.example/lsta/main/"
                                + ResourcePathsKt.sentenceExtraFileName(elemId);
                        String extraName = ResourcePathsKt.sentenceExtraFileName(elemId);
                        entries.add(new CacheKey(extraUrl, extraName));
                        String sentenceUrl = ResourcePathsKt.sentenceUrl(sentence);
                        String sentencePath = ResourcePathsKt.sentencePath(sentence);
                        entries.add(new CacheKey(sentenceUrl, sentencePath));
                        String fileUrl = "https://src.lessons-cdn.example/lsta/main/"
                                + ResourcePathsKt.sentenceFileName(elemId);
                        String fileName = ResourcePathsKt.sentenceFileName(elemId);
                        entries.add(new CacheKey(fileUrl, fileName));
                        modelEntries = entries;
                    }
                }
            } else {
                // Word branch: types 4 to 7 carry either one word in elemId or, when elemId is 0,
                // a list of option word ids. All other types go through the owner's
                // buildWordAudioItems for elemId.
                int modelType = model.getModelType();
                ArrayList<CacheKey> wordEntries;
                if (modelType != 4 && modelType != 5 && modelType != 6 && modelType != 7) {
                    wordEntries = owner.buildWordAudioItems(model.getElemId());
                } else {
                    wordEntries = new ArrayList<>();
                    // elemId 0 selects the option-list form; a nonzero id reuses the owner's
                    // single-word key builder.
                    if (model.getElemId() != 0L) {
                        wordEntries.addAll(owner.buildWordAudioItems(model.getElemId()));
                    } else {
                        long[] optionIds = model.getOptionIds();
                        // A null option array leaves this model's list empty instead of failing.
                        if (optionIds != null) {
                            for (long optionId : optionIds) {
                                LdDatabase.Companion companion = LdDatabase.Companion;
                                LingoSkillApplication instance = LingoSkillApplication.instance;
                                Objects.requireNonNull(instance);
                                LdWord word = companion.getDatabase(instance).getWordDao().getById(optionId);
                                // Each option word gives four keys: record, alternate audio, audio
                                // and image. Their order only decides which duplicate is kept
                                // first, since de-duplication keys on path.
                                String wordUrl = ResourcePathsKt.wordUrl(word);
                                String wordPath = ResourcePathsKt.wordPath(word);
                                wordEntries.add(new CacheKey(wordUrl, wordPath));
                                String altAudioUrl = ResourcePathsKt.wordAltAudioUrl(word.getWordId());
                                String altAudioPath = ResourcePathsKt.wordAltAudioPath(word.getWordId());
                                wordEntries.add(new CacheKey(altAudioUrl, altAudioPath));
                                String audioUrl = ResourcePathsKt.wordAudioUrl(word.getWordId());
                                String audioPath = ResourcePathsKt.wordAudioPath(word.getWordId());
                                wordEntries.add(new CacheKey(audioUrl, audioPath));
                                String imageUrl = ResourcePathsKt.wordImageUrl(word.getWordId());
                                String imagePath = ResourcePathsKt.wordImagePath(word.getWordId());
                                wordEntries.add(new CacheKey(imageUrl, imagePath));
                            }
                        }
                    }
                }
                modelEntries = wordEntries;
            }
            // Keys are appended in model order, and that order decides which key survives
            // de-duplication.
            allEntries.addAll(modelEntries);
        }
        // Drop entries with duplicate paths, then keep only files not yet on disk.
        HashSet seenPaths = new HashSet<>();
        ArrayList uniqueEntries = new ArrayList<>();
        for (Object entry : allEntries) {
            // HashSet.add returns false for a path already seen, so the first key for each path
            // wins and its URL is the one downloaded. A later key with the same path but another
            // URL is dropped.
            if (seenPaths.add(((CacheKey) entry).path)) {
                uniqueEntries.add(entry);
            }
        }
        ArrayList missingEntries = new ArrayList<>();
        for (Object entry : uniqueEntries) {
            String path = ((CacheKey) entry).path;
            // Existence is checked on the path string as given; any file already there, whatever
            // its content, is treated as done and is not fetched again.
            if (!new File(path).exists()) {
                missingEntries.add(entry);
            }
        }
        if (!missingEntries.isEmpty()) {
            // totalFiles equals the number of tasks queued below and is set before start(), so it
            // is in place when callbacks arrive.
            owner.totalFiles = missingEntries.size();
            LdDlService dlService = owner.dlService;
            SingleFileDownloadListener progressListener = new SingleFileDownloadListener(owner);
            // Throws NullPointerException if the owner's download service is null, before any task
            // is created.
            Objects.requireNonNull(dlService);
            dlService.callback = progressListener;
            FileDownloadListener downloadListener = dlService.downloadListener;
            // Every task in the batch shares the service's own download listener.
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
            ArrayList tasks = new ArrayList<>();
            // Walks indices 0 through lastIndex inclusive; missingEntries is non-empty in this
            // branch, so the guard always passes and one task is created per entry.
            int lastIndex = missingEntries.size() - 1;
            Integer zero = 0;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int nextIndex = index + 1;
                    CacheKey entry = (CacheKey) missingEntries.get(index);
                    FileDownloader downloader = FileDownloader.getImpl();
                    String url = entry.url;
                    Objects.requireNonNull(downloader);
                    BaseDownloadTask task = downloader.create(url);
                    // false tells FileDownloader the path is the target file itself, not a
                    // directory. The CacheKey tag lets listeners map a task back to its url and
                    // path.
                    task.setPath(entry.path, false);
                    task.setTag(entry);
                    tasks.add(task);
                    if (nextIndex > lastIndex) {
                        break;
                    }
                    index = nextIndex;
                }
            }
            // The queue set applies these options to its tasks when start() runs, so they must
            // stay before start(). They set no automatic retries, no intermediate progress
            // callbacks, and callbacks not invoked synchronously on the download thread.
            // downloadTogether makes the batch run in parallel rather than one after another.
            queueSet.setAutoRetryTimes(zero);
            queueSet.downloadTogether((List<BaseDownloadTask>) tasks);
            queueSet.setCallbackProgressTimes(zero);
            queueSet.setSyncCallback(false);
            // Exceptions from queueSet.start() are printed and swallowed, and call() still returns
            // normally.
            try {
                queueSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Nothing to fetch, so 100 is posted as complete without using the download service.
            owner.getDlStatus().postValue(100);
        }
        // Unit is returned in every case; the outcome is reported only through dlStatus and the
        // listener.
        return kotlin.Unit.INSTANCE;
    }
}
