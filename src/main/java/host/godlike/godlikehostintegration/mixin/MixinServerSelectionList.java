/*
 * Changes the multiplayer server list so each refresh ends with one GodlikeHostServerEntry at the
 * top and the view scrolled up, and routes entry swaps through ServerListIndex.visualIndex.
 */
package host.godlike.godlikehostintegration.mixin;

import host.godlike.godlikehostintegration.ServerListIndex;
import host.godlike.godlikehostintegration.client.GodlikeHostServerEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(ServerSelectionList.class)
public abstract class MixinServerSelectionList extends AbstractSelectionList<ServerSelectionList.Entry> {

    /**
     * Required only so the class compiles as a subclass of AbstractSelectionList.
     */
    public MixinServerSelectionList() {
        super(null, 0, 0, 0, 0);
    }

    // Keeps exactly one advertisement entry at the top of the list after each refresh
    @Inject(method = "refreshEntries", at = @At("RETURN"))
    private void addGodlikeEntry(final CallbackInfo ci) {
        // Removing an earlier advertisement first keeps repeated refreshes from stacking copies;
        // only the first match found is removed.
        ServerSelectionList.Entry existingAdvertisement = null;
        for (final ServerSelectionList.Entry entry : this.children()) {
            if (entry instanceof GodlikeHostServerEntry) {
                existingAdvertisement = entry;
                break;
            }
        }
        if (existingAdvertisement != null) {
            this.removeEntry(existingAdvertisement);
        }
        this.addEntryToTop(new GodlikeHostServerEntry(Minecraft.getInstance()));
        // Scrolling to zero makes the newly added top entry visible.
        this.setScrollAmount(0.0);
    }

    @Override
    protected void swap(final int firstIndex, final int secondIndex) {
        // Both indices go through the same ServerListIndex.visualIndex mapping before the base
        // swap runs.
        super.swap(ServerListIndex.visualIndex(firstIndex), ServerListIndex.visualIndex(secondIndex));
    }
}
