package org.solvera.components.gtchecks.checks.service;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;

/** Stand-in for the platform's check base info service. */
public interface ICheckBaseInfoService {
    CheckBaseInfoBean findCheckBaseInfoById(String checkId);
}
