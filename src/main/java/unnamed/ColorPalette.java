/*
 * Maps arbitrary keys to colours from a fixed list of ARGB integers, so the same key always gets
 * the same colour. Two ready-made palettes are built at class load through the factory, and
 * callers look up a colour with colorFor.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorPalette {
    public static ColorPalette paletteSmall = ColorPalette.of(Arrays.asList(0xFFF16364, 0xFFF58559, 0xFFF9A43E, 0xFFE4C62E, 0xFF67BF74,
            0xFF59A2BE, 0xFF2093CD, 0xFFAD62A7, 0xFF805781));

    public static ColorPalette paletteLarge = ColorPalette.of(
            Arrays.asList(
                    0xfff44336,
                    0xff9c27b0,
                    0xffe91e63,
                    0xff673ab7,
                    0xff3f51b5,
                    0xff2196f3,
                    0xff03a9f4,
                    0xff00bcd4,
                    0xff009688,
                    0xff4caf50,
                    0xff8bc34a,
                    0xffff9800,
                    0xffff5722,
                    0xff795548,
                    0xff9e9e9e,
                    0xff607d8b
            ));

    private final List<Integer> colors;
    private final Random random;


    private ColorPalette(final List<Integer> colors) {
        this.colors = colors;
        this.random = new Random(System.currentTimeMillis());
    }

    public static ColorPalette of(final List<Integer> colors) {
        return new ColorPalette(colors);
    }

    /**
     * Picks the list index from the key's hash modulo the list size. For example, "a" hashes to
     * 97, and 97 % 9 is 7, so paletteSmall returns its eighth entry. An empty list makes the
     * modulo divide by zero and throw ArithmeticException.
     */
    public int colorFor(final Object key) {
        return colors.get(Math.abs(key.hashCode()) % colors.size());
    }
}
