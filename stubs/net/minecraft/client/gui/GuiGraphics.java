// Stand-in of Minecraft's GuiGraphics: records each texture drawn; a texture missing from the classpath fails.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<ResourceLocation> drawn = new ArrayList<>();

    public static void checkTexture(ResourceLocation texture) {
        if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture: " + texture);
        }
    }

    /**
     * Only records the texture and checks that it exists; Minecraft's blit draws it.
     */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        checkTexture(texture);
        drawn.add(texture);
    }
}
