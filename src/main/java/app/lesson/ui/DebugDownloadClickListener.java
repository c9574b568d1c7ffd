/*
 * On a click, shows the activity's update dialog and builds eleven observables, one per content
 * table, each pointed at the same admin base URL. Each fetches its table through ContentApiV2,
 * parses it with a parser singleton and maps the parsed value through a matching non-empty check.
 * The eleven are chained, reduced to the last emitted value and passed to UnitLessonSortUpdater,
 * working on the IO scheduler and delivering on the main thread. The subscription goes to
 * AutoDisposeHelper with the activity's compositeDisposable, and DismissDialogAction closes the
 * dialog whether the chain ends normally or with an error.
 */
package app.lesson.ui;

import android.view.View;

import app.api.ApiClient;
import app.data.parse.ContentApiV2;
import app.data.parse.LessonListParser;
import app.data.parse.LevelListParser;
import app.data.parse.Sentence090Parser;
import app.data.parse.Sentence100Parser;
import app.data.parse.SentenceListParser;
import app.data.parse.SentenceModelListParser;
import app.data.parse.SentencePortionListParser;
import app.data.parse.UnitParser;
import app.data.parse.WordListDbParser;
import app.data.parse.WordModelListParser;
import app.data.parse.WordPortionListParser;
import app.info.AutoDisposeHelper;
import app.unit.sort.NonEmptyLessonsCheck;
import app.unit.sort.NonEmptyLevelsCheck;
import app.unit.sort.NonEmptySentenceModel010Check;
import app.unit.sort.NonEmptySentenceModel090Check;
import app.unit.sort.NonEmptySentenceModel100Check;
import app.unit.sort.NonEmptySentencePortionsCheck;
import app.unit.sort.NonEmptySentencesCheck;
import app.unit.sort.NonEmptyUnitsCheck;
import app.unit.sort.NonEmptyWordModel010Check;
import app.unit.sort.NonEmptyWordPortionsCheck;
import app.unit.sort.NonEmptyWordsCheck;
import app.unit.sort.UnitLessonSortUpdater;
import com.quavovia.kids.ui.LdDebugActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Debug-only action. It re-downloads every content list from the admin server, then runs
 * UnitLessonSortUpdater once.
 */
public final class DebugDownloadClickListener implements View.OnClickListener {

	/**
	 * The activity that provides the dialog and the compositeDisposable, and that both dismiss
	 * handlers close the dialog on.
	 */
	public final LdDebugActivity debugActivity;

	public DebugDownloadClickListener(LdDebugActivity debugActivity) {
		this.debugActivity = debugActivity;
	}

