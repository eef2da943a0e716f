/*
 * Registers with Spring the solution's authentication action and four FreeMarker directive
 * objects. Each @Bean method builds one new instance when the container creates that bean. As a
 * singleton, that instance is then reused on every later lookup. No method calls another, and none
 * of them share state.
 */
package org.solvera.solutions.klxelearning.componentsext;

import org.solvera.components.login.authentication.IAuthenticateAction;
import org.solvera.solutions.klxelearning.componentsext.login.CustomAuthenticateAction;
import org.solvera.solutions.klxelearning.web.freemaker.model.PortalHeader;
import org.solvera.solutions.klxelearning.web.freemaker.model.PortalLearningCenter;
import org.solvera.solutions.klxelearning.web.freemaker.model.PortalUserCenter;
import org.solvera.solutions.klxelearning.web.freemaker.model.Portalfooter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import freemarker.template.TemplateDirectiveModel;

/**
 * The solution's own beans: its log-in action, and its FreeMarker directives, each under the
 * name the pages call it by.
 */
@Configuration
public class SolutionContextConfig {

    @Bean
    public IAuthenticateAction customAuthenticateAction() {
        return new CustomAuthenticateAction();
    }

    @Bean
    public TemplateDirectiveModel portalHeader() {
        return new PortalHeader();
    }

    /**
     * The bean is named after the method, portalFooter with a capital F, not after the
     * Portalfooter class, so the name pages use follows the method's spelling.
     */
    @Bean
    public TemplateDirectiveModel portalFooter() {
        return new Portalfooter();
    }

    @Bean
    public TemplateDirectiveModel portalUserCenter() {
        return new PortalUserCenter();
    }

    @Bean
    public TemplateDirectiveModel portalLearningCenter() {
        return new PortalLearningCenter();
    }
}
