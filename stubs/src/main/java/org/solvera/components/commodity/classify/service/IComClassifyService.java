/*
 * The stub ignores both methods' query arguments.
 */
package org.solvera.components.commodity.classify.service;

import java.util.List;

import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;

/** Stand-in for the platform's commodity classify service. */
public interface IComClassifyService {
    List<ComClassifyBean> findCacheClassifyChildList(ComClassifyQuery query);

    List<ComClassifyBean> findCacheClassifyList(ComClassifyQuery query);
}
