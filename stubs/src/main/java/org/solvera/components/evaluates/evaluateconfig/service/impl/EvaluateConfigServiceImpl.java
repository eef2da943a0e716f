package org.solvera.components.evaluates.evaluateconfig.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.service.IEvaluateConfigService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded evaluate configs. */
@Service("org.solvera.components.evaluates.evaluateconfig.service.impl.EvaluateConfigServiceImpl")
public class EvaluateConfigServiceImpl implements IEvaluateConfigService {
    @Autowired
    private SeedData seed;

    /** The configs of that code, in seed order. */
    @Override
    public List<EvaluateConfigBean> findEvaluateConfigByCode(String configCode) {
        return seed.evaluateConfigs.stream().filter(c -> c.getEvaluateCode().equals(configCode)).collect(Collectors.toList());
    }
}
