package org.solvera.components.commodity.classify.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;
import org.solvera.components.commodity.classify.service.IComClassifyService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: the seeded classify nodes, flat or as a tree under the top nodes (those with no parent). */
@Service("org.solvera.components.commodity.classify.service.impl.ComClassifyServiceImpl")
public class ComClassifyServiceImpl implements IComClassifyService {
    @Autowired
    private SeedData seed;

    /** The top nodes, the root first, each a copy with its children nested. */
    @Override
    public List<ComClassifyBean> findCacheClassifyChildList(ComClassifyQuery query) {
        return children(null);
    }

    @Override
    public List<ComClassifyBean> findCacheClassifyList(ComClassifyQuery query) {
        return seed.comClassifies;
    }

    private List<ComClassifyBean> children(String parentId) {
        return seed.comClassifies.stream().filter(c -> parentId == null ? c.getParentId() == null : parentId.equals(c.getParentId()))
                .map(c -> {
                    ComClassifyBean node = new ComClassifyBean();
                    BeanUtils.copyProperties(c, node);
                    node.setChildren(children(c.getClassifyId()));
                    return node;
                }).collect(Collectors.toList());
    }
}
