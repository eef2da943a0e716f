package org.solvera.core.host;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.multipart.support.StandardServletMultipartResolver;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

import freemarker.template.TemplateDirectiveModel;

/**
 * Stand-in for the platform's web configuration: one Spring context over everything under
 * org.solvera, paths that also answer with a .json suffix, FreeMarker pages and JSON views, the
 * log-in guard on /user/, answers that a handler writes itself (behind the WrittenAnswer filter),
 * multipart uploads, and errors as JSON. The tests build this same configuration.
 */
@Configuration
@EnableWebMvc
@ComponentScan("org.solvera")
public class HostConfig implements WebMvcConfigurer {

    @Override
    @SuppressWarnings("deprecation")
    public void configurePathMatch(PathMatchConfigurer configurer) {
        configurer.setUseSuffixPatternMatch(true);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new UserGuard()).addPathPatterns("/user/**");
        registry.addInterceptor(new WrittenAnswer());
    }

    /** An exception a handler throws answers 500 with its message as JSON. */
    @Override
    public void extendHandlerExceptionResolvers(List<HandlerExceptionResolver> resolvers) {
        resolvers.add((request, response, handler, e) -> {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return new ModelAndView(new MappingJackson2JsonView(), "message", String.valueOf(e.getMessage()));
        });
    }

    /** Every TemplateDirectiveModel bean is a FreeMarker directive under its bean name. */
    @Bean
    public FreeMarkerConfigurer freeMarkerConfigurer(ApplicationContext context) {
        FreeMarkerConfigurer configurer = new FreeMarkerConfigurer();
        configurer.setTemplateLoaderPath("classpath:/templates/");
        configurer.setDefaultEncoding("UTF-8");
        configurer.setFreemarkerVariables(Map.copyOf(context.getBeansOfType(TemplateDirectiveModel.class)));
        return configurer;
    }

    @Bean
    public HostViewResolver hostViewResolver() {
        return new HostViewResolver();
    }

    @Bean
    public StandardServletMultipartResolver multipartResolver() {
        return new StandardServletMultipartResolver();
    }
}
