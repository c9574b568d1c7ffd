/*
 * Makes sure at least one profile exists, then publishes the default profile and its progress to
 * the owner. When the profile table is empty, call() first inserts one profile and a progress row
 * for it. It then reads the profile whose id is the environment's defaultProfileId and that
 * profile's progress under the key "en". Both are posted through the owner's LiveData, which
 * delivers them to observers on the main thread.
 */
package app.lesson.download;

import app.data.dao.ProfileDao;
import app.data.dao.ProgressDao;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.object.LdProgress;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class InitDefaultProfileTask implements Callable {
    public final ProfileViewModel owner;

    public InitDefaultProfileTask(ProfileViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        ProfileViewModel owner = this.owner;
        LdUserInfoDatabase.Companion companion = LdUserInfoDatabase.Companion;
        LingoSkillApplication instance = LingoSkillApplication.instance;
        Objects.requireNonNull(instance);
        // Create the default profile and its progress on first run.
        if (companion.getDatabase(instance).getProfileDao().getAll().isEmpty()) {
            // The seed rows use the id literal profile_1, while the lookups below use the
            // environment's defaultProfileId; each lookup returns the seeded rows only if the two
            // ids are equal.
            LingoSkillApplication profileInstance = LingoSkillApplication.instance;
            Objects.requireNonNull(profileInstance);
            companion.getDatabase(profileInstance).getProfileDao()
                    .insert(new LdProfile("profile_1", "Explorer", "en_a", 0, 0));
            LingoSkillApplication progressInstance = LingoSkillApplication.instance;
            Objects.requireNonNull(progressInstance);
            companion.getDatabase(progressInstance).getProgressDao()
                    .saveProgress(new LdProgress(0L, "profile_1", "en", "", "", "", "1:1:1", "1:1:1", "1:1:1"));
        }
        LingoSkillApplication profileInstance = LingoSkillApplication.instance;
        Objects.requireNonNull(profileInstance);
        // This read runs whether or not seeding happened, so it also serves later runs where
        // profiles already exist.
        ProfileDao profileDao = companion.getDatabase(profileInstance).getProfileDao();
        String defaultProfileId = LingoSkillApplication.getEnv().defaultProfileId;
        LdProfile profile = profileDao.findById(defaultProfileId);
        // postValue may be called from this background thread; if it is called again before
        // dispatch, only the latest value reaches observers.
        owner.getProfile().postValue(profile);
        LingoSkillApplication progressInstance = LingoSkillApplication.instance;
        Objects.requireNonNull(progressInstance);
        ProgressDao progressDao = companion.getDatabase(progressInstance).getProgressDao();
        String progressProfileId = LingoSkillApplication.getEnv().defaultProfileId;
        // Progress is looked up by the same default id and the fixed "en" key that the seed row
        // uses.
        LdProgress progress = progressDao.findProgress(progressProfileId, "en");
        owner.getProgress().postValue(progress);
        return kotlin.Unit.INSTANCE;
    }
}
