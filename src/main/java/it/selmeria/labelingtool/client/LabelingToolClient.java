package it.selmeria.labelingtool.client;

import it.selmeria.labelingtool.LabelingTool;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

/**
 * Client-side entry point of LabelingTool.
 * This class handles the registration of the GUI screens.
 */
@Environment(EnvType.CLIENT)
public class LabelingToolClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Opens this screen whenever the client receives the labeling screen handler.
		class_3929.method_17542(LabelingTool.LABELING_SCREEN_HANDLER, LabelingScreen::new);
	}
}
