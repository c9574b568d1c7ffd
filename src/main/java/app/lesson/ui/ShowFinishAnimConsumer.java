package app.lesson.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.LessonAnimationsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Finish sequence for a sentence test. It slides the options out, hides the word pictures and
 * fades in lav_word. It then centres the title and plays audioPath a second later.
 */
public final class ShowFinishAnimConsumer implements f.c.o.b_2
{
    public final h.m.c.n_2 isShowFinish;
    public final SentenceTestFragment fragment;
    public final TextView tvWord;
    public final String audioPath;

    @Override
    public final void d(Object o)
    {
        h.m.c.n_2 isShowFinish = this.isShowFinish;
        SentenceTestFragment fragment = this.fragment;
        TextView tvWord = this.tvWord;
        String audioPath = this.audioPath;
        Long value = (Long) o;
        int defaultIndex = SentenceTestFragment.DEFAULT_INDEX;
        h.m.c.h_2.e(isShowFinish, "$isShowFinish");
        h.m.c.h_2.e(fragment, "this$0");
        h.m.c.h_2.e(audioPath, "$audioPath");
        // When the flag is false nothing happens at all, including the audio.
        if (isShowFinish.m)
        {
            View fragmentView = fragment.getView();
            View lavWord = null;
            View rootParentView;
            if (fragmentView == null)
            {
                rootParentView = null;
            }
            else
            {
                rootParentView = fragmentView.findViewById(R.id.root_parent);
            }
            h.m.c.h_2.d(rootParentView, "root_parent");
            // Slide every option view down below the bottom of the root layout
            Iterator optionIterator = b.c.b.a.a.Q(rootParentView, "rootParent", fragment.textViews, "optionViews");
            while (optionIterator.hasNext())
            {
                View optionView = (View) optionIterator.next();
                int[] location = new int[2];
                optionView.getLocationInWindow(location);
                int[] rootLocation = new int[2];
                rootParentView.getLocationInWindow(rootLocation);
                ViewPropertyAnimator animator = optionView.animate();
                int i = rootLocation[1];
                // Both positions are in window coordinates, so distance = root top + root height -
                // option top. Example: root top 100, height 1200, option top 900 gives 400, which
                // puts the option's top on the root's bottom edge.
                b.c.b.a.a.V(animator, rootParentView.getHeight() + i - location[1], 200L);
            }
            View flexParent = fragment.getView();
            // These lookups are cast and used without null checks, so the fragment's view must
            // still exist when the value arrives.
            int childCount = ((FlexboxLayout) (flexParent == null ? null : flexParent.findViewById(R.id.flex_body))).getChildCount();
            // With no children the loop is skipped. Otherwise children 0 to childCount-1 each get
            // iv_word_pic set to INVISIBLE (4), which keeps their space so flex_body does not
            // reflow.
            if (childCount > 0)
            {
                int i = 0;
                while (true)
                {
                    int next = i + 1;
                    View childView = fragment.getView();
                    ((ImageView) ((FlexboxLayout) (childView == null ? null : childView.findViewById(R.id.flex_body))).getChildAt(i).findViewById(R.id.iv_word_pic)).setVisibility(4);
                    if (next >= childCount) {
                        break;
                    }
                    i = next;
                }
            }
            View lavView = fragment.getView();
            ((LottieAnimationView) (lavView == null ? null : lavView.findViewById(R.id.lav_word))).setAlpha(0.0F);
            View lavView2 = fragment.getView();
            ((LottieAnimationView) (lavView2 == null ? null : lavView2.findViewById(R.id.lav_word))).setVisibility(0);
            View lavView3 = fragment.getView();
            // The fade to 1.0 is held back by 300 ms.
            b.c.b.a.a.c((LottieAnimationView) (lavView3 == null ? null : lavView3.findViewById(R.id.lav_word)), 1.0F, 200L).setStartDelay(300L).start();
            View rootView2 = fragment.getView();
            View rootParent2;
            if (rootView2 == null)
            {
                rootParent2 = null;
            }
            else
            {
                rootParent2 = rootView2.findViewById(R.id.root_parent);
            }
            h.m.c.h_2.d(rootParent2, "root_parent");
            h.m.c.h_2.d(tvWord, "tvWord");
            View flexRoot = fragment.getView();
            View flexBody;
            if (flexRoot == null)
            {
                flexBody = null;
            }
            else
            {
                flexBody = flexRoot.findViewById(R.id.flex_body);
            }
            h.m.c.h_2.d(flexBody, "flex_body");
            View lavRoot = fragment.getView();
            if (lavRoot != null)
            {
                lavWord = lavRoot.findViewById(R.id.lav_word);
            }
            h.m.c.h_2.d(lavWord, "lav_word");
            // Receives fresh lookups of the same root_parent, flex_body and lav_word used above.
            LessonAnimationsKt.centerTitleOnWord(rootParent2, tvWord, flexBody, lavWord);
            // PlayAudioAfterDelayConsumer with audioPath is scheduled 1000 ms from now, so the
            // audio follows the fade.
            f.c.n.b_2 disposable = f.c.g_2.p(1000L, TimeUnit.MILLISECONDS, f.c.s.a.b_4).k(f.c.m.a.a.a())
                    .m(new PlayAudioAfterDelayConsumer(fragment, audioPath), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
            h.m.c.h_2.d(disposable,
                    "timer(\n                                                1000L,\n                                                TimeUnit.MILLISECONDS,\n                                                Schedulers.io()\n                                            )\n                                                .observeOn(AndroidSchedulers.mainThread())\n                                                .subscribe {\n\n                                                    LdTestModelHelper.showCorrectLavAnimation(\n                                                        lav_word,\n                                                        flex_body,\n                                                        player,\n                                                        exoAudioPlayer,\n                                                        ldSentence,\n                                                        {\n                                                            LdTestModelHelper.playAudioWithScaleTitle(\n                                                                player,\n                                                                audioPath,\n                                                                flex_body\n                                                            )\n                                                            player.setCompletionListener {\n                                                                ldTestResultInterface?.onShowNext()\n                                                            }\n                                                        },\n                                                        dispose\n                                                    )\n                                                }");
            b.h.a.b.b.b_2.e(disposable, fragment.disposables);
        }
    }

    public ShowFinishAnimConsumer(h.m.c.n_2 isShowFinish, SentenceTestFragment fragment, TextView tvWord, String audioPath)
    {
        this.isShowFinish = isShowFinish;
        this.fragment = fragment;
        this.tvWord = tvWord;
        this.audioPath = audioPath;
    }
}
