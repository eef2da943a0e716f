package org.solvera.core.host;

import java.io.File;
import java.nio.file.Files;

import javax.servlet.MultipartConfigElement;

import org.apache.catalina.Context;
import org.apache.catalina.Wrapper;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Stand-in for the web platform: starts embedded Tomcat on the port of the system property port
 * (default 8080), with one DispatcherServlet over HostConfig behind the WrittenAnswer filter.
 */
public class PortalHost {

    public static void main(String[] args) throws Exception {
        File base = Files.createTempDirectory("portal-host").toFile();
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(base.getAbsolutePath());
        tomcat.setPort(Integer.getInteger("port", 8080));
        tomcat.getConnector();
        // under a launcher such as exec:java the classes are not on the system class path
        tomcat.getServer().setParentClassLoader(PortalHost.class.getClassLoader());

        Context context = tomcat.addContext("", base.getAbsolutePath());
        context.setRequestCharacterEncoding("UTF-8");
        context.setResponseCharacterEncoding("UTF-8");

        AnnotationConfigWebApplicationContext spring = new AnnotationConfigWebApplicationContext();
        spring.register(HostConfig.class);
        Wrapper servlet = Tomcat.addServlet(context, "dispatcher", new DispatcherServlet(spring));
        servlet.setLoadOnStartup(1);
        servlet.setMultipartConfigElement(new MultipartConfigElement(base.getAbsolutePath()));
        context.addServletMappingDecoded("/", "dispatcher");
        FilterDef answer = new FilterDef();
        answer.setFilterName("answer");
        answer.setFilter(new WrittenAnswer());
        context.addFilterDef(answer);
        FilterMap answerMap = new FilterMap();
        answerMap.setFilterName("answer");
        answerMap.addURLPattern("/*");
        context.addFilterMap(answerMap);

        tomcat.start();
        System.out.println("Portal on http://localhost:" + tomcat.getConnector().getLocalPort() + "/portal/index");
        tomcat.getServer().await();
    }
}
