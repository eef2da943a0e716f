package org.solvera.components.commodity.comtype.service.impl;

import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.comtype.service.IComTypeService;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Stand-in: a classify names its type by typeId; a classify with none has no type (null). */
@Service("org.solvera.components.commodity.comtype.service.impl.ComTypeServiceImpl")
public class ComTypeServiceImpl implements IComTypeService {
    @Autowired
    private SeedData seed;

    @Override
    public ComTypeBean findComTypeByClassifyId(String classifyId) {
        return seed.comClassifies.stream().filter(c -> c.getClassifyId().equals(classifyId) && c.getTypeId() != null)
                .flatMap(c -> seed.comTypes.stream().filter(t -> t.getTypeId().equals(c.getTypeId())))
                .findFirst().orElse(null);
    }
}
