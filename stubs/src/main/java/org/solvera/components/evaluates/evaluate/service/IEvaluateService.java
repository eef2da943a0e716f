package org.solvera.components.evaluates.evaluate.service;

import java.util.List;

import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;

/** Stand-in for the platform's evaluate service. */
public interface IEvaluateService {
    List<EvaluateBean> findEvaluateByConfigAndOrg(String evaluateConfigId, String orgId);

    List<EvaluateBean> findEvaluateByOrgId(EvaluateQuery query);

    List<EvaluateBean> findEvaluateByConfigId(String evaluateConfigId);

    List<EvaluateBean> findUserEvaluateInfoByConfigCode(EvaluateQuery query);

    EvaluateBean addEvaluate(EvaluateBean evaluate);

    EvaluateBean updateEvaluate(EvaluateBean evaluate);
}
