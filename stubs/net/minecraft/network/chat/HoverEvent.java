// Stand-in for Minecraft's hover event: the text shown when a piece of chat is hovered.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Component value) {
    public enum Action { SHOW_TEXT }
}
