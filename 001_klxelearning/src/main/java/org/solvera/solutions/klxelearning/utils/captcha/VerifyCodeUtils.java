package org.solvera.solutions.klxelearning.utils.captcha;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Draws captcha images. The characters leave out those easily mistaken for one another (0/O,
 * 1/I/L).
 */
public class VerifyCodeUtils {
    private static final String VERIFY_CODES = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
    private static final Random random = new SecureRandom();

    /**
     * Draws a random code of verifySize characters on a w x h image, writes the image to os as
     * PNG and returns the code.
     */
    public static String outputVerifyImage(int w, int h, OutputStream os, int verifySize) throws IOException {
        StringBuilder code = new StringBuilder(verifySize);
        for (int i = 0; i < verifySize; i++) {
            code.append(VERIFY_CODES.charAt(random.nextInt(VERIFY_CODES.length())));
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 240, 240));
        g.fillRect(0, 0, w, h);
        // noise lines behind the characters
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        int fontSize = h - 8;
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
        int step = w / (verifySize + 1);
        for (int i = 0; i < verifySize; i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), step / 2 + i * step + random.nextInt(step / 3 + 1), (h + fontSize) / 2 - 4);
        }
        g.dispose();
        // Encoded first, so writing to os doesn't flush it: a response stays uncommitted and can
        // still take a session cookie.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        png.writeTo(os);
        return code.toString();
    }
}
