package com.jalnoria.propertyproject.shared;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The camera's part in the tests: a plain JPEG picture written to a file. */
class Pictures {
    static File writeJpeg(File file, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