	@Override
	public final void onClick(View view) {
		// Copied to a local so the error lambda and both DismissDialogAction instances capture the
		// activity directly.
		LdDebugActivity debugActivity = this.debugActivity;
		// The dialog stays open until the whole chain completes or fails, because
		// DismissDialogAction is wired to both completion and error.
		debugActivity.showUpdateLessonDialog();
		String url = "http://203.0.113.10:1231/admin/";
		// Each table gets its own Retrofit instance from ApiClient.createRetrofit. The result is
		// held as Object, so every call site casts it back to ContentApiV2.
		Object respSrv = ApiClient.createRetrofit(url).create(ContentApiV2.class);
		// Building these observables sends nothing; a table's request starts only when concatArray
		// subscribes to its observable, which happens after the chain is subscribed below.
		Observable levels = ((ContentApiV2)respSrv).fetchLevels().map(LevelListParser.INSTANCE);
		// The check's output, not the parsed list, is what this source emits into the chain.
		Observable lvl_bool = levels.map(NonEmptyLevelsCheck.INSTANCE);

		String url_01 = "http://203.0.113.10:1231/admin/";
		Object respSrv_01 = ApiClient.createRetrofit(url_01).create(ContentApiV2.class);
		Observable unts_obs = ((ContentApiV2)respSrv_01).fetchUnits().map(UnitParser.INSTANCE);
		Observable unt_obs = unts_obs.map(NonEmptyUnitsCheck.INSTANCE);

		String url_02 = "http://203.0.113.10:1231/admin/";
		Object respSrv_02 = ApiClient.createRetrofit(url_02).create(ContentApiV2.class);
		Observable lessons_obs = ((ContentApiV2)respSrv_02).fetchLessons().map(LessonListParser.INSTANCE);
		Observable lsn_obs = lessons_obs.map(NonEmptyLessonsCheck.INSTANCE);

		String url_03 = "http://203.0.113.10:1231/admin/";
		Object respSrv_03 = ApiClient.createRetrofit(url_03).create(ContentApiV2.class);
		Observable earlyLesson_words_obs = ((ContentApiV2)respSrv_03).fetchWords().map(WordListDbParser.INSTANCE);
		Observable early_bool = earlyLesson_words_obs.map(NonEmptyWordsCheck.INSTANCE);

		String url_04 = "http://203.0.113.10:1231/admin/";
		Object respSrv_04 = ApiClient.createRetrofit(url_04).create(ContentApiV2.class);
		Observable snetence_portions_obs = ((ContentApiV2)respSrv_04).fetchSentences().map(SentenceListParser.INSTANCE);
		Observable snt_obs = snetence_portions_obs.map(NonEmptySentencesCheck.INSTANCE);

		String url_05 = "http://203.0.113.10:1231/admin/";
		Object respSrv_05 = ApiClient.createRetrofit(url_05).create(ContentApiV2.class);
		Observable word_portions_obs = ((ContentApiV2)respSrv_05).fetchWordPortions().map(WordPortionListParser.INSTANCE);
		Observable word_p_boll = word_portions_obs.map(NonEmptyWordPortionsCheck.INSTANCE);

		String url_06 = "http://203.0.113.10:1231/admin/";
		Object respSrv_06 = ApiClient.createRetrofit(url_06).create(ContentApiV2.class);
		Observable all_boll = ((ContentApiV2)respSrv_06).fetchSentencePortions().map(SentencePortionListParser.INSTANCE);
		Observable sent_p_boll = all_boll.map(NonEmptySentencePortionsCheck.INSTANCE);

		String url_07 = "http://203.0.113.10:1231/admin/";
		Object respSrv_07 = ApiClient.createRetrofit(url_07).create(ContentApiV2.class);
		Observable worM_010_boll = ((ContentApiV2)respSrv_07).fetchWordModel010().map(WordModelListParser.INSTANCE);
		Observable word_020_bool = worM_010_boll.map(NonEmptyWordModel010Check.INSTANCE);

		String url_08 = "http://203.0.113.10:1231/admin/";
		Object respSrv_08 = ApiClient.createRetrofit(url_08).create(ContentApiV2.class);
		Observable o_bool = ((ContentApiV2)respSrv_08).fetchSentenceModel010().map(SentenceModelListParser.INSTANCE);
		Observable sent_010_bool = o_bool.map(NonEmptySentenceModel010Check.INSTANCE);

		String url_09 = "http://203.0.113.10:1231/admin/";
		Object respSrv_09 = ApiClient.createRetrofit(url_09).create(ContentApiV2.class);
		Observable snt_100_bool = ((ContentApiV2)respSrv_09).fetchSentenceModel100().map(Sentence100Parser.INSTANCE);
		Observable sent_100_bool = snt_100_bool.map(NonEmptySentenceModel100Check.INSTANCE);

		String url_10 = "http://203.0.113.10:1231/admin/";
		Object respSrv_10 = ApiClient.createRetrofit(url_10).create(ContentApiV2.class);
		Observable sent_090_bool = ((ContentApiV2)respSrv_10).fetchSentenceModel090().map(Sentence090Parser.INSTANCE);
		Observable sent_090_bol = sent_090_bool.map(NonEmptySentenceModel090Check.INSTANCE);

		// concatArray subscribes to each source only after the previous one completes, so the
		// requests run one at a time in the listed order; UnitLessonSortUpdater runs once, after
		// the last table. If any request or parser fails, the later sources are never
		// subscribed and the chain ends with that error.
		Observable combiner = Observable.concatArray(

			lvl_bool, // 0
			unt_obs,  //1
			lsn_obs, // 2
			early_bool,//3
			snt_obs, // 4
			word_p_boll, // 5
			sent_p_boll, // 6
			word_020_bool, //7
			sent_010_bool, //8
			sent_100_bool, //9
			sent_090_bol //10
		).takeLast(1).map(UnitLessonSortUpdater.INSTANCE);

		// takeLast(1) in the chain keeps only the final value, so UnitLessonSortUpdater receives
		// only the last table's check result; if no source emits, it is not called. subscribeOn
		// moves the requests and parsing onto an IO thread, and observeOn delivers the handlers on
		// the main thread, where the dialog is dismissed.
		Observable resource = combiner.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		// subscribe with explicit handlers: onError dismisses, onComplete dismisses, onNext no-op
		AutoDisposeHelper.autoDispose(SubscribersKt.subscribeBy(resource, error -> {
					// The error handler logs the failure, then closes the dialog as completion
					// does. Returning Unit satisfies the Kotlin function type that subscribeBy
					// expects.
					error.printStackTrace();
					// A separate action instance is created here. It holds only the activity
					// reference, so it behaves the same as the completion handler.
					new DismissDialogAction(debugActivity).invoke();
					return Unit.INSTANCE;
				}, new DismissDialogAction(debugActivity), value -> Unit.INSTANCE),
				debugActivity.compositeDisposable);
	}

	/** Completion of the update: dismisses the activity's loading dialog. */
	static final class DismissDialogAction implements Function0<Unit> {
		/**
		 * Activity whose loading dialog this action closes.
		 */
		final LdDebugActivity activity;

		DismissDialogAction(LdDebugActivity activity) {
			this.activity = activity;
		}

		@Override
		public Unit invoke() {
			// If the activity returns no dialog, the action does nothing and still returns Unit,
			// so calling it twice or with no dialog does not fail.
			if (activity.getLoadingDialog() != null) {
				activity.getLoadingDialog().dismiss();
			}
			return Unit.INSTANCE;
		}
	}
}
