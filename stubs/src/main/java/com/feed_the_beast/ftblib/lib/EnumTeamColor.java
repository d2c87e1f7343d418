// Stand-in for FTB Library.
package com.feed_the_beast.ftblib.lib;

public enum EnumTeamColor {
    /**
     * Two colours only; FTB Library defines more.
     */
    BLUE(0xFF0094FF), RED(0xFFEA4B4B);

    private final Color4I color;

    EnumTeamColor(int argb) { color = new Color4I(argb); }
    public Color4I getColor() { return color; }

    public static class Color4I {
        private final int argb;

        Color4I(int argb) { this.argb = argb; }
        public int rgba() { return argb; }
    }
}
