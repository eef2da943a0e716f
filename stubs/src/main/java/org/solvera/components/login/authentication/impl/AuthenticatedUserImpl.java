package org.solvera.components.login.authentication.impl;

import java.io.Serializable;

import org.solvera.components.login.authentication.IAuthenticatedUser;

import com.fasterxml.jackson.annotation.JsonIgnore;

/** Stand-in for the platform's logged-in user, kept in the session. */
public class AuthenticatedUserImpl implements IAuthenticatedUser, Serializable {
    private static final long serialVersionUID = 1L;

    private String entityID;
    private String loginID;
    private String name;
    private String password;
    private Object extendAccountInfo;

    public AuthenticatedUserImpl(String entityID, String loginID, String name, String password) {
        this.entityID = entityID;
        this.loginID = loginID;
        this.name = name;
        this.password = password;
    }

    @Override
    public String getEntityID() {
        return entityID;
    }

    @Override
    public String getLoginID() {
        return loginID;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    @JsonIgnore
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Object getExtendAccountInfo() {
        return extendAccountInfo;
    }

    public void setExtendAccountInfo(Object extendAccountInfo) {
        this.extendAccountInfo = extendAccountInfo;
    }
}
