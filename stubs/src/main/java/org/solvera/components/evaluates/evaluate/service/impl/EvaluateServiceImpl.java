package org.solvera.components.evaluates.evaluate.service.impl;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: the seeded evaluations, newest first. The portal's lookups see only published ones
 * (publishState 1); a user's own list shows all of theirs.
 */
@Service("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
public class EvaluateServiceImpl implements IEvaluateService {
    @Autowired
    private SeedData seed;

    private List<EvaluateBean> find(Predicate<EvaluateBean> filter) {
        return seed.evaluates.stream().filter(filter).sorted(Comparator.comparing(EvaluateBean::getEditTime).reversed()).collect(Collectors.toList());
    }

    private static boolean published(EvaluateBean e) {
        return Integer.valueOf(1).equals(e.getPublishState());
    }

    @Override
    public List<EvaluateBean> findEvaluateByConfigAndOrg(String evaluateConfigId, String orgId) {
        return find(e -> published(e) && Objects.equals(e.getEvaluateConfigId(), evaluateConfigId) && Objects.equals(e.getEvaluateOrgId(), orgId));
    }

    /** Those on the query's object, paged. */
    @Override
    public List<EvaluateBean> findEvaluateByOrgId(EvaluateQuery query) {
        return query.page(find(e -> published(e) && Objects.equals(e.getEvaluateOrgId(), query.getOrgId())));
    }

    @Override
    public List<EvaluateBean> findEvaluateByConfigId(String evaluateConfigId) {
        return find(e -> published(e) && Objects.equals(e.getEvaluateConfigId(), evaluateConfigId));
    }

    /** The query's user's, on configs of the query's config code, paged. */
    @Override
    public List<EvaluateBean> findUserEvaluateInfoByConfigCode(EvaluateQuery query) {
        List<String> configIds = seed.evaluateConfigs.stream().filter(c -> c.getEvaluateCode().equals(query.getConfigCode()))
                .map(c -> c.getEvaluateConfigId()).collect(Collectors.toList());
        return query.page(find(e -> Objects.equals(e.getUserId(), query.getUserId()) && configIds.contains(e.getEvaluateConfigId())));
    }

    @Override
    public EvaluateBean addEvaluate(EvaluateBean evaluate) {
        evaluate.setEvaluateId(UUID.randomUUID().toString());
        seed.evaluates.add(evaluate);
        return evaluate;
    }

    /**
     * Sets the score and words given, and the edit time, on the stored evaluation of that id, which
     * must be the same user's (a user edits only their own); answers it, or null when there is none.
     */
    @Override
    public EvaluateBean updateEvaluate(EvaluateBean evaluate) {
        EvaluateBean stored = seed.evaluates.stream()
                .filter(e -> Objects.equals(e.getEvaluateId(), evaluate.getEvaluateId()) && Objects.equals(e.getUserId(), evaluate.getUserId())).findFirst().orElse(null);
        if (stored != null) {
            if (evaluate.getEvaluateScore() != null) {
                stored.setEvaluateScore(evaluate.getEvaluateScore());
            }
            if (evaluate.getEvaluateContent() != null) {
                stored.setEvaluateContent(evaluate.getEvaluateContent());
            }
            stored.setEditTime(evaluate.getEditTime());
        }
        return stored;
    }
}
