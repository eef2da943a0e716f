package org.solvera.components.gtresource.playdetailinfo.service;

import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;

/** Stand-in for the platform's play detail service. */
public interface IPlayDetailInfoService {
    PlayDetailInfoBean addPlayDetailInfo(PlayDetailInfoBean playDetailInfo);

    PlayDetailInfoBean findPlayDetailInfoById(String playDetailId);

    void updatePlayDetailInfo(PlayDetailInfoBean playDetailInfo);
}
