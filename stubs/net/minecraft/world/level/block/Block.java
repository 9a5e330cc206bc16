// Stand-in of Minecraft's Block, with the item it drops as.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    public Block(ResourceLocation id) {
        // This stub block makes its own item; Minecraft registers block items separately.
        this.item = new Item(id, 64);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return item;
    }
}
