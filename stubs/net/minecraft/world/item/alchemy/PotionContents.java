// Stand-in of Minecraft's PotionContents: the potion a bottle or an arrow carries.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public record PotionContents(Holder<Potion> potion) {
}
