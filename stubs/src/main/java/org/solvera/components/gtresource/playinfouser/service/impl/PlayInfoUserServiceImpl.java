package org.solvera.components.gtresource.playinfouser.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
import org.springframework.stereotype.Service;

/** Stand-in: one play total per user and resource, kept in memory (none at start). */
@Service("org.solvera.components.gtresource.playinfouser.service.impl.PlayInfoUserServiceImpl")
public class PlayInfoUserServiceImpl implements IPlayInfoUserService {
    private final List<PlayInfoUserBean> totals = new ArrayList<>();

    /** Null when the user has not played the resource yet. */
    @Override
    public synchronized PlayInfoUserBean findPlayInfoUser(String userId, String resourceId) {
        return totals.stream().filter(t -> t.getUserId().equals(userId) && t.getResourceId().equals(resourceId)).findFirst().orElse(null);
    }

    /** Stores a new total; a stored one is already up to date. */
    @Override
    public synchronized void savePlayInfoUser(PlayInfoUserBean playInfoUser) {
        if (!totals.contains(playInfoUser)) {
            totals.add(playInfoUser);
        }
    }
}
