package org.solvera.core.host;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Arrays;

import org.h2.tools.RunScript;
import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's start: stores each Configurable bean's defaults that have no value
 * yet, under the bean class's package as module code, then loads each LocalModuleAdapter found
 * under org.solvera, prints it, and runs its install.sql where it is not installed.
 */
@Component
public class PlatformStartup implements SmartInitializingSingleton {
    @Autowired
    private ApplicationContext context;

    @Autowired
    private ConfigDepository configDepository;

    @Override
    public void afterSingletonsInstantiated() {
        for (Configurable<?> configurable : context.getBeansOfType(Configurable.class).values()) {
            String code = AopUtils.getTargetClass(configurable).getPackage().getName();
            for (ConfigItem item : configurable.initConfig()) {
                if (ConfigHolder.getConfigValue(code, item.getKey()) == null) {
                    configDepository.update(ConfigHolder.codeEncode(code), item.getKey(), item.getDefaultValue());
                }
            }
        }
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AssignableTypeFilter(LocalModuleAdapter.class));
        for (BeanDefinition found : scanner.findCandidateComponents("org.solvera")) {
            try {
                loadModule((LocalModuleAdapter) Class.forName(found.getBeanClassName()).getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("module " + found.getBeanClassName(), e);
            }
        }
    }

    private void loadModule(LocalModuleAdapter module) throws Exception {
        System.out.println("Module: " + module.name() + " " + module.version());
        System.out.println("  developers: " + Arrays.toString(module.developers()));
        System.out.println("  dependencies (" + module.dependencyModules().length + "): " + Arrays.toString(module.dependencyModules()));
        boolean installed = module.checkInstall();
        System.out.println("  checkInstall: " + installed);
        InputStream script = installed ? null : module.getClass().getResourceAsStream("install.sql");
        if (script != null) {
            try (Reader reader = new InputStreamReader(script, StandardCharsets.UTF_8); Connection conn = LocalModuleAdapter.getConnection()) {
                RunScript.execute(conn, reader);
            }
            System.out.println("  install.sql run; checkInstall: " + module.checkInstall());
        }
        System.out.println("  checkStatus: " + module.checkStatus());
    }
}
