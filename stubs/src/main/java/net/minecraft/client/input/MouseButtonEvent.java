package net.minecraft.client.input;

/** Stand-in for Minecraft's mouse click: the pointer's place and the button (0 is the left one). */
public record MouseButtonEvent(double x, double y, int button) {
}
