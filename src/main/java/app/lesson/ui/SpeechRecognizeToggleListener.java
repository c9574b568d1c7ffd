/*
 * Each click inverts the isSpeechRecognizeOn flag on the application's environment object and
 * calls updateEntry with that field's name. It then sets the switch to the stored value.
 */
package app.lesson.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdSettingActivity;

// Toggles speech recognition on/off and updates switch UI state
public final class SpeechRecognizeToggleListener implements View.OnClickListener {
    public final LdSettingActivity activity;

    public SpeechRecognizeToggleListener(LdSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        LingoSkillApplication application = LingoSkillApplication.nullInstance;
        // The switch follows the stored flag rather than its own state, so true becomes false and
        // the switch ends unchecked even if the two had drifted apart.
        LingoSkillApplication.getEnvInstance().isSpeechRecognizeOn = !LingoSkillApplication.getEnvInstance().isSpeechRecognizeOn;
        // The key passed is the exact field name "isSpeechRecognizeOn".
        LingoSkillApplication.getEnvInstance().updateEntry("isSpeechRecognizeOn");
        ((SwitchCompat) activity.findViewById(R.id.switch_speech_recognize)).setChecked(LingoSkillApplication.getEnvInstance().isSpeechRecognizeOn);
    }
}
