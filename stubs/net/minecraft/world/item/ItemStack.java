// Stand-in of Minecraft's ItemStack: an item, a count and components.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Components in the JSON are ignored here, unlike Minecraft's codec, which reads them
     * alongside id and count.
     */
    public static final Codec<ItemStack> CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        Item item = Items.byId(Codec.STRING.fieldOf("id").decode(object));
        return new ItemStack(item, Codec.INT.optionalFieldOf("count").decode(object).orElse(1));
    };
    /**
     * Writes only the count and item id; Minecraft's codec also sends the component patch, so a
     * stack's potion contents do not survive this codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                buf.writeInt(stack.isEmpty() ? 0 : stack.count);
                if (!stack.isEmpty()) {
                    buf.writeUtf(stack.item.toString());
                }
            },
            buf -> {
                int count = buf.readInt();
                return count <= 0 ? EMPTY : new ItemStack(Items.byId(buf.readUtf()), count);
            });

    private final Item item;
    private int count;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return isEmpty() ? 64 : item.getMaxStackSize();
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, count));
        shrink(part.count);
        return part;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    private ItemStack copyWithCount(int amount) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, amount);
        copy.components.values().putAll(components.values());
        return copy;
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        components.values().put(type, value);
    }

    public DataComponentMap getComponents() {
        return components;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) {
            return a.isEmpty() && b.isEmpty();
        }
        return a.count == b.count && isSameItemSameComponents(a, b);
    }

    @Override
    public String toString() {
        return isEmpty() ? "0 minecraft:air" : count + " " + item;
    }
}
