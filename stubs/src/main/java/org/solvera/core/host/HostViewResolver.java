package org.solvera.core.host;

import java.util.Locale;

import org.springframework.core.Ordered;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.view.freemarker.FreeMarkerViewResolver;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * Stand-in for the platform's views: a view name ending in .ftl is a FreeMarker template under
 * classpath:/templates/; any other name renders the model as JSON.
 */
public class HostViewResolver extends FreeMarkerViewResolver {

    public HostViewResolver() {
        setContentType("text/html;charset=UTF-8");
        setOrder(Ordered.HIGHEST_PRECEDENCE);
    }

    @Override
    public View resolveViewName(String viewName, Locale locale) throws Exception {
        if (viewName.endsWith(".ftl")) {
            return super.resolveViewName(viewName, locale);
        }
        MappingJackson2JsonView json = new MappingJackson2JsonView();
        json.getObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        return json;
    }
}
