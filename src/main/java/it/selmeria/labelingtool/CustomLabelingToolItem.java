package it.selmeria.labelingtool;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * The archivist wand. Using it opens the labeling screen.
 */
public class CustomLabelingToolItem extends class_1792 {

    public CustomLabelingToolItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        // Only the server side opens the screen; the client follows it.
        if (user instanceof class_3222 serverPlayer) LabelingTool.openLabelingScreen(serverPlayer);
        return class_1271.method_22427(user.method_5998(hand)); // success with getStackInHand
    }
}
