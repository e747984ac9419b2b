/*
 * Converts CIE XYZ values to packed sRGB colors, blends and alpha-composites packed ARGB colors,
 * and replaces the alpha byte of a color. Every method is static and stands alone, except that
 * compositeOver computes the combined alpha first and then calls compositeChannel once each for
 * red, green and blue.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {

    public static int xyzToColor(double x, double y, double z) {
        // XYZ is taken on a 0–100 scale, and dividing by 100 gives linear sRGB in 0..1. For
        // example, x=95.047, y=100, z=108.883 gives about 1.0 for each channel.
        double rLinear = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
        double rightLinear = rLinear;

        double gLinear = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double bLinear = (0.0557 * x + -0.204 * y + 1.057 * z) / 100.0;

        // Applies the sRGB transfer curve: above 0.0031308 it uses the power branch, otherwise the
        // 12.92 linear slope. Negative values take the linear branch and stay negative until the
        // clamp below.
        double r = rightLinear > 0.0031308 ? 1.055 * Math.pow(rightLinear, 0.41666666666666669) - 0.055 : 12.92 * rightLinear;
        double g = gLinear > 0.0031308 ? 1.055 * Math.pow(gLinear, 0.41666666666666669) - 0.055 : 12.92 * gLinear;
        double b = bLinear > 0.0031308 ? 1.055 * Math.pow(bLinear, 0.41666666666666669) - 0.055 : 12.92 * bLinear;

        int red = (int) Math.round(r * 255.0);
        int green = (int) Math.round(g * 255.0);
        int blue = (int) Math.round(b * 255.0);
        // Out-of-gamut channels are clamped to 0..255. For example, r = 1.02 rounds to 260 and
        // becomes 255.
        return Color.rgb(
                red < 0 ? 0 : Math.min(red, 255),
                green < 0 ? 0 : Math.min(green, 255),
                blue < 0 ? 0 : Math.min(blue, 255)
        );
    }

    /**
     * Interpolates each channel, alpha included: ratio 0 gives color1 and ratio 1 gives color2,
     * and ratio 0.25 between red 0 and red 200 gives 50. Results are truncated rather than
     * rounded, and ratio is not clamped.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1f - ratio;
        float resultA = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio;
        float resultR = Color.red(color1) * inverseRatio + Color.red(color2) * ratio;
        float resultG = Color.green(color1) * inverseRatio + Color.green(color2) * ratio;
        float resultB = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio;
        return Color.argb((int) resultA, (int) resultR, (int) resultG, (int) resultB);
    }

    public static final ThreadLocal SCRATCH = new ThreadLocal<>();

    public static int compositeOver(int fg, int bg) {
        int bgA = Color.alpha(bg);
        int fgA = Color.alpha(fg);
        // Combined alpha is 255 minus the product of both transparencies. A bgA of 255 always
        // gives 255, and fgA 128 over bgA 128 gives 255 - 127*127/255 = 192.
        int a = 255 - (255 - bgA) * (255 - fgA) / 255;
        int r = compositeChannel(Color.red(fg), fgA, Color.red(bg), bgA, a);
        int g = compositeChannel(Color.green(fg), fgA, Color.green(bg), bgA, a);
        int b = compositeChannel(Color.blue(fg), fgA, Color.blue(bg), bgA, a);
        return Color.argb(a, r, g, b);
    }

    /**
     * Premultiplies both channels, weights the background by the share the foreground leaves
     * uncovered, then divides by the combined alpha to undo the premultiplication. A combined
     * alpha of 0 returns 0 instead of dividing by zero.
     */
    public static int compositeChannel(int fgC, int fgA, int bgC, int bgA, int a) {
        if (a == 0) return 0;
        return (255 * fgC * fgA + bgC * bgA * (255 - fgA)) / (a * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte. For alpha 128 or more the
        // resulting int is negative, which is the normal packed form.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
