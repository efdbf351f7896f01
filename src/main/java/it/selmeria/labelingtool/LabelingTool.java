/*
 * Registers the wand item, with durability taken from the config, while the class initialises.
 * During mod initialisation it also registers the labelling menu type and the /labelingtool open
 * command. A global receiver reads the rename text from clients and passes it to the player's open
 * labelling menu through setLabelName, which rebuilds the output. The command path and the menu
 * type both end in the LabelingScreenHandler constructors.
 */
package it.selmeria.labelingtool;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3917;
import net.minecraft.class_747;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabelingTool implements ModInitializer {
	public static final String MOD_ID = "labelingtool";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Static fields initialise in order, so CONFIG must come before CUSTOM_LABELING_TOOL, which
	 * reads getWandDurability.
	 */
	public static final LabelingToolConfig CONFIG = LabelingToolConfig.load();
	public static final class_2960 RENAME_PACKET = new class_2960(MOD_ID, "rename_item");
	public static class_3917<LabelingScreenHandler> LABELING_SCREEN_HANDLER;
	public static final class_1792 CUSTOM_LABELING_TOOL = class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "archivist_wand"),
			new CustomLabelingToolItem(new class_1792.class_1793().method_7892(class_1761.field_7930).method_7895(CONFIG.getWandDurability())));

    @Override
    public void onInitialize() {
		LABELING_SCREEN_HANDLER = class_2378.method_10230(class_2378.field_17429, new class_2960(MOD_ID, "labeling_menu"),
				new class_3917(LabelingScreenHandler::new));

		// Register the /labelingtool open command
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
				class_2170.method_9247("labelingtool")
						.then(class_2170.method_9247("open")
								.requires(source -> source.method_9259(CONFIG.getCommandPermissionLevel())
										|| (CONFIG.shouldAllowCreativePlayersToUseCommand()
												&& source.method_43737()
												&& source.method_44023().method_7337()))
								.executes(context -> {
								// openLabelingScreen ignores a null player, so a command from a
								// non-player source opens nothing.
								openLabelingScreen(context.getSource().method_44023());
								return 1;
							})))
		);
		// Handle the rename packet from the client
		ServerPlayNetworking.registerGlobalReceiver(RENAME_PACKET,
				(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) -> {
					// Read the string packet from the client
					String name = buf.method_10800(CONFIG.getMaxLabelLength());
					// The handler runs off the server thread, so the menu change is posted to the
					// server before it touches field_7512.
					server.execute(() -> {
						// Ignored when the player's open screen (currentScreenHandler) is not a labeling screen.
						if (player.field_7512 instanceof LabelingScreenHandler labelingHandler) labelingHandler.setLabelName(name);
					});
		});
    }

	public static void openLabelingScreen(class_3222 player) {
		if (player != null) player.method_17355( // openHandledScreen
				new class_747((syncId, playerInventory, openingPlayer) -> new LabelingScreenHandler(syncId, playerInventory),
						class_2561.method_43471("gui.labelingtool.title")) // SimpleNamedScreenHandlerFactory
		);
	}
}
