/*
 * DrawModifier that can also be handed a ShadowLayer through attachShadowLayer.
 */
package ui.shadow;

public interface ShadowDrawListener extends DrawModifier {
  void attachShadowLayer(ShadowLayer shadowLayer);
}
