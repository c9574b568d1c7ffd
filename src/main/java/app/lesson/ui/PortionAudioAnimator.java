/*
 * Plays one word portion's audio through the QuizFragment's primaryModel player and animates the
 * given TextView at the same time. Each call clears the player's assetFd, sets its path, and calls
 * play. It then starts two animators of equal length: a scale pulse from 1.0 to 1.1 and back, and
 * a text color change from black to accent and back.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

// ========================================================================
// 音频控制相关
// ========================================================================

/**
 * 音频播放和动画处理类
 * 用于处理音频播放时的文字跳动动画
 */
public final class PortionAudioAnimator implements f.c.o.b_2 {
    /**
     * Fragment that owns the player. primaryModel must be set before a call, or the method stops
     * before anything plays.
     */
    public final QuizFragment owner;
    public final String audioPath;
    public final TextView textView;
    /**
     * Length of the portion's audio in milliseconds; it sets the length of both animations.
     */
    public final long audioDuration;

    public PortionAudioAnimator(QuizFragment owner, String audioPath, TextView textView, long duration) {
        this.owner = owner;
        this.audioPath = audioPath;
        this.textView = textView;
        this.audioDuration = duration;
    }

    @Override
    public final void d(Object timerTick) {
        QuizFragment quizFragment = owner;
        String path = audioPath;
        TextView tv = textView;
        long duration = audioDuration;

        h.m.c.h_2.e(quizFragment, "this$0");
        h.m.c.h_2.e(path, "$portionAudioPath");

        // 播放音频
        SoundPlayer player = quizFragment.primaryModel;
        if (player == null) {
            h.m.c.h_2.k("player");
            throw null;
        }
        player.assetFd = null;
        player.path = path;
        player.play();

        // 创建文字大小动画（缩放效果）
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0F, 1.1F, 1.0F);
        // TextScaleUpdateListener receives each value of the 1.0 to 1.1 to 1.0 curve for this
        // TextView, and the accelerate-decelerate interpolator eases both ends.
        scaleAnimator.addUpdateListener(new TextScaleUpdateListener(tv));
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 动画持续时间比音频多300ms
        long animationDuration = duration + 300L;
        scaleAnimator.setDuration(animationDuration);
        scaleAnimator.start();

        // 创建文字颜色变化动画
        LingoSkillApplication application = LingoSkillApplication.instance;
        ThreadLocal<TypedValue> tempTypedValue = d.i.c.b.h_2.a_4;
        // With three colors, ofArgb goes from primary_black to colorAccent halfway through and
        // back to primary_black, so the text is black again when the animation ends.
        ObjectAnimator colorAnimator = ObjectAnimator.ofArgb(tv,
            "textColor",
            new int[]{
                AppHelpers.getResources(
                    LingoSkillApplication.nullInstance,
                    "LingoSkillApplication.applicationContext().resources"
                ).getColor(R.color.primary_black, null),
                AppHelpers.getColorFromResources(
                    LingoSkillApplication.nullInstance,
                    "LingoSkillApplication.applicationContext().resources",
                    R.color.colorAccent,
                    null
                ),
                AppHelpers.getColorFromResources(
                    LingoSkillApplication.nullInstance,
                    "LingoSkillApplication.applicationContext().resources",
                    R.color.primary_black,
                    null
                )
            });
        colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimator.setDuration(animationDuration);
        colorAnimator.start();
    }
}
