/*
 * Raises the app-wide audio speed setting by one step per tap, saves that entry, and shows the new
 * percentage on the settings screen.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdSettingActivity;

public final class SpeedUpClickListener implements View.OnClickListener {
    public final LdSettingActivity activity;

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        LingoSkillApplication nullInstance = LingoSkillApplication.nullInstance;
        // Raise the audio speed in steps of 10% up to 150%.
        if (LingoSkillApplication.getEnvInstance().audioSpeed < 150) {
            LingoSkillApplication.getEnvInstance().audioSpeed += 10;
            // The label is rewritten only when the value changes, so at the cap it keeps showing
            // 150%.
            LingoSkillApplication.getEnvInstance().updateEntry("audioSpeed");
            ((TextView) activity.findViewById(R.id.tv_speed)).setText(LingoSkillApplication.getEnvInstance().audioSpeed + "%");
        }
    }

    public SpeedUpClickListener(LdSettingActivity activity) {
        this.activity = activity;
    }
}
