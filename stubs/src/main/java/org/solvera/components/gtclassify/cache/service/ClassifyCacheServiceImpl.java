package org.solvera.components.gtclassify.cache.service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.seed.SeedData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: builds each type's tree once from the seeded nodes (a node whose parent is not among
 * them is a root; children by classifyOrder; level counted from 1 at the root; treePath the ids
 * from the root down joined by "/") and hands out those same node objects, as a cache does.
 */
@Service("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
public class ClassifyCacheServiceImpl implements ClassifyCacheService {
    @Autowired
    private SeedData seed;

    private final Map<String, List<ClassifyDto>> trees = new HashMap<>();

    @PostConstruct
    public void build() {
        seed.classifies.forEach((type, nodes) -> {
            List<ClassifyDto> roots = nodes.stream().filter(n -> nodes.stream().noneMatch(p -> p.getClassifyId().equals(n.getParentId())))
                    .collect(Collectors.toList());
            build(nodes, roots, 1, "");
            trees.put(type, roots);
        });
    }

    private void build(List<ClassifyDto> nodes, List<ClassifyDto> level, int depth, String parentPath) {
        level.sort(Comparator.comparing(ClassifyDto::getClassifyOrder, Comparator.nullsLast(Comparator.naturalOrder())));
        for (ClassifyDto node : level) {
            node.setClassifyLevel(depth);
            node.setTreePath(parentPath + node.getClassifyId());
            node.setChildren(nodes.stream().filter(n -> node.getClassifyId().equals(n.getParentId())).collect(Collectors.toList()));
            build(nodes, node.getChildren(), depth + 1, node.getTreePath() + "/");
        }
    }

    @Override
    public List<ClassifyDto> findClaTreeByClaTypeCode(String claTypeCode) {
        return new ArrayList<>(trees.getOrDefault(claTypeCode, List.of()));
    }

    @Override
    public List<ClassifyDto> findClaByClaTypeCode(String claTypeCode) {
        List<ClassifyDto> flat = new ArrayList<>();
        flatten(trees.getOrDefault(claTypeCode, List.of()), flat);
        return flat;
    }

    private void flatten(List<ClassifyDto> nodes, List<ClassifyDto> flat) {
        for (ClassifyDto node : nodes) {
            flat.add(node);
            flatten(node.getChildren(), flat);
        }
    }
}
