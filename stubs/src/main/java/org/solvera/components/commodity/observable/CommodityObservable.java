package org.solvera.components.commodity.observable;

import java.util.Map;

import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's commodity subject: tells every Observer bean whose @SubjectDesc
 * names this bean of the map of resource id to user id a bought commodity grants.
 */
@Component(CommodityObservable.BEAN_ID)
public class CommodityObservable {
    public static final String BEAN_ID = "org.solvera.components.commodity.observable.CommodityObservable";

    @Autowired
    private ApplicationContext context;

    public void notifyListeners(Map<String, String> resourceUsers) {
        for (String name : context.getBeanNamesForAnnotation(SubjectDesc.class)) {
            Object bean = context.getBean(name);
            if (bean instanceof Observer && BEAN_ID.equals(context.findAnnotationOnBean(name, SubjectDesc.class).beanid())) {
                ((Observer) bean).update(resourceUsers);
            }
        }
    }
}
