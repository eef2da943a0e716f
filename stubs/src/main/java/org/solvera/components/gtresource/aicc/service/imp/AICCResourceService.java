package org.solvera.components.gtresource.aicc.service.imp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.solvera.components.gtresource.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.gtresource.aicc.service.IAICCResourceService;
import org.solvera.components.gtresource.aicc.soap.RespData;
import org.solvera.components.seed.SeedData;
import org.solvera.components.userinfo.login.bean.LoginAuthBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: the seeded AICC units, and the [Core] data (lesson location, status, score, time)
 * that courseware puts per user and resource, answered in the HACP reply form. A session whose
 * resource has no AICC unit is refused with an exception.
 */
@Service("org.solvera.components.gtresource.aicc.service.imp.AICCResourceService")
public class AICCResourceService implements IAICCResourceService {
    private static final String OK = "error=0\r\nerror_text=Successful\r\n";

    @Autowired
    private SeedData seed;

    private final Map<String, Map<String, String>> cores = new HashMap<>();

    @Override
    public List<AiccAuSysInfoEntity> findAICCAuByResourceId(String resourceId) {
        return seed.aiccAus.stream().filter(a -> a.getResourceId().equals(resourceId)).collect(Collectors.toList());
    }

    /** The stored [Core] values, or "not attempted" with no location, score or time. */
    @Override
    public synchronized RespData makeGetParamRespData(String userId, String resourceId, String aiccSessionId) {
        Map<String, String> core = core(userId, resourceId);
        LoginAuthBean user = seed.findUser(userId);
        StringBuilder data = new StringBuilder(OK).append("aicc_data=[Core]\r\nStudent_ID=").append(userId)
                .append("\r\nStudent_Name=").append(user == null ? "" : user.getUserName()).append("\r\nCredit=credit\r\n");
        core.forEach((key, value) -> data.append(key).append('=').append(value).append("\r\n"));
        return reply(data.toString());
    }

    /** Stores the [Core] group's lesson location, status, score and time the data carries (keys in any case). */
    @Override
    public synchronized RespData makePutParamRespData(String userId, String resourceId, String aiccSessionId, String aiccData) {
        Map<String, String> core = core(userId, resourceId);
        boolean inCore = false;
        for (String line : aiccData.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("[")) {
                inCore = line.equalsIgnoreCase("[Core]");
            } else if (inCore && line.indexOf('=') > 0) {
                String name = line.substring(0, line.indexOf('=')).trim();
                for (String key : core.keySet()) {
                    if (key.equalsIgnoreCase(name)) {
                        core.put(key, line.substring(line.indexOf('=') + 1).trim());
                    }
                }
            }
        }
        return reply(OK);
    }

    @Override
    public RespData makeExitAURespData(String userId, String resourceId, String aiccSessionId) {
        core(userId, resourceId);
        return reply(OK);
    }

    private Map<String, String> core(String userId, String resourceId) {
        if (findAICCAuByResourceId(resourceId).isEmpty()) {
            throw new IllegalArgumentException("no AICC unit for resource " + resourceId);
        }
        return cores.computeIfAbsent(userId + "--" + resourceId, k -> {
            Map<String, String> core = new LinkedHashMap<>();
            core.put("Lesson_Location", "");
            core.put("Lesson_Status", "not attempted");
            core.put("Score", "");
            core.put("Time", "00:00:00");
            return core;
        });
    }

    private static RespData reply(String value) {
        RespData respData = new RespData();
        respData.setReturnValue(value);
        return respData;
    }
}
