/*
 * Debug action that shows the update dialog, downloads eleven pre-generated content tables from
 * one admin server, parses each table and checks that it is non-empty, then rebuilds the unit and
 * lesson sort order. Each table gets its own chain of fetch, parse and check, and concatArray runs
 * the chains one after another in array order. Only the last check result goes on to
 * PregenUnitLessonSortUpdater. The work runs on an io thread and the final callbacks run on the
 * main thread, where DebugCloseAction closes the dialog whether the chain completes or fails. The
 * subscription is added to the activity's disposables.
 */
package app.lesson.ui;

import android.view.View;

import app.api.ApiClient;
import app.data.parse.ContentApi;
import app.data.parse.PreGenLessonListParser;
import app.data.parse.PreGenLevelListParser;
import app.data.parse.SentenceModel010Reader;
import app.data.parse.SentenceModel090Reader;
import app.data.parse.SentenceModel100Reader;
import app.data.parse.SentencePortionReader;
import app.data.parse.SentenceReader;
import app.data.parse.UnitListParser;
import app.data.parse.WordListParser;
import app.data.parse.WordModel010Reader;
import app.data.parse.WordPortionReader;
import app.info.AutoDisposeHelper;
import app.unit.sort.LessonsNotEmptyCheck;
import app.unit.sort.LevelsNotEmptyCheck;
import app.unit.sort.PregenUnitLessonSortUpdater;
import app.unit.sort.SentenceModel010NotEmptyCheck;
import app.unit.sort.SentenceModel090NotEmptyCheck;
import app.unit.sort.SentenceModel100NotEmptyCheck;
import app.unit.sort.SentencesNotEmptyCheck;
import app.unit.sort.SentencesPortionNotEmptyCheck;
import app.unit.sort.UnitsNotEmptyCheck;
import app.unit.sort.WordModel010NotEmptyCheck;
import app.unit.sort.WordsNotEmptyCheck;
import app.unit.sort.WordsPortionNotEmptyCheck;

import com.quavovia.kids.ui.LdDebugActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public final class DebugPreloadClickListener implements View.OnClickListener {
    public final LdDebugActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LdDebugActivity ldDebugActivity = this.activity;
        // The dialog is shown before any request is built, and only DebugCloseAction, run from
        // both terminal callbacks below, closes it.
        ldDebugActivity.showUpdateLessonDialog();
        // Every service below is built from this one base URL, so all eleven endpoints are paths
        // on the same server.
        String url = "http://203.0.113.10:1231/AdminZG/";
        // Each source downloads one pre-generated table and reports whether it was non-empty
        ObservableSource[] sources = new ObservableSource[11];
        // Each table follows the same pattern: fetch, map through its parser, then map through its
        // non-empty check. The slot a source takes in the array decides when concatArray processes
        // it.
        Observable levels = ApiClient.getRetrofit(url).create(ContentApi.class).getLevels()
                .map(PreGenLevelListParser.INSTANCE);
        sources[0] = levels.map(LevelsNotEmptyCheck.INSTANCE);
        Observable units = ApiClient.getRetrofit(url).create(ContentApi.class).getUnits()
                .map(UnitListParser.INSTANCE);
        sources[1] = units.map(UnitsNotEmptyCheck.INSTANCE);
        Observable lessons = ApiClient.getRetrofit(url).create(ContentApi.class).getLessons()
                .map(PreGenLessonListParser.INSTANCE);
        sources[2] = lessons.map(LessonsNotEmptyCheck.INSTANCE);
        Observable words = ApiClient.getRetrofit(url).create(ContentApi.class).getWords()
                .map(WordListParser.INSTANCE);
        sources[3] = words.map(WordsNotEmptyCheck.INSTANCE);
        Observable sentences = ApiClient.getRetrofit(url).create(ContentApi.class).getSentences()
                .map(SentenceReader.INSTANCE);
        sources[4] = sentences.map(SentencesNotEmptyCheck.INSTANCE);
        Observable wordsPortion = ApiClient.getRetrofit(url).create(ContentApi.class).getWordsPortion()
                .map(WordPortionReader.INSTANCE);
        sources[5] = wordsPortion.map(WordsPortionNotEmptyCheck.INSTANCE);
        Observable sentencesPortion = ApiClient.getRetrofit(url).create(ContentApi.class).getSentencesPortion()
                .map(SentencePortionReader.INSTANCE);
        sources[6] = sentencesPortion.map(SentencesPortionNotEmptyCheck.INSTANCE);
        Observable wordModel010 = ApiClient.getRetrofit(url).create(ContentApi.class).getWordModel010()
                .map(WordModel010Reader.INSTANCE);
        sources[7] = wordModel010.map(WordModel010NotEmptyCheck.INSTANCE);
        Observable sentenceModel010 = ApiClient.getRetrofit(url).create(ContentApi.class).getSentenceModel010()
                .map(SentenceModel010Reader.INSTANCE);
        sources[8] = sentenceModel010.map(SentenceModel010NotEmptyCheck.INSTANCE);
        Observable sentenceModel100 = ApiClient.getRetrofit(url).create(ContentApi.class).getSentenceModel100()
                .map(SentenceModel100Reader.INSTANCE);
        sources[9] = sentenceModel100.map(SentenceModel100NotEmptyCheck.INSTANCE);
        Observable sentenceModel090 = ApiClient.getRetrofit(url).create(ContentApi.class).getSentenceModel090()
                .map(SentenceModel090Reader.INSTANCE);
        // Index 10 is the last of the eleven slots, so every slot is filled; a new table needs a
        // larger array and its own index.
        sources[10] = sentenceModel090.map(SentenceModel090NotEmptyCheck.INSTANCE);
        // After all tables are stored, the sort indexes of units and lessons are rebuilt
        Observable u = Observable.concatArray(sources).takeLast(1).map(PregenUnitLessonSortUpdater.INSTANCE);
        // subscribeOn puts the downloads, parsing and sort update on the io scheduler, and
        // observeOn moves the callbacks to the main thread, where the dialog is closed.
        Observable scheduled = u.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Emitted values are ignored. Both completion and an error run DebugCloseAction, so the
        // update dialog is closed either way.
        Disposable disposable = SubscribersKt.subscribeBy(scheduled,
                error -> {
                    // An error in any source ends the concatenated chain, so the tables after it
                    // are not fetched and the sort update does not run.
                    error.printStackTrace();
                    new DebugCloseAction(ldDebugActivity).invoke();
                    // Each lambda returns Unit because subscribeBy takes Kotlin function types.
                    return Unit.INSTANCE;
                },
                new DebugCloseAction(ldDebugActivity),
                value -> Unit.INSTANCE);
        // The subscription is held in the activity's disposables collection rather than in this
        // listener, so it is disposed along with that collection.
        AutoDisposeHelper.addTo(disposable, ldDebugActivity.disposables);
    }

    public DebugPreloadClickListener(LdDebugActivity ldDebugActivity) {
        this.activity = ldDebugActivity;
    }
}
