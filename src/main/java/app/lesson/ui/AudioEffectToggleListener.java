/*
 * Click handler for the settings screen's audio switch: it copies the switch's checked state into
 * the shared environment flag, persists that flag, then writes the stored flag back to the switch
 * so the on-screen state matches the saved value.
 */
package app.lesson.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdSettingActivity;

public final class AudioEffectToggleListener implements View.OnClickListener {
    public final LdSettingActivity activity;

    public AudioEffectToggleListener(LdSettingActivity ldSettingActivity) {
        this.activity = ldSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LdSettingActivity ldSettingActivity = this.activity;
        LingoSkillApplication.getEnvInstance().isAudioEffectOn = ((SwitchCompat) ldSettingActivity.findViewById(R.id.switch_audio)).isChecked();
        // The key passed here is the name of the field assigned just above.
        LingoSkillApplication.getEnvInstance().updateEntry("isAudioEffectOn");
        ((SwitchCompat) ldSettingActivity.findViewById(R.id.switch_audio)).setChecked(LingoSkillApplication.getEnvInstance().isAudioEffectOn);
    }
}
