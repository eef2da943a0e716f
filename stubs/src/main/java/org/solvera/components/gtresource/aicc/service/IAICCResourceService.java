package org.solvera.components.gtresource.aicc.service;

import java.util.List;

import org.solvera.components.gtresource.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.gtresource.aicc.soap.RespData;

/** Stand-in for the platform's AICC courseware service. */
public interface IAICCResourceService {
    List<AiccAuSysInfoEntity> findAICCAuByResourceId(String resourceId);

    RespData makeGetParamRespData(String userId, String resourceId, String aiccSessionId);

    RespData makePutParamRespData(String userId, String resourceId, String aiccSessionId, String aiccData);

    RespData makeExitAURespData(String userId, String resourceId, String aiccSessionId);
}
