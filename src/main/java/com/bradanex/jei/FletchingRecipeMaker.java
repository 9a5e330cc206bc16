/*
 * Builds a new list of display recipes for JEI on each call to getRecipes. It adds a plain arrow
 * recipe, a spectral arrow recipe that uses glowstone dust, and then three tipped-arrow recipes
 * for each potion in a fixed array. The two private helpers write a potion holder into the
 * POTION_CONTENTS data component of a fresh stack. One call does this for the extra ingredient and
 * another for the result, so the input and the output carry the same potion. Every recipe uses
 * feather, stick and flint as its base inputs and yields 8 arrows.
 */
package com.bradanex.jei;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

/**
 * 弓箭台配方生成器
 * 提供动态生成配方的方法
 */
public class FletchingRecipeMaker {

    /**
     * 获取所有弓箭台配方
     */
    public static List<FletchingRecipe> getRecipes() {
        // Recipes appear in insertion order: plain and spectral first, then the potion recipes in
        // array order, three per potion.
        List<FletchingRecipe> recipes = new ArrayList<>();

        // ========== 普通箭头系列 ==========

        // 普通箭头
        recipes.add(new FletchingRecipe(
                new ItemStack(Items.FEATHER),
                new ItemStack(Items.STICK),
                new ItemStack(Items.FLINT),
                null,
                new ItemStack(Items.ARROW, 8)
        ));

        // 光灵箭（荧石粉）
        recipes.add(new FletchingRecipe(
                new ItemStack(Items.FEATHER),
                new ItemStack(Items.STICK),
                new ItemStack(Items.FLINT),
                new ItemStack(Items.GLOWSTONE_DUST),
                new ItemStack(Items.SPECTRAL_ARROW, 8)
        ));

        // ========== 药水箭头系列（原版药水） ==========
        addPotionRecipes(recipes);

        // With the 20 potions in the array, the list holds 2 + 20 × 3 = 62 recipes.
        return recipes;
    }

    /**
     * 创建带药水效果的药水物品
     */
    private static ItemStack createPotionItem(Item potionItem, Holder<Potion> potionHolder) {
        // A fresh stack is made on each call, so no two recipes share the same ItemStack instance.
        ItemStack potion = new ItemStack(potionItem);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(potionHolder));
        return potion;
    }

    /**
     * 创建带药水效果的着药之箭
     */
    private static ItemStack createTippedArrow(Holder<Potion> potionHolder, int count) {
        // The count sets the stack size shown on the output slot; every caller here passes 8.
        ItemStack tippedArrow = new ItemStack(Items.TIPPED_ARROW, count);
        tippedArrow.set(DataComponents.POTION_CONTENTS, new PotionContents(potionHolder));
        return tippedArrow;
    }

    /**
     * 添加原版药水配方
     */
    private static void addPotionRecipes(List<FletchingRecipe> recipes) {
        // 原版药水类型列表
        Holder<Potion>[] potions = new Holder[]{
                Potions.WATER,           // 水瓶
                Potions.MUNDANE,         // 平凡的药水
                Potions.THICK,           // 粘稠药水
                Potions.AWKWARD,         // 粗制的药水
                Potions.NIGHT_VISION,    // 夜视
                Potions.INVISIBILITY,    // 隐身
                Potions.LEAPING,         // 跳跃提升
                Potions.FIRE_RESISTANCE, // 抗火
                Potions.SWIFTNESS,       // 迅捷
                Potions.SLOWNESS,        // 缓慢
                Potions.WATER_BREATHING, // 水下呼吸
                Potions.HEALING,         // 治疗
                Potions.HARMING,         // 伤害
                Potions.POISON,         // 剧毒
                Potions.REGENERATION,    // 生命恢复
                Potions.STRENGTH,        // 力量
                Potions.WEAKNESS,        // 虚弱
                Potions.LUCK,            // 幸运
                Potions.TURTLE_MASTER,   // 乌龟大师
                Potions.SLOW_FALLING,    // 缓降
        };

        // The three recipes for each potion differ only in the bottle item (normal, splash,
        // lingering) and all produce the same tipped arrow. Base potions such as water and awkward
        // are in the array too, so each of them also gets its three recipes.
        for (Holder<Potion> potion : potions) {
            // 普通药水 -> 着药之箭
            recipes.add(new FletchingRecipe(
                    new ItemStack(Items.FEATHER),
                    new ItemStack(Items.STICK),
                    new ItemStack(Items.FLINT),
                    createPotionItem(Items.POTION, potion),
                    createTippedArrow(potion, 8)
            ));

            // 喷溅药水 -> 着药之箭
            recipes.add(new FletchingRecipe(
                    new ItemStack(Items.FEATHER),
                    new ItemStack(Items.STICK),
                    new ItemStack(Items.FLINT),
                    createPotionItem(Items.SPLASH_POTION, potion),
                    createTippedArrow(potion, 8)
            ));

            // 滞留药水 -> 着药之箭
            recipes.add(new FletchingRecipe(
                    new ItemStack(Items.FEATHER),
                    new ItemStack(Items.STICK),
                    new ItemStack(Items.FLINT),
                    createPotionItem(Items.LINGERING_POTION, potion),
                    createTippedArrow(potion, 8)
            ));
        }
    }
}
