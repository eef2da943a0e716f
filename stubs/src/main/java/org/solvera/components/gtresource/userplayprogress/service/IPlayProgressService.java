package org.solvera.components.gtresource.userplayprogress.service;

import org.solvera.components.gtresource.userplayprogress.bean.PlayProgressQuery;
import org.solvera.components.gtresource.userplayprogress.bean.UserPlayProgressBean;

/** Stand-in for the platform's play progress service. */
public interface IPlayProgressService {
    UserPlayProgressBean findCurrentPlayProgress(PlayProgressQuery query);

    void saveCurrentPlayProgress(UserPlayProgressBean progress);

    void modifyCurrentPlayProgress(UserPlayProgressBean progress);
}
