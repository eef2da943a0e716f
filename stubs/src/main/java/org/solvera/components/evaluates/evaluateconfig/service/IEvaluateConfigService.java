package org.solvera.components.evaluates.evaluateconfig.service;

import java.util.List;

import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;

/** Stand-in for the platform's evaluate config service. */
public interface IEvaluateConfigService {
    List<EvaluateConfigBean> findEvaluateConfigByCode(String configCode);
}
