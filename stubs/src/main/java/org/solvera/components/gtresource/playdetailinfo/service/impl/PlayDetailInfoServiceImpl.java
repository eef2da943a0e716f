package org.solvera.components.gtresource.playdetailinfo.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtresource.playdetailinfo.bean.PlayDetailInfoBean;
import org.solvera.components.gtresource.playdetailinfo.service.IPlayDetailInfoService;
import org.springframework.stereotype.Service;

/** Stand-in: the play details, kept in memory (none at start), numbered from 1. */
@Service("org.solvera.components.gtresource.playdetailinfo.service.impl.PlayDetailInfoServiceImpl")
public class PlayDetailInfoServiceImpl implements IPlayDetailInfoService {
    private final List<PlayDetailInfoBean> details = new ArrayList<>();

    /** Stores the detail under a new id, set on it too. */
    @Override
    public synchronized PlayDetailInfoBean addPlayDetailInfo(PlayDetailInfoBean playDetailInfo) {
        playDetailInfo.setPlayDetailId(details.size() + 1);
        details.add(playDetailInfo);
        return playDetailInfo;
    }

    /** Null for an unknown id. */
    @Override
    public synchronized PlayDetailInfoBean findPlayDetailInfoById(String playDetailId) {
        return details.stream().filter(d -> String.valueOf(d.getPlayDetailId()).equals(playDetailId)).findFirst().orElse(null);
    }

    /** Sets the end time and play length given on the stored detail of that id. */
    @Override
    public synchronized void updatePlayDetailInfo(PlayDetailInfoBean playDetailInfo) {
        PlayDetailInfoBean stored = findPlayDetailInfoById(String.valueOf(playDetailInfo.getPlayDetailId()));
        if (stored != null) {
            stored.setPlayEndTime(playDetailInfo.getPlayEndTime());
            stored.setPlayLength(playDetailInfo.getPlayLength());
        }
    }
}
