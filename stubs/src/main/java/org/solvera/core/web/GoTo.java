package org.solvera.core.web;

import java.lang.reflect.Field;

/**
 * Stand-in for the platform's page forwarder: the view name is the controller class's
 * PAGE_BASE_PATH constant, where it has one, followed by the page.
 */
public class GoTo {
    private final Object controller;

    public GoTo(Object controller) {
        this.controller = controller;
    }

    public String sendPage(String page) {
        try {
            Field base = controller.getClass().getField("PAGE_BASE_PATH");
            return base.get(null) + page;
        } catch (NoSuchFieldException e) {
            return page;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
