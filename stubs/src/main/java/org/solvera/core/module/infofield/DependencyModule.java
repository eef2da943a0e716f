package org.solvera.core.module.infofield;

/** Stand-in for the platform's module dependency, named by module code. */
public class DependencyModule {
    private final String code;

    public DependencyModule(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
