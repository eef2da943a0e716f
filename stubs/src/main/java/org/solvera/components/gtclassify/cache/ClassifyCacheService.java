package org.solvera.components.gtclassify.cache;

import java.util.List;

import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;

/** Stand-in for the platform's classify cache, by classify type code. */
public interface ClassifyCacheService {
    /** The root nodes with their children nested. */
    List<ClassifyDto> findClaTreeByClaTypeCode(String claTypeCode);

    /** The same nodes flat, each before its children. */
    List<ClassifyDto> findClaByClaTypeCode(String claTypeCode);
}
