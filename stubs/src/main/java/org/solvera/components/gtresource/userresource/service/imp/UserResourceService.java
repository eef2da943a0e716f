package org.solvera.components.gtresource.userresource.service.imp;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.solvera.components.commodity.observable.CommodityObservable;
import org.solvera.components.gtresource.userresource.bean.UserResourceBean;
import org.solvera.components.gtresource.userresource.bean.UserResourceQuery;
import org.solvera.components.gtresource.userresource.service.IUserResourceService;
import org.solvera.components.seed.SeedData;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in: the resources granted to users, seeded and granted by the commodity subject's map of
 * resource id to user id (a resource the user holds already is not granted twice).
 */
@SubjectDesc(beanid = CommodityObservable.BEAN_ID)
@Service("org.solvera.components.gtresource.userresource.service.imp.UserResourceService")
public class UserResourceService implements IUserResourceService, Observer {
    @Autowired
    private SeedData seed;

    @Override
    public List<UserResourceBean> findResourceByUser(UserResourceQuery query) {
        return query.page(seed.userResources.stream().filter(r -> r.getUserId().equals(query.getUserId())).collect(Collectors.toList()));
    }

    /** The resource's name is taken from a commodity relation naming it. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean update(Object obj) {
        for (Map.Entry<String, String> grant : ((Map<String, String>) obj).entrySet()) {
            if (seed.userResources.stream().noneMatch(r -> r.getUserId().equals(grant.getValue()) && r.getResourceId().equals(grant.getKey()))) {
                UserResourceBean granted = new UserResourceBean();
                granted.setUserId(grant.getValue());
                granted.setResourceId(grant.getKey());
                seed.comResRels.stream().filter(c -> c.getResourceId().equals(grant.getKey())).findFirst()
                        .ifPresent(c -> granted.setResourceName(c.getResourceName()));
                granted.setGrantTime(new Date());
                seed.userResources.add(granted);
            }
        }
        return true;
    }
}
