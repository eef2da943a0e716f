package org.solvera.components.login.authentication;

import org.springframework.security.core.AuthenticationException;

/** Stand-in for the platform's log-in hook: turns a log-in id into a user or refuses it. */
public interface IAuthenticateAction {
    IAuthenticatedUser doAuthenticate(String inputLoginID) throws AuthenticationException;
}
