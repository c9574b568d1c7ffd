/*
 * Handles a profile emitted by an Rx stream. It records the profile's id as the default profile in
 * the application environment, passes that entry's name to updateEntry, and then opens the main
 * screen as the root of a fresh task.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdChooseAgeActivity;
import com.quavovia.kids.ui.LdMainActivity;

import io.reactivex.functions.Consumer;

public final class ChooseAgeProfileConsumer implements Consumer {
   public final LdChooseAgeActivity activity;

   @Override
   public final void accept(Object value) {
      Activity it = activity;
      LdProfile profile = (LdProfile) value;
      LingoSkillApplication.getEnv().defaultProfileId = profile.getId();
      // The field is assigned before updateEntry is called with its name, so this order must stay.
      LingoSkillApplication.getEnv().updateEntry("defaultProfileId");
      // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
      Intent intent = new Intent(it, LdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      // CLEAR_TASK together with NEW_TASK clears the existing task, so Back does not return to the
      // age chooser.
      it.startActivity(intent);
   }

   public ChooseAgeProfileConsumer(LdChooseAgeActivity activity) {
      this.activity = activity;
   }
}
