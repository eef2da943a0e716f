package org.solvera.components.commodity.comtype.service;

import org.solvera.components.commodity.comtype.bean.ComTypeBean;

/** Stand-in for the platform's commodity type service. */
public interface IComTypeService {
    ComTypeBean findComTypeByClassifyId(String classifyId);
}
