package org.solvera.components.gtresource.playinfouser.service;

import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;

/** Stand-in for the platform's play total service. */
public interface IPlayInfoUserService {
    PlayInfoUserBean findPlayInfoUser(String userId, String resourceId);

    void savePlayInfoUser(PlayInfoUserBean playInfoUser);
}
