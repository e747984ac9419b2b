// Stand-in for material's shadow renderer.
package unnamed;

// The painter a MatrixDrawable draws its shadow with.
public class ShadowRenderer {
}
