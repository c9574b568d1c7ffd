/*
 * Each click lowers the stored audio speed percentage by 10, saves it, and shows the new value in
 * tv_speed. When the value is 50 or below, the click does nothing.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdSettingActivity;

public final class SpeedDecreaseClickListener implements View.OnClickListener {
    public final LdSettingActivity activity;

    public SpeedDecreaseClickListener(LdSettingActivity ldSettingActivity) {
        this.activity = ldSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LdSettingActivity ldSettingActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ldSettingActivity, "this$0");
        // Example: 60 becomes 50 and a further click is ignored. A value of 55 would become 45,
        // since the check only needs the value to exceed 50.
        if (LingoSkillApplication.getEnvInstance().audioSpeed > 50) {
            LingoSkillApplication.getEnvInstance().audioSpeed -= 10;
            LingoSkillApplication.getEnvInstance().updateEntry("audioSpeed");
            String.valueOf(LingoSkillApplication.getEnvInstance().audioSpeed);
            ((TextView) ldSettingActivity.findViewById(R.id.tv_speed)).setText(LingoSkillApplication.getEnvInstance().audioSpeed + "%");
        }
    }
}
