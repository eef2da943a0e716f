package org.solvera.components.gtresource.userplayprogress.service.imp;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;
import org.solvera.components.gtresource.userplayprogress.service.IPlayProgressService;
import org.springframework.stereotype.Service;

/** Stand-in: one play progress per user and resource, kept in memory (none at start). */
@Service("org.solvera.components.gtresource.userplayprogress.service.imp.PlayProgressService")
public class PlayProgressService implements IPlayProgressService {
    private final List<UserPlayProgressBean> progresses = new ArrayList<>();

    /** A copy of the user's progress on the resource; null when there is none. */
    @Override
    public synchronized UserPlayProgressBean findCurrentPlayProgress(PlayProgressQuery query) {
        UserPlayProgressBean found = find(query.getUserId(), query.getResourceId());
        if (found == null) {
            return null;
        }
        UserPlayProgressBean copy = new UserPlayProgressBean();
        copy.setUserId(found.getUserId());
        copy.setResourceId(found.getResourceId());
        copy.setLastPlayTime(found.getLastPlayTime());
        copy.setEditTime(found.getEditTime());
        return copy;
    }

    /** Saving a second progress for the same user and resource modifies the first. */
    @Override
    public synchronized void saveCurrentPlayProgress(UserPlayProgressBean progress) {
        if (find(progress.getUserId(), progress.getResourceId()) == null) {
            progresses.add(progress);
        } else {
            modifyCurrentPlayProgress(progress);
        }
    }

    @Override
    public synchronized void modifyCurrentPlayProgress(UserPlayProgressBean progress) {
        UserPlayProgressBean found = find(progress.getUserId(), progress.getResourceId());
        if (found != null) {
            found.setLastPlayTime(progress.getLastPlayTime());
            found.setEditTime(progress.getEditTime());
        }
    }

    private UserPlayProgressBean find(String userId, String resourceId) {
        return progresses.stream().filter(p -> p.getUserId().equals(userId) && p.getResourceId().equals(resourceId)).findFirst().orElse(null);
    }
}
