// Replacement for the support RenderScript ScriptIntrinsicBlur (not served here): a Gaussian blur
// done in Java, one pass across and one down, each ARGB channel on its own, edges clamped.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * The element is not checked here. The support library throws for any type other than U8 or
     * U8_4.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** The radius must be above 0 and at most 25, as with the RenderScript intrinsic. */
    public void setRadius(float radius) {
        // This throws IllegalArgumentException, where the support library throws its own
        // RSIllegalArgumentException.
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("radius out of range (0 < r <= 25): " + radius);
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Computed in Java, so there is nothing native to release. */
    public void destroy() {
    }

    public void forEach(Allocation output) {
        if (input.width != output.width || input.height != output.height) {
            throw new IllegalArgumentException("input and output sizes differ");
        }
        float[] kernel = kernel(radius);
        int[] across = new int[input.pixels.length];
        pass(input.pixels, across, input.width, input.height, kernel, 1, input.width);
        pass(across, output.pixels, input.width, input.height, kernel, input.width, 1);
    }

    /** Normalised Gaussian weights for offsets 0..ceil(radius), with sigma = 0.4 * radius + 0.6. */
    private static float[] kernel(float radius) {
        int size = (int) Math.ceil(radius);
        double sigma = 0.4 * radius + 0.6;
        float[] weights = new float[size + 1];
        double sum = 0;
        for (int i = 0; i <= size; i++) {
            weights[i] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += i == 0 ? weights[i] : 2 * weights[i];
        }
        for (int i = 0; i <= size; i++) {
            weights[i] /= sum;
        }
        return weights;
    }

    /**
     * Blurs along one direction: step is the index distance between neighbours along it, and
     * lineStep the distance between lines; along = width when step is 1, else height.
     */
    private static void pass(int[] src, int[] dst, int width, int height, float[] kernel, int step, int lineStep) {
        int along = step == 1 ? width : height;
        int lines = step == 1 ? height : width;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < along; i++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -kernel.length + 1; k < kernel.length; k++) {
                    int j = Math.min(along - 1, Math.max(0, i + k));
                    int c = src[base + j * step];
                    float w = kernel[Math.abs(k)];
                    a += w * (c >>> 24);
                    r += w * ((c >> 16) & 0xff);
                    g += w * ((c >> 8) & 0xff);
                    b += w * (c & 0xff);
                }
                dst[base + i * step] = (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
    }

    private static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
