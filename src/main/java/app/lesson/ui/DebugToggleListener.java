/*
 * Shared stateless click listener that flips the global LingoSkillApplication.isDebugBuy flag on
 * every click.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.LingoSkillApplication;

public final class DebugToggleListener implements View.OnClickListener {
    public static final DebugToggleListener INSTANCE = new DebugToggleListener();

    @Override
    public final void onClick(View view) {
        LingoSkillApplication.isDebugBuy ^= true;
    }
}
