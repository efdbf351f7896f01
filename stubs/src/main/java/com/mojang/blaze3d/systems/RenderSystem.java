// Stand-in for Minecraft 1.19.2's RenderSystem: no GL calls are made.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class RenderSystem {
    public static void setShader(Supplier<?> shader) { }

    public static void setShaderColor(float red, float green, float blue, float alpha) { }

    public static void setShaderTexture(int unit, class_2960 texture) { }
}
