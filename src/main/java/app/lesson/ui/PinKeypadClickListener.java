/*
 * Keypad key handler for the PIN confirmation screen. Each instance holds the digit text it writes
 * and an index into a shared list whose elements become slot tags. A press fills the first empty
 * slot. Once every slot has a tag, the tags are joined and compared with the title text. A match
 * returns an OK result or opens the left menu; a mismatch shakes the slots.
 */
package app.lesson.ui;

import android.app.Activity;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.AppHelpers;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdConfirmPinActivity;
import com.quavovia.kids.ui.LdLeftMenuActivity;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class PinKeypadClickListener implements View.OnClickListener {
    public final TextView[] $numTvArray;
    public final String $pinNumber;
    public final ArrayList $locateNumber;
    public final int $index;
    public final LdConfirmPinActivity $activity;

    public PinKeypadClickListener(final TextView[] $numTvArray, final String $pinNumber, final ArrayList $locateNumber, final int $index, final LdConfirmPinActivity $activity) {
        this.$numTvArray = $numTvArray;
        this.$pinNumber = $pinNumber;
        this.$locateNumber = $locateNumber;
        this.$index = $index;
        this.$activity = $activity;
    }

    @Override
    public final void onClick(final View view) {
        final TextView[] $numTvArray = this.$numTvArray;

        // put the pressed number into the first empty slot
        for (int i = 0, length = $numTvArray.length; i < length; ++i) {
            final TextView textView = $numTvArray[i];
            // When every slot already has text, nothing is stored, but the check below still runs.
            if (textView.getText().length() == 0) {
                textView.setText(this.$pinNumber);
                textView.setTag(this.$locateNumber.get(this.$index));
                break;
            }
        }

        boolean allFilled = true;
        String string = "";
        for (final TextView textView2 : $numTvArray) {
            if (textView2.getTag() == null) {
                allFilled = false;
            }
            else {
                // Each tag is followed by ", ", so tags 3, 7, 1 and 9 join to "3, 7, 1, 9, " with
                // a trailing separator.
                string = AppHelpers.newBuilderFromString(string).append(textView2.getTag()).append(", ").toString();
            }
        }
        if (allFilled) {
            // A prefix test accepts the trailing separator: a title of "3, 7, 1, 9" matches the
            // string above. The comparison is case-sensitive.
            if (StringsKt.startsWith(string, ((TextView) this.$activity.findViewById(R.id.tv_number_title)).getText().toString(), false)) {
                if (this.$activity.extraFlag) {
                    // A new Intent replaces the incoming one, so the result carries only
                    // extra_boolean set to true.
                    this.$activity.setIntent(new Intent());
                    this.$activity.getIntent().putExtra("extra_boolean", true);
                    this.$activity.setResult(Activity.RESULT_OK, this.$activity.getIntent());
                    this.$activity.finish();
                }
                else {
                    // The PIN screen is finished before the menu starts, so it does not stay
                    // beneath it. The override applies a slide to this switch.
                    this.$activity.finish();
                    $activity.startActivity(new Intent($activity, LdLeftMenuActivity.class));
                    this.$activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }
            }
            else {
                // wrong pin: shake every slot
                final TextView[] $numTvArray2 = this.$numTvArray;
                for (int i2 = 0, length3 = $numTvArray2.length; i2 < length3; ++i2) {
                    final TextView slotView = $numTvArray2[i2];
                    // Each slot moves 10 px left, back, 10 px right and back. After the 200 ms
                    // delay, one repeat makes the shake run twice, 300 ms in all.
                    final ObjectAnimator animator2 = ObjectAnimator.ofFloat(slotView, View.TRANSLATION_X, new float[] { -10.0f, 0.0f, 10.0f, 0.0f });
                    animator2.setDuration(150L);
                    animator2.setStartDelay(200L);
                    animator2.setRepeatCount(1);
                    animator2.start();
                }
            }
        }
    }


}
