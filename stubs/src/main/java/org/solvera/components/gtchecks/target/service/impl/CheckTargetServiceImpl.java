package org.solvera.components.gtchecks.target.service.impl;

import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.springframework.stereotype.Service;

/** Stand-in for the platform's check target service. */
@Service("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
public class CheckTargetServiceImpl implements ICheckTargetService {
}
