/*
 * Runs two checks with System.out captured. The first sets jdbc.url to an in-memory H2 database,
 * boots a Spring web context from HostConfig, and reads the module banner and install log from
 * what it prints. The second runs the test program's main and checks the spreadsheet formulas it
 * prints.
 */
package org.solvera.solutions.partybuilding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.solvera.core.host.HostConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;

class PartybuildingTest {

    String captureOut(Runnable run) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            run.run();
        } finally {
            // Restoring in finally keeps a failing run from leaving later tests printing into this
            // buffer.
            System.setOut(old);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void hostLoadsModuleAndInstallsItsTable() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so the final checkInstall, made after the context is closed, still sees the installed
        // table.
        System.setProperty("jdbc.url", "jdbc:h2:mem:partybuilding-test;DB_CLOSE_DELAY=-1");
        ComponentPlugin plugin = new ComponentPlugin();
        assertFalse(plugin.checkInstall());
        AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
        context.setServletContext(new MockServletContext());
        context.register(HostConfig.class);
        String printed = captureOut(context::refresh);
        context.close();
        assertTrue(printed.contains("Module: 党建在线学习产品解决方案 1.0.0"), printed);
        assertTrue(printed.contains("dependencies (10): [org.solvera.services.klxelearning,"), printed);
        assertTrue(printed.contains("checkInstall: false") && printed.contains("install.sql run; checkInstall: true"), printed);
        assertTrue(plugin.checkInstall());
    }

    @Test
    void testProgramPrintsFormulasForRows5To100() {
        String[] lines = captureOut(() -> test.main(new String[0])).split("\\R");
        // Rows 5 to 100 inclusive give 96 lines, so lines[0] is row 5 and lines[95] is row 100.
        assertEquals(96, lines.length);
        assertEquals("=IF(INDIRECT(\"Requirement!C5\")=0,\"\",INDIRECT(\"Requirement!C5\"))", lines[0]);
        assertTrue(lines[95].contains("Requirement!C100"));
    }
}
