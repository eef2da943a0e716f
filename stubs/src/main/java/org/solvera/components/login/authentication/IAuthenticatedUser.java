package org.solvera.components.login.authentication;

/** Stand-in for the platform's logged-in user. */
public interface IAuthenticatedUser {
    String getEntityID();

    String getLoginID();

    String getName();

    /** The stored password, which the host's log-in compares with the one typed. */
    String getPassword();
}
