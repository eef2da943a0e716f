package org.solvera.components.securityworkbench.dict.cache.service.impl;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.seed.SeedData;
import org.solvera.utils.SpringBeanUtils;

/** Stand-in for the platform's dict cache over the seeded dicts, by dict code. */
public class DictHelper {

    /** The dict's entries by dictOrder; empty for an unknown code. */
    public static List<DictDto> findListDictByCode(String dictCode) {
        return SpringBeanUtils.getBean(SeedData.class).dicts.getOrDefault(dictCode, List.of()).stream()
                .sorted(Comparator.comparing(DictDto::getDictOrder)).collect(Collectors.toList());
    }
}
