/*
 * Draws the fletching table menu on the client over a 176 by 166 background texture, then its
 * tooltips; the container base class lays out the slots and calls renderBg during its own render.
 */
package com.bradanex.gui;

import com.bradanex.FletchingTableMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client screen of the fletching table menu. The texture draws the two arrows at (80,36) and
 * (116,36), where the JEI plugin puts its click areas.
 */
public class FletchingTableScreen extends AbstractContainerScreen<FletchingTableMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            FletchingTableMod.MODID, "textures/gui/fletching_table.png");

    public FletchingTableScreen(FletchingTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Vanilla centres the panel from these, so leftPos and topPos depend on them.
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Called after super.render, so tooltips draw over the slots and items.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the texture region from its top-left corner, sized to the panel.
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
