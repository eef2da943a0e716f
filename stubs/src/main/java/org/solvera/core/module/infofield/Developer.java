package org.solvera.core.module.infofield;

/** Stand-in for the platform's module developer record. */
public class Developer {
    private final String name;
    private final String email;

    public Developer(String name, String email) {
        this.name = name;
        this.email = email;
    }

    @Override
    public String toString() {
        return name + " <" + email + ">";
    }
}
