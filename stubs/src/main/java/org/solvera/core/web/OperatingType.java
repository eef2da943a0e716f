package org.solvera.core.web;

/** Stand-in for the platform's kinds of module operation. */
public enum OperatingType {
    Save
}
