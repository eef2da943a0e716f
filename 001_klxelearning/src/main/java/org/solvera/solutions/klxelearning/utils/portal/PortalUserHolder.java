/*
 * Stores and reads the logged-in user under one fixed session attribute; getCurrentUser returns
 * null when none was stored, and both calls create a session if the request has none.
 */
package org.solvera.solutions.klxelearning.utils.portal;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;

public class PortalUserHolder {
	static final String LOGIN_SESSION_NAME = "LOGIN_PLUGIN_SESSION_NAME";
	
	public static AuthenticatedUserImpl getCurrentUser(HttpServletRequest request) {
		return (AuthenticatedUserImpl) request.getSession().getAttribute(LOGIN_SESSION_NAME);
	}
	public static void rebuildCurrentUser(HttpServletRequest request, AuthenticatedUserImpl currentUser) {
		request.getSession().setAttribute(LOGIN_SESSION_NAME, currentUser);
	}
}
