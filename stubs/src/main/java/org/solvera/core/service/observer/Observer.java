package org.solvera.core.service.observer;

/** Stand-in for the platform's observer: told of a subject's event with its payload. */
public interface Observer {
    boolean update(Object obj);
}
