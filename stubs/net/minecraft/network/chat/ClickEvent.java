// Stand-in for Minecraft's click event: what a click on a piece of chat does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { OPEN_URL, RUN_COMMAND }
}
