package org.solvera.core.module;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * Stand-in for the platform's module descriptor. tableExist asks the platform database, H2 at
 * the URL of the system property jdbc.url.
 */
public abstract class LocalModuleAdapter implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_JDBC_URL = "jdbc:h2:mem:platform;DB_CLOSE_DELAY=-1";

    public abstract String name();

    public abstract Version version();

    public abstract Developer[] developers();

    public abstract DependencyModule[] dependencyModules();

    public abstract boolean checkInstall();

    public abstract boolean checkStatus();

    public static Connection getConnection() throws SQLException {
        return DriverManager.getConnection(System.getProperty("jdbc.url", DEFAULT_JDBC_URL));
    }

    /** True when every named table exists. */
    protected boolean tableExist(String[] tableNames) {
        try (Connection conn = getConnection()) {
            for (String table : tableNames) {
                try (ResultSet rs = conn.getMetaData().getTables(null, null, table.toUpperCase(), null)) {
                    if (!rs.next()) {
                        return false;
                    }
                }
            }
            return true;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
