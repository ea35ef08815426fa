/*
 * Hooks the end of the Minecraft client constructor to set up the integration's client adapters on
 * the finished instance.
 */
package host.godlike.godlikehostintegration.mixin;

import host.godlike.godlikehostintegration.client.MinecraftClientAdapters;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(Minecraft.class)
public final class MixinMinecraft {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void initializeGodlikeHostIntegration(final CallbackInfo callbackInfo) {
        // The double cast lets the mixin pass itself as the target Minecraft instance.
        MinecraftClientAdapters.initialize((Minecraft) (Object) this);
    }
}
