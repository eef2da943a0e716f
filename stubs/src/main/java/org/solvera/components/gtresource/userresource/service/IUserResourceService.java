package org.solvera.components.gtresource.userresource.service;

import java.util.List;

import org.solvera.components.gtresource.userresource.bean.UserResourceBean;
import org.solvera.components.gtresource.userresource.bean.UserResourceQuery;

/** Stand-in for the platform's user resource service. */
public interface IUserResourceService {
    List<UserResourceBean> findResourceByUser(UserResourceQuery query);
}
