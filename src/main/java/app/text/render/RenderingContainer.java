/*
 * Builds one ScreenContext and shares it between the LayoutEngine and the MapBuilder, alongside a
 * separate TextFactory.
 */
package app.text.render;

import app.collage.util.MapBuilder;

import screen.ScreenContext;

import textlayout.LayoutEngine;
import textlayout.TextFactory;

public final class RenderingContainer {
    public ScreenContext glyphCache;

    public LayoutEngine layoutEngine;

    public TextFactory textFactory;

    public MapBuilder lineBreaker;


    public RenderingContainer() {
        // Created first because the layout engine and line breaker are built on this same
        // instance.
        glyphCache = new ScreenContext();
        layoutEngine = new LayoutEngine(glyphCache);
        textFactory = new TextFactory();
        lineBreaker = new MapBuilder(glyphCache);
    }
}
