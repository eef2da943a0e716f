package org.solvera.components.gtchecks.target.service;

/** Stand-in for the platform's check target service; the portal calls none of its members. */
public interface ICheckTargetService {
}
